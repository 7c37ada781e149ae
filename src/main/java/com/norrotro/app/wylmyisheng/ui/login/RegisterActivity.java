/*
 * Registers a doctor account. The page's views are bound by id, the legal, privacy and service
 * pages open in H5Activity, and taps on the code, register and eye views go through onClick.
 * getCode asks for an SMS code for an 11-character phone and starts a 60-second countdown on the
 * code button. register checks every field in turn, posts name, phone, code and password, and on
 * success opens RegisterSuccessActivity and closes.
 */
package com.norrotro.app.wylmyisheng.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.allen.library.SuperTextView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.http.model.CodeModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.web.H5Activity;
import com.norrotro.app.wylmyisheng.util.CountDownTimerUtils;
import com.norrotro.libbase.http.common.NetConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 医生注册: name, phone, SMS code and password twice, with the agreements accepted; a success
 * opens RegisterSuccessActivity with the phone as the account name.
 */
public class RegisterActivity extends XActivity {
    @BindView(R.id.tv_title)
    SuperTextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phoneNum)
    EditText etPhoneNum;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.iv_pwd2)
    ImageView ivPwd2;
    @BindView(R.id.tv_agree_doc)
    TextView tv_agree_doc;
    @BindView(R.id.tv_legal)
    TextView tv_legal;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;
    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.agree_tip)
    CheckBox agree_tip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public Object newP() {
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
        tvTitle.setLeftImageViewClickListener(imageView -> finish());
        tv_legal.setOnClickListener(v -> openH5("法律声明", "/legal"));
        tv_privacy.setOnClickListener(v -> openH5("隐私政策", "/privacy"));
        tv_user.setOnClickListener(v -> openH5("服务协议", "/noticeAlert"));
    }

    /**
     * The page URL is the H5 base from NetConfig with the path appended, for example base plus
     * /privacy. The title goes under IntentString.TITLE.
     */
    private void openH5(String title, String path) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(IntentString.TITLE, title);
        intent.putExtra("url", NetConfig.getH5Agree() + path);
        startActivity(intent);
    }

    /**
     * Dispatches by view id to the code request, the registration, or one of the two eye toggles;
     * any other id does nothing.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_code) {
            getCode();
        } else if (id == R.id.tv_register) {
            register();
        } else if (id == R.id.iv_pwd) {
            togglePassword(etPwd, ivPwd);
        } else if (id == R.id.iv_pwd2) {
            togglePassword(etPwd2, ivPwd2);
        }
    }

    private void togglePassword(EditText editText, ImageView eye) {
        // The eye's selected state is the flag: selected shows the text plainly, unselected masks
        // it, and each tap flips it.
        boolean show = !eye.isSelected();
        eye.setSelected(show);
        editText.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end after the text is redrawn plain or masked.
        editText.setSelection(editText.getText().length());
    }

    /**
     * The field is read fresh at each use, so the request and the success intent both get whatever
     * the field holds at that moment.
     */
    private String phone() {
        return etPhoneNum.getText().toString().trim();
    }

    private void getCode() {
        // Only the length is checked, so any 11 characters pass, letters included, while an empty
        // field fails.
        if (phone().length() != 11) {
            showToast("请输入正确的手机号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone());
        showLoading();
        Api.getRxbService().getDocRegisterCode(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<CodeModel>() {
                    @Override
                    public void onNext(CodeModel model) {
                        hideLoading();
                        showToast("验证码已发送");
                        // Counts down 60000 ms in 1000 ms steps on the code button. It starts only
                        // after the code was sent, so a failed request leaves the button as it
                        // was.
                        new CountDownTimerUtils(tvGetCode, 60000, 1000).start();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();
                        // The error's own message is shown in the toast as it is.
                        showToast(error.getMessage());
                    }
                });
    }

    private void register() {
        String name = etName.getText().toString().trim();
        String code = etVerificationCode.getText().toString().trim();
        String pwd = etPwd.getText().toString();
        // The checks follow the order of the form and stop at the first failure, each with its own
        // toast; the request is sent only when all of them pass.
        if (name.isEmpty()) {
            showToast("请输入姓名");
            return;
        }
        if (phone().length() != 11) {
            showToast("请输入正确的手机号");
            return;
        }
        if (code.isEmpty()) {
            showToast("请输入验证码");
            return;
        }
        // The length is counted on the untrimmed password, so 6 or 16 characters pass and 5 or 17
        // fail.
        if (pwd.length() < 6 || pwd.length() > 16) {
            showToast("请输入6-16位密码");
            return;
        }
        // The second field is also compared untrimmed, so a trailing space in only one of them
        // makes the two differ.
        if (!pwd.equals(etPwd2.getText().toString())) {
            showToast("两次输入的密码不一致");
            return;
        }
        // The agreement box is checked last, only after every field is valid.
        if (!agree_tip.isChecked()) {
            showToast("请阅读并同意相关协议");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userName", name);
        map.put("phone", phone());
        map.put("code", code);
        map.put("password", pwd);
        showLoading();
        Api.getRxbService().doctorRegister(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<CodeModel>() {
                    @Override
                    public void onNext(CodeModel model) {
                        hideLoading();
                        Intent intent = new Intent(context, RegisterSuccessActivity.class);
                        // The phone, not the name, is passed under IntentStringType to the success
                        // screen as the account name.
                        intent.putExtra("IntentStringType", phone());
                        startActivity(intent);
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
