/*
 * Shows a bound card's sub-account details and its balances. The card arrives as a serialized
 * intent extra, and a query through the presenter fills the two balance fields when its result
 * comes back. The query runs once on start with the refresh spinner shown, and again on each
 * pull-to-refresh. Without the card or a stored user, no query is made and the spinner is
 * dismissed.
 */
package com.norrotro.app.wylmyisheng.ui.binding;

import android.os.Bundle;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.BindingBankInfoResponse;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.CustAcctIdBalanceQueryResponse;
import com.norrotro.app.wylmyisheng.ui.binding.presenter.CheckCardBalancesPresenter;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.LogUtils;

/**
 * Description: <协议预存及绑卡--查询卡余额><br>
 */
public class CheckCardBalancesActivity extends XActivity<CheckCardBalancesPresenter> {

    @BindView(R.id.srl)
    SwipeRefreshLayout         srl;
    @BindView(R.id.tv_memberCode)
    TextView                   tv_memberCode;
    @BindView(R.id.tv_account)
    TextView                   tv_account;
    @BindView(R.id.tv_bank)
    TextView                   tv_bank;
    @BindView(R.id.tv_openAccountName)
    TextView                   tv_openAccountName;
    @BindView(R.id.tv_cardNumber)
    TextView                   tv_cardNumber;
    /**
     * The last balance result. It is null until a result arrives, and null again after a null
     * result.
     */
    private CustAcctIdBalanceQueryResponse queryResponse;
    private BindingBankInfoResponse        bankInfoResponse;
    private String                         TAG = "CheckCardBalancesActivity";

    @Override
    public CheckCardBalancesPresenter newP() {
        return new CheckCardBalancesPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Same key contract as the confirmation screen: an absent extra means null, and then no
        // balance query is made.
        bankInfoResponse = (BindingBankInfoResponse) getIntent().getSerializableExtra("IntentSerializableType");
        initListener();
        // At this point queryResponse is still null, so only the card's fields are filled.
        setData();
        // The spinner is shown by hand because setRefreshing does not fire the refresh listener,
        // so the query is started directly afterwards.
        srl.setRefreshing(true);
        custAcctIdBalanceQuery();
    }

    private void initListener() {
        srl.setOnRefreshListener(() -> {
            custAcctIdBalanceQuery();
        });
    }

    public void stopRefresh() {
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    private void setData() {
        // The available balance goes into tv_openAccountName and the cash amount into
        // tv_cardNumber. A null result leaves whatever text they already had.
        if (queryResponse != null) {
            tv_openAccountName.setText(queryResponse.getAcctAvailBal());
            tv_cardNumber.setText(queryResponse.getCashAmt());
        }
        if (bankInfoResponse != null) {
            tv_account.setText(bankInfoResponse.getSubacctno());
            tv_bank.setText(bankInfoResponse.getAccountName());
        }
    }

    private void custAcctIdBalanceQuery() {
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null && bankInfoResponse != null) {
            getP().custAcctIdBalanceQuery(bankInfoResponse.getId(), "2", "1", userInfo.getUserId());
        } else {
            LogUtils.e(TAG, "bankInfoResponse is null.");
            // Without this the spinner would stay up, since no result will come back.
            stopRefresh();
        }

    }

    public void custAcctIdBalanceQueryResult(CustAcctIdBalanceQueryResponse balanceQueryResponse) {
        // A null result replaces the previous one, so setData skips the balance fields but still
        // rewrites the card fields.
        queryResponse = balanceQueryResponse;
        setData();
        if (queryResponse == null)
            showToast("操作失败，请重试！");

    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_card_balances;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void setSettings() {

    }
}
