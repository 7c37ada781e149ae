/*
 * Shows the details of an already bound bank card and offers follow-up actions on it. The card
 * data arrives as a BindingBankInfoResponse in the launching Intent. initData reads that extra,
 * fills the text views and wires the buttons, and the isuntie flag decides which buttons appear.
 * Unbinding asks for confirmation before calling the presenter. Its success callback posts
 * UnbindSuccessEvent and closes the screen, and a BindingCardSuccessEvent also closes it. The
 * other buttons open further screens, each given the same object under the extra key
 * IntentSerializableType.
 */
package com.norrotro.app.wylmyisheng.ui.binding;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.binding.code.event.BindingCardSuccessEvent;
import com.norrotro.app.wylmyisheng.ui.binding.code.event.UnbindSuccessEvent;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.BindingBankInfoResponse;
import com.norrotro.app.wylmyisheng.ui.binding.presenter.BindingBankInfoPresenter;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已绑定银行卡信息-Activity
 */
public class BindingBankInfoActivity extends XActivity<BindingBankInfoPresenter> {
    private String TAG = "BindingBankInfoActivityLog";
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_openAccountName)
    TextView tv_openAccountName;
    @BindView(R.id.tv_cardNumber)
    TextView tv_cardNumber;
    @BindView(R.id.tv_openPhone)
    TextView tv_openPhone;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_rebind)
    TextView tv_rebind;
    @BindView(R.id.tv_modify)
    TextView tv_modify;
    @BindView(R.id.tv_checkBalances)
    TextView tv_checkBalances;
    /**
     * Card details from the launching Intent; null when the extra is missing, in which case
     * setData leaves the views untouched.
     */
    private BindingBankInfoResponse bankInfoResponse;

    /**
     * 创建Presenter
     */
    @Override
    public BindingBankInfoPresenter newP() {
        return new BindingBankInfoPresenter();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra yields null here rather than an exception.
        bankInfoResponse = (BindingBankInfoResponse) getIntent().getSerializableExtra("IntentSerializableType");

        setData();
        // Listeners are attached even without card data: the balance and unbind handlers check for
        // null, while rebind and modify pass the field on as it is.
        initListener();
    }

    private void setData() {
        if (bankInfoResponse != null) {
            tv_account.setText(bankInfoResponse.getSubacctno());
            tv_bank.setText(bankInfoResponse.getBankname());
            tv_openAccountName.setText(bankInfoResponse.getAccountName());
            tv_cardNumber.setText(bankInfoResponse.getBankCode());
            tv_openPhone.setText(bankInfoResponse.getAccountPhone());
            // Only an isuntie value of exactly "0" shows the unbind button alone. Any other value,
            // including null or empty, shows rebind and modify instead; for example "1" hides
            // unbind.
            if (StringUtils.isNoEmpty(bankInfoResponse.getIsuntie()) && "0".equals(bankInfoResponse.getIsuntie())) {
                tv_commit.setVisibility(View.VISIBLE);
                tv_rebind.setVisibility(View.GONE);
                tv_modify.setVisibility(View.GONE);
            } else {
                tv_commit.setVisibility(View.GONE);
                tv_rebind.setVisibility(View.VISIBLE);
                tv_modify.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initListener() {
        /*解绑*/
        tv_commit.setOnClickListener(v -> showUnbindCardDialog());
        /*查看余额*/
        tv_checkBalances.setOnClickListener(v -> {
            if (bankInfoResponse != null) {
                // Checking the balance needs the card data, so without it the tap only logs an
                // error.
                Intent intent = new Intent(context, CheckCardBalancesActivity.class);
                intent.putExtra("IntentSerializableType", bankInfoResponse);
                startActivity(intent);
            } else {
                LogUtils.e(TAG, "bankInfoResponse is null.");
            }
        });
        /*重新绑定*/
        tv_rebind.setOnClickListener(v -> {
            // bankInfoResponse is passed even when null, so the next screen may receive no card
            // data.
            Intent intent = new Intent(context, BindingCardVerificationCodeConfirmationActivity.class);
            intent.putExtra("IntentSerializableType", bankInfoResponse);
            startActivity(intent);
        });
        /*修改信息*/
        tv_modify.setOnClickListener(v -> {
            Intent intent = new Intent(context, BindingCardActivity.class);
            intent.putExtra("IntentSerializableType", bankInfoResponse);
            startActivity(intent);
        });
    }

    /**
     * 获取银行卡信息
     */
    private void getData() {
        UserInfo localUserInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (localUserInfo != null && bankInfoResponse != null) {
            getP().getBankInfoById(bankInfoResponse.getId(), localUserInfo.getUserId());
        } else {
            LogUtils.e(TAG, "userInfo is null.");
        }
    }

    /**
     * 解绑银行卡提示框
     */
    private void showUnbindCardDialog() {
        // The unbind request is sent only after the user confirms, and only when both the stored
        // user info and the card data are present.
        DialogUtils.showMessageDialog(context, "提示", "是否解绑该银行卡？", "取消", "确定", Gravity.CENTER, null, v -> {
            UserInfo localUserInfo = SaveUserInfoUtils.getInstance().getUserInfo();
            if (localUserInfo != null && bankInfoResponse != null) {
                getP().unbindRelateAcct(bankInfoResponse.getId(), localUserInfo.getUserId());
            } else {
                LogUtils.e(TAG, "userInfo is null.");
            }
        });
    }

    /**
     * 解绑银行卡返回结果
     */
    public void unbindRelateAcctResult() {
        showToast("解绑成功！");
        // Screens subscribed to UnbindSuccessEvent are notified before this one closes, since the
        // card it showed is no longer bound.
        EventBus.getDefault().post(new UnbindSuccessEvent());
        finish();
    }

    /**
     * 绑定银行卡成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BindingCardSuccessEvent event) {
        // A new successful binding makes the shown details out of date, so the screen closes.
        finish();
    }

    /**
     * 设置布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_bank_info;
    }

    /**
     * 设置变量
     */
    @Override
    protected void setSettings() {

    }

    /**
     * 是否是activity
     */
    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected String getMessage() {
        return null;
    }
}
