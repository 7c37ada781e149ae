/*
 * Shows the signed-in user's linked bank cards and account balances, and sends each card action
 * either to another screen or to an unbind request. Startup, pull-to-refresh, a finished unbind
 * and both EventBus events all go through getData, which sends a card-list query and a balance
 * query to the presenter using the stored user's id. Results come in through the public
 * findBindingBankInfoResult and custAcctIdBalanceQueryResult, which update the shared card list
 * and the two balance labels. cardInfoList is the same list object the adapter reads, so it is
 * edited in place and never replaced.
 */
package com.norrotro.app.wylmyisheng.ui.binding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.binding.adapter.MyCardInfoAdapter;
import com.norrotro.app.wylmyisheng.ui.binding.code.event.BindingCardSuccessEvent;
import com.norrotro.app.wylmyisheng.ui.binding.code.event.UnbindSuccessEvent;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.BindingBankInfoResponse;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.CustAcctIdBalanceQueryResponse;
import com.norrotro.app.wylmyisheng.ui.binding.presenter.MyAccountBankInfoPresenter;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAccountBankInfoActivity extends XActivity<MyAccountBankInfoPresenter> {

    private String TAG = "MyAccountBankInfoActivityLog";

    /**
     * The adapter is handed this exact list object, so reassigning the field would leave the
     * adapter showing the old list; the list is only cleared and refilled.
     */
    private List<BindingBankInfoResponse> cardInfoList =  new ArrayList<>();

    private MyCardInfoAdapter myCardInfoAdapter;

    @BindView(R.id.rv_cardList)
    RecyclerView rv_cardList;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.tv_availableBalance)
    TextView tv_availableBalance;
    @BindView(R.id.tv_withdrawBalance)
    TextView tv_withdrawBalance;
    @BindView(R.id.ll_addCard)
    View ll_addCard;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_account_bank_info;
    }

    @Override
    public MyAccountBankInfoPresenter newP() {
        return new MyAccountBankInfoPresenter();
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        initListener();
        // The spinner is turned on by hand before the first load, because SwipeRefreshLayout's
        // refresh listener fires only on a user swipe and not on setRefreshing(true).
        srl.setRefreshing(true);
        getData();
    }

    private void initListener() {
        srl.setOnRefreshListener(() -> getData());
        // 添加银行卡
        ll_addCard.setOnClickListener(v -> startActivity(new Intent(context, BindingCardActivity.class)));
    }

    private void initRecyclerView() {
        rv_cardList.setNestedScrollingEnabled(false);
        myCardInfoAdapter = new MyCardInfoAdapter(context, cardInfoList, new MyCardInfoAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions come from tags set when the row was bound, so each handler checks them
                // against the current list size; a tap on a row whose index no longer exists after
                // a shorter reload does nothing.
                if (ListUtils.isNoEmpty(cardInfoList)) {
                    if (position < cardInfoList.size()) {
                        Intent intent = new Intent(context, BindingBankInfoActivity.class);
                        intent.putExtra("IntentSerializableType", cardInfoList.get(position));
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onRebind(View view, int position) {
                if (ListUtils.isNoEmpty(cardInfoList)) {
                    if (position < cardInfoList.size()) {
                        // Rebind and modify open different screens but pass the selected card
                        // under the same extra key that the detail screen gets.
                        Intent intent = new Intent(context, BindingCardVerificationCodeConfirmationActivity.class);
                        intent.putExtra("IntentSerializableType", cardInfoList.get(position));
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onModify(View view, int position) {
                if (ListUtils.isNoEmpty(cardInfoList)) {
                    if (position < cardInfoList.size()) {
                        Intent intent = new Intent(context, BindingCardActivity.class);
                        intent.putExtra("IntentSerializableType", cardInfoList.get(position));
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onUnbind(View view, int position) {
                if (ListUtils.isNoEmpty(cardInfoList)) {
                    if (position < cardInfoList.size()) {
                        // Unbinding is not sent at once; the user first has to confirm it in a
                        // dialog.
                        showUnbindCardDialog(cardInfoList.get(position));
                    }
                }
            }
        });

        rv_cardList.setLayoutManager(new LinearLayoutManager(context));
        rv_cardList.setAdapter(myCardInfoAdapter);
    }

    private void getData() {

        // Both queries are sent one after the other, and neither waits for the other to finish.
        findBindingBankInfo();
        custAcctIdBalanceQuery();
    }

    /**
     * 查询绑定的银行卡信息
     */
    private void findBindingBankInfo() {
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // With no stored user no query is sent, so the spinner is stopped here; otherwise it stays
        // on until stopRefresh is called.
        if (userInfo != null) {
            getP().findBindingBankInfo(userInfo.getUserId(),userInfo.getUserType());
        } else {
            LogUtils.e(TAG,"userInfo is null.");
            stopRefresh();
        }
    }

    /**
     * 查询可用余额
     */
    private void custAcctIdBalanceQuery() {
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            // The balance query has no refresh state of its own, so the missing-user branch below
            // only logs and leaves the spinner to the card-list path.
            getP().custAcctIdBalanceQuery(userInfo.getUserId());
        } else {
            LogUtils.e(TAG,"bankInfoResponse is null.");
        }
    }

    // 停止刷新
    public void stopRefresh() {
        // Checking first means calling this on a layout that is already idle changes nothing.
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    /**
     * 查询绑定的银行卡信息
     */
    public void findBindingBankInfoResult(List<BindingBankInfoResponse> bankList) {
        // Clearing and refilling keeps the adapter's reference valid; for example, 3 cards
        // followed by a result of 2 leaves exactly those 2, and a result that isNoEmpty rejects
        // leaves the list empty.
        if (ListUtils.isNoEmpty(cardInfoList)) {
            cardInfoList.clear();
        }
        if (ListUtils.isNoEmpty(bankList)) {
            cardInfoList.addAll(bankList);
        }

        myCardInfoAdapter.notifyDataSetChanged();
    }

    /**
     * 查询可用余额
     */
    public void custAcctIdBalanceQueryResult(CustAcctIdBalanceQueryResponse response) {
        // response is read without a null check, so callers must pass a non-null one; an amount
        // that isNoEmpty rejects keeps the label's earlier text, and a value of 100.00 shows as "¥
        // 100.00".
        if (StringUtils.isNoEmpty(response.getAcctAvailBal())) {
            tv_availableBalance.setText(String.format("¥ %s", response.getAcctAvailBal()));
        }

        if (StringUtils.isNoEmpty(response.getCashAmt())) {
            tv_withdrawBalance.setText(String.format("¥ %s", response.getCashAmt()));
        }
    }

    public void unbindRelateAcctResult() {
        // After an unbind the whole screen reloads with the spinner showing, the same path the
        // UnbindSuccessEvent handler takes.
        srl.setRefreshing(true);
        getData();
    }

    private void showUnbindCardDialog(BindingBankInfoResponse bankInfoResponse) {
        // Asks the user to confirm the unbind; the first listener slot is null and only the
        // second, the lambda, sends the request.
        DialogUtils.showMessageDialog(context, "提示", "是否解绑该银行卡？", "取消", "确定", 17,
                null,(v -> {
                    // The user is read again when the user confirms, not taken from the moment the
                    // dialog opened.
                    UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
                    if (userInfo != null && bankInfoResponse != null) {
                        getP().unbindRelateAcct(bankInfoResponse.getId(), userInfo.getUserId());
                    } else {
                        LogUtils.e(TAG,"userInfo is null.");
                    }
                }));
    }

    /**App绑定银行卡成功 --- 刷新列表*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BindingCardSuccessEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, so the views can be changed here
        // directly.
        srl.setRefreshing(true);
        getData();
    }

    /**App解绑银行卡成功 --- 刷新列表*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnbindSuccessEvent event) {
        srl.setRefreshing(true);
        getData();
    }

}
