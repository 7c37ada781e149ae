/*
 * Lets the user confirm binding a bank card with an SMS code. The card arrives as a serialized
 * intent extra and is shown read-only. Its id and the stored user's id go into two presenter
 * requests: one sends the code, the other submits what the user typed. The result methods show
 * toasts, and on success they post a BindingCardSuccessEvent on the default EventBus and close the
 * screen. If the extra is missing, the fields stay blank and no code is requested.
 */
package com.norrotro.app.wylmyisheng.ui.binding;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.binding.code.event.BindingCardSuccessEvent;
import com.norrotro.app.wylmyisheng.ui.binding.code.request.BackFillCodeRequest;
import com.norrotro.app.wylmyisheng.ui.binding.code.request.UnionpayAuthenticationRequest;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.BackfillVerificationCodeResponse;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.BindingBankInfoResponse;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.GetRecaptureVerificationCodeResponse;
import com.norrotro.app.wylmyisheng.ui.binding.presenter.BindingCardCodeConfirmationPresenter;
import com.norrotro.app.wylmyisheng.util.CountDownTimerUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: <绑卡短信验证码验证><br>
 */
public class BindingCardVerificationCodeConfirmationActivity extends XActivity<BindingCardCodeConfirmationPresenter> {

    /**
     * The views below are bound by resource id through ButterKnife annotations. They are null
     * before binding runs and after unbind.
     */
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.tv_account)
    TextView           tv_account;
    @BindView(R.id.tv_bank)
    TextView           tv_bank;
    @BindView(R.id.tv_openAccountName)
    TextView           tv_openAccountName;
    @BindView(R.id.tv_cardNumber)
    TextView           tv_cardNumber;
    @BindView(R.id.tv_openPhone)
    TextView           tv_openPhone;
    @BindView(R.id.et_verificationCode)
    EditText           et_verificationCode;
    @BindView(R.id.tv_send_code)
    TextView           tv_send_code;
    @BindView(R.id.tv_commit)
    TextView           tv_commit;
    /**
     * The card passed in by the caller. It may be null if the extra was absent, and every method
     * that uses it checks for that.
     */
    private BindingBankInfoResponse bankInfoResponse;
    private String                  TAG = "BindingCardVerificationCodeConfirmationActivityLog";

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public BindingCardCodeConfirmationPresenter newP() {
        return new BindingCardCodeConfirmationPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_card_ver_code_confirmation;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The caller must store the card under this exact key. A missing extra yields null, and a
        // Serializable of another type makes the cast throw.
        bankInfoResponse = (BindingBankInfoResponse) getIntent().getSerializableExtra("IntentSerializableType");
        setData();
        initListener();
    }

    private void setData() {
        if (bankInfoResponse != null) {
            tv_account.setText(bankInfoResponse.getSubacctno());
            tv_bank.setText(bankInfoResponse.getBankname());
            tv_openAccountName.setText(bankInfoResponse.getAccountName());
            tv_cardNumber.setText(bankInfoResponse.getBankCode());
            tv_openPhone.setText(bankInfoResponse.getAccountPhone());
        }
    }

    private void initListener() {
        tv_commit.setOnClickListener(view -> {
            commit();
        });
        tv_send_code.setOnClickListener(view -> {
            sendCode();
        });
        // Pull-to-refresh reloads nothing on this screen; the listener only dismisses the spinner
        // that the gesture started.
        srl.setOnRefreshListener(() -> {
            stopRefresh();
        });
    }

    public void stopRefresh() {
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    private void sendCode() {
        // Every tap starts a fresh 60-second countdown (60000 ms in total, ticking every 1000 ms)
        // on the send button. The countdown starts before the request, whether or not the request
        // can be built.
        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(tv_send_code, 60000, 1000);
        countDownTimerUtils.start();
        unionpayAuthentication();
    }

    private void unionpayAuthentication() {
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // Both the stored user and the card are needed for the ids. If either is missing, no code
        // is requested, although the countdown has already started.
        if (userInfo != null && bankInfoResponse != null) {
            UnionpayAuthenticationRequest authenticationRequest = new UnionpayAuthenticationRequest();
            authenticationRequest.setId(bankInfoResponse.getId());
            authenticationRequest.setUserId(userInfo.getUserId());
            getP().unionpayAuthentication(authenticationRequest);
        } else
            LogUtils.e(TAG, "userInfo is null.");

    }

    public void getRecaptureVerificationCode(GetRecaptureVerificationCodeResponse recaptureVerificationCodeResponse) {
        if (recaptureVerificationCodeResponse != null) {
            // An empty return code shows no toast at all; only a non-empty code reaches the
            // success or error toast.
            if (StringUtils.isNoEmpty(recaptureVerificationCodeResponse.getTxnReturnCode())) {
                // Only the exact string "000000" counts as a successful send. Any other code shows
                // the server message, or a generic error if that message is empty.
                if (recaptureVerificationCodeResponse.getTxnReturnCode().equals("000000"))
                    showToast("验证码发送成功");
                else {
                    if (StringUtils.isNoEmpty(recaptureVerificationCodeResponse.getTxnReturnMsg()))
                        showToast(recaptureVerificationCodeResponse.getTxnReturnMsg());
                    else
                        showToast("出错啦！");
                }

            }
        }
    }

    public void backfillVerificationCodeResult(BackfillVerificationCodeResponse verificationCodeResponse) {
        if (verificationCodeResponse != null) {
            // Success needs a non-empty code equal to "000000". The server message is toasted if
            // present, then the success event is posted before finish so that listeners learn of
            // the new card.
            if (StringUtils.isNoEmpty(verificationCodeResponse.getTxnReturnCode()) && verificationCodeResponse.getTxnReturnCode().equals("000000")) {
                if (StringUtils.isNoEmpty(verificationCodeResponse.getTxnReturnMsg()))
                    showToast(verificationCodeResponse.getTxnReturnMsg());
                EventBus.getDefault().post(new BindingCardSuccessEvent());
                finish();
                // This return is what keeps the retry toast below from following a success.
                return;
            } else {
                if (StringUtils.isNoEmpty(verificationCodeResponse.getTxnReturnMsg()))
                    showToast(verificationCodeResponse.getTxnReturnMsg());
                else
                    showToast("出错啦！");
            }
        }
        // Reached for a null response and for every failure, so a failure shows two toasts in a
        // row: the server or generic message, then this one.
        showToast("操作失败，请重试！");
    }

    public void unionpayAuthenticationResult() {
        showToast("验证码发送成功");
    }

    /**
     * Success path for the submitted code. It posts the same event and finishes like the success
     * branch of backfillVerificationCodeResult, but with a fixed message.
     */
    public void backFillCodeForUnionpayAuthResult() {
        showToast("绑定成功");
        EventBus.getDefault().post(new BindingCardSuccessEvent());
        finish();
    }

    private void commit() {
        backFillCodeForUnionpayAuth();
    }

    private void backFillCodeForUnionpayAuth() {
        String verificationCode = et_verificationCode.getText().toString();
        // Empty input stops here with a prompt, so no request goes out.
        if (StringUtils.isEmpty(verificationCode)) {
            showToast("请填写短信验证码！");
            return;
        }
        BackFillCodeRequest backFillCodeRequest = new BackFillCodeRequest();
        //请求参数----start
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null && bankInfoResponse != null) {
            backFillCodeRequest.setId(bankInfoResponse.getId());
            backFillCodeRequest.setUserId(userInfo.getUserId());
        } else {
            LogUtils.e(TAG, "userInfo is null.");
        }
        backFillCodeRequest.setVerificationCode(verificationCode);
        //请求参数----end
        getP().backFillCodeForUnionpayAuth(backFillCodeRequest);
    }
}
