/*
 * Covers the bank card screens reached from the personal tab. These are the card list and
 * available balance, a card's detail and balance, unbinding through a confirm dialog, adding a
 * card through a chain of pickers, and rebinding with an SMS code. The myCards helper returns only
 * after the list adapter reports two items. Each test can then read row 0, a bound card, and row
 * 1, an unbound one, straight away. Server effects are checked through the params each request
 * sent.
 */
package com.norrotro.app.wylmyisheng.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.personal.PersonalFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** My bank card, its balance, unbinding, and binding again with the SMS code. */
public class MyAccountBankInfoActivityTest extends AppTestCase {

    private static MyAccountBankInfoActivity myCards() throws Exception {
        HomeActivity home = start();
        tab(home, R.id.rbPersonal, PersonalFragment.class);
        click(home, "我的银行卡");
        MyAccountBankInfoActivity activity = next();
        RecyclerView cards = activity.findViewById(R.id.rv_cardList);
        waitFor(() -> assertEquals(2, cards.getAdapter().getItemCount()));
        return activity;
    }

    @Test
    public void showsTheCardAndItsBalanceAndUnbinds() throws Exception {
        MyAccountBankInfoActivity activity = myCards();
        TextView available = activity.findViewById(R.id.tv_availableBalance);
        waitFor(() -> assertEquals("¥ 1280.50", available.getText().toString()));
        RecyclerView cards = activity.findViewById(R.id.rv_cardList);
        assertEquals("中国工商银行", ((TextView) row(cards, 0).findViewById(R.id.tv_bankName)).getText().toString());

        tap(row(cards, 0));
        BindingBankInfoActivity card = next();
        // The detail screen shows the full account number of the first card. That card's id,
        // card1, is later sent both to the balance query and to the unbind call.
        assertEquals("6200000000000001", ((TextView) card.findViewById(R.id.tv_account)).getText().toString());
        click(card, "查看余额");
        CheckCardBalancesActivity balances = next();
        TextView left = balances.findViewById(R.id.tv_openAccountName);
        // The ids are used as they stand: tv_openAccountName holds 1280.50, the same figure as the
        // list screen's available balance, and tv_cardNumber holds 1000.00.
        waitFor(() -> assertEquals("1280.50", left.getText().toString()));
        assertEquals("1000.00", ((TextView) balances.findViewById(R.id.tv_cardNumber)).getText().toString());
        assertEquals("card1", lastRequest("custAcctIdBalanceQuery").params.get("id"));

        // Unbinding goes through a confirm dialog, and the unbind request is only awaited after
        // the dialog's confirm button is tapped.
        tap(row(cards, 0).findViewById(R.id.tv_unbind));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        waitFor(() -> assertNotNull(lastRequest("unbindRelateAcct")));
        assertEquals("card1", lastRequest("unbindRelateAcct").params.get("id"));
    }

    private static String shown(BindingCardActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a row, then confirms the first entry of the picker it opens. */
    private static void pick(BindingCardActivity a, String row, int valueId) throws InterruptedException {
        click(a, row);
        // The picker may appear after the tap, so the test waits until a confirm label can be
        // found before tapping it.
        waitFor(() -> assertNotNull(findText(root(a), "确定")));
        click(a, "确定");
        // A non-empty value shows that the picker wrote its choice back into the row.
        assertFalse(shown(a, valueId).isEmpty());
    }

    @Test
    public void addsACard() throws Exception {
        MyAccountBankInfoActivity activity = myCards();
        click(activity, "添加银行卡");
        BindingCardActivity card = next();
        // Submitting an empty form first shows the earliest check: the bank category must be
        // chosen before anything else.
        tap(card.findViewById(R.id.tv_commit));
        assertEquals("请选择银行类别", ShadowToast.getTextOfLatestToast());
        click(card, "其他银行");
        // The five pickers are filled in this order, from province to bank, and each takes its
        // first entry. The joined string below records what those first entries are.
        pick(card, "开户行所在省", R.id.tv_province);
        pick(card, "开户行所在市", R.id.tv_city);
        pick(card, "开户行所在区县", R.id.tv_area);
        pick(card, "开户支行", R.id.tv_branchInfo);
        pick(card, "开户银行", R.id.tv_bank);
        assertEquals("北京市 北京市 东城区 中国工商银行北京东城支行 中国工商银行", String.join(" ", shown(card, R.id.tv_province),
                shown(card, R.id.tv_city), shown(card, R.id.tv_area), shown(card, R.id.tv_branchInfo), shown(card, R.id.tv_bank)));
        ((EditText) card.findViewById(R.id.et_bankCardNumber)).setText("6222020000000000003");
        ((EditText) card.findViewById(R.id.et_accountName)).setText("张医生");
        ((EditText) card.findViewById(R.id.et_IDNumber)).setText("110101198001010011");
        ((EditText) card.findViewById(R.id.et_phoneNumber)).setText("13800000001");
        tap(card.findViewById(R.id.tv_commit));
        waitFor(() -> assertTrue(card.isFinishing()));
        // The typed card number is sent as bankCode. accountBanknumber carries a number that was
        // never typed, so it comes from the pickers. bankType is 2 after the other-bank option was
        // chosen.
        assertEquals("6222020000000000003", lastRequest("addIdCard").params.get("bankCode"));
        assertEquals("102100000001", lastRequest("addIdCard").params.get("accountBanknumber"));
        assertEquals("2", lastRequest("addIdCard").params.get("bankType"));
    }

    @Test
    public void bindsAgainWithTheSmsCode() throws Exception {
        View unbound = row(myCards().findViewById(R.id.rv_cardList), 1);
        // Row 1 is the card shown as unbound, and it is the one offered for rebinding.
        assertEquals("未绑定", ((TextView) unbound.findViewById(R.id.tv_bindingStatus)).getText().toString());
        tap(unbound.findViewById(R.id.tv_rebind));
        BindingCardVerificationCodeConfirmationActivity confirm = next();
        assertEquals("中国建设银行", ((TextView) confirm.findViewById(R.id.tv_bank)).getText().toString());
        tap(confirm.findViewById(R.id.tv_commit));
        // The main looper is idled so that any work posted by the tap runs before the toast is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("请填写短信验证码！", ShadowToast.getTextOfLatestToast());
        // A code must be requested first. That request sends the card id card2, and only then is a
        // code typed and submitted.
        tap(confirm.findViewById(R.id.tv_send_code));
        waitFor(() -> assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast()));
        assertEquals("card2", lastRequest("unionpayAuthentication").params.get("id"));
        ((EditText) confirm.findViewById(R.id.et_verificationCode)).setText("654321");
        tap(confirm.findViewById(R.id.tv_commit));
        waitFor(() -> assertTrue(confirm.isFinishing()));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("654321", lastRequest("backFillCodeForUnionpayAuth").params.get("verificationCode"));
    }
}
