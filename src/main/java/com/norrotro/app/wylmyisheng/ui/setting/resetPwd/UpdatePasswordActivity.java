/*
 * A password change takes two server steps. getCode asks for an SMS code for the phone passed in.
 * confirm validates the form and has the code checked, and only when that check succeeds does
 * updatePwd send the new password. phoneParams builds the common base map for all three requests,
 * so each names the same account. The loading dialog that confirm opens stays up across both
 * chained requests and is closed by whichever callback ends the chain. After a successful save,
 * the stored preferences, MMKV values and cached user data are cleared before the launch task is
 * restarted.
 */
package com.norrotro.app.wylmyisheng.ui.setting.resetPwd;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.CheckVerificationCodeModel;
import com.norrotro.app.wylmyisheng.http.model.UpdatePwdModel;
import com.norrotro.app.wylmyisheng.http.model.VerificationCodeModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.util.CountDownTimerUtils;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets a new password for the account found before (extras userId, phone and, when changing the
 * password of the logged-in user, title and type): an SMS code to the account's phone is checked
 * first, then the password is saved, the session cleared and the app started again at its login.
 */
public class UpdatePasswordActivity extends XActivity {
    private MyTitleBar myTitleBar;
    private TextView tv_phone;
    private EditText et_code;
    private TextView tv_get_code;
    private EditText et_pwd;
    private EditText et_pwd2;
    private TextView tv_confirm;

    /**
     * These are filled from the launching intent, and any of them may be null. phone is put into
     * every request even when null, and only getCode refuses an empty phone.
     */
    private String userId;
    private String phone;
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    public Object newP() {
        // There is no presenter, so every request is made directly from this activity.
        return null;
    }

    @Override
    protected void setSettings() {
    }

    @Override
    protected boolean IsActivity() {
        return true;
    }

    @Override
    protected String getMessage() {
        return "请稍候...";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        myTitleBar = findViewById(R.id.myTitleBar);
        tv_phone = findViewById(R.id.tv_phone);
        et_code = findViewById(R.id.et_code);
        tv_get_code = findViewById(R.id.tv_get_code);
        et_pwd = findViewById(R.id.et_pwd);
        et_pwd2 = findViewById(R.id.et_pwd2);
        tv_confirm = findViewById(R.id.tv_confirm);
        String title = getIntent().getStringExtra("title");
        // A missing or empty title extra falls back to the default reset title.
        myTitleBar.setMiddleText(StringUtils.isNoEmpty(title) ? title : "重置密码");
        userId = getIntent().getStringExtra("userId");
        phone = getIntent().getStringExtra("phone");
        type = getIntent().getStringExtra("type");
        // The middle four digits of an 11-digit number are masked. For example, "12345678901"
        // keeps substring(0, 3) = "123" and substring(7) = "8901", giving "123****8901". Any other
        // length, or null, is shown unchanged.
        tv_phone.setText(phone != null && phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        tv_get_code.setOnClickListener(v -> getCode());
        tv_confirm.setOnClickListener(v -> confirm());
    }

    /**
     * Each call returns a fresh map, so callers can add code, userId or password without one
     * request leaking into another. userType is left out entirely when the type extra was absent.
     */
    private Map<String, String> phoneParams() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        if (type != null) {
            map.put("userType", type);
        }
        return map;
    }

    /**
     * The phone is checked before any loading is shown. On success the button runs a 60000 ms
     * countdown ticking every 1000 ms. On failure the server's error message is toasted. Both
     * callbacks hide the loading dialog.
     */
    private void getCode() {
        if (StringUtils.isEmpty(phone)) {
            showToast("未找到账号的手机号");
            return;
        }
        showLoading();
        // bindToLifecycle ties the subscription to this activity, so its callbacks are not
        // delivered after the activity is gone.
        Api.getRxbService().getVerificationCode(phoneParams())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<VerificationCodeModel>() {
                    @Override
                    public void onNext(VerificationCodeModel model) {
                        hideLoading();
                        showToast("验证码已发送");
                        new CountDownTimerUtils(tv_get_code, 60000, 1000).start();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();
                        showToast(error.getMessage());
                    }
                });
    }

    /**
     * The checks run in order, and the first failure stops with a toast. The code is trimmed and
     * must not be empty. The password is taken untrimmed and must be 6 to 16 characters, so 5
     * fails and 16 passes, spaces included. The second entry must then match exactly. Only after
     * all of this is the code checked on the server.
     */
    private void confirm() {
        String code = et_code.getText().toString().trim();
        String pwd = et_pwd.getText().toString();
        if (code.isEmpty()) {
            showToast("请输入验证码");
            return;
        }
        if (pwd.length() < 6 || pwd.length() > 16) {
            showToast("请输入6-16位密码");
            return;
        }
        if (!pwd.equals(et_pwd2.getText().toString())) {
            showToast("两次输入的密码不一致");
            return;
        }
        Map<String, String> map = phoneParams();
        map.put("code", code);
        showLoading();
        Api.getRxbService().checkVerificationCode(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<CheckVerificationCodeModel>() {
                    @Override
                    public void onNext(CheckVerificationCodeModel model) {
                        // Loading is deliberately not hidden here, because updatePwd's callbacks
                        // hide it and the dialog covers both requests.
                        updatePwd(pwd);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();
                        showToast(error.getMessage());
                    }
                });
    }

    /**
     * The request is the base map, plus userId when the extra was given, plus the password exactly
     * as typed.
     */
    private void updatePwd(String pwd) {
        Map<String, String> map = phoneParams();
        if (userId != null) {
            map.put("userId", userId);
        }
        map.put("password", pwd);
        Api.getRxbService().updatePwd(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<UpdatePwdModel>() {
                    @Override
                    public void onNext(UpdatePwdModel model) {
                        hideLoading();
                        showToast("密码修改成功，请重新登录");
                        // All three stores are cleared before the restart, so the launcher finds
                        // no saved session.
                        SPUtils.clear(context);
                        MMKVUtil.clearAllValue();
                        SaveUserInfoUtils.getInstance().clearAllData();
                        // The app starts again from its launcher, which shows the login screen
                        // now that no session is stored.
                        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                        // getLaunchIntentForPackage can return null. In that case the activity
                        // only finishes, with no restart.
                        if (intent != null) {
                            // CLEAR_TASK together with NEW_TASK drops the whole existing back
                            // stack, so no screen from the old session remains.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                        finish();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();
                        showToast(error.getMessage());
                    }
                });
    }
}
