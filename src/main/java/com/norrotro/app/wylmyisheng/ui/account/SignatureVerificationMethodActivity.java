/*
 * Shows a radio group offering password or SMS validation for signing. initData only registers a
 * change listener on the group. Its one action is a log call under TAG, so nothing here stores or
 * returns the checked button.
 */
package com.norrotro.app.wylmyisheng.ui.account;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.libbase.utils.LogUtils;

/**
 * 签名时校验方式
 */
public class SignatureVerificationMethodActivity extends XActivity {

    private String TAG = "SignatureVerificationMethodActivityLog";
    @BindView(R.id.rb_passwordValidation)
    RadioButton rb_passwordValidation;
    @BindView(R.id.rb_smsValidation)
    RadioButton rb_smsValidation;
    @BindView(R.id.rg_signature_verification)
    RadioGroup rg_signature_verification;

    @Override
    public int getLayoutId() {
        return R.layout.activity_signature_verification_method;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        setCheckListener();
    }

    private void setCheckListener() {
        // RadioGroup fires this each time its checked button changes, including changes made by
        // code through check().
        rg_signature_verification.setOnCheckedChangeListener(((group, checkedId) -> {

            // Logs the literal text "checkedId", not the id value the lambda receives.
            LogUtils.i(TAG,"checkedId");
        }));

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
    protected void setSettings() {

    }
}
