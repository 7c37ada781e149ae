/*
 * Shows the signature settings screen, where tapping the verification-method text opens
 * SignatureVerificationMethodActivity. The click listener is attached in initData and needs the
 * bound view to be non-null by then.
 */
package com.norrotro.app.wylmyisheng.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;

/**
 * 签名设置
 */
public class SignatureSettingsActivity extends XActivity {

    @BindView(R.id.tv_signatureVerificationMethod)
    TextView tv_signatureVerificationMethod;

    @Override
    public int getLayoutId() {
        return R.layout.activity_signature_settings;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        tv_signatureVerificationMethod.setOnClickListener(v -> {
            // The Intent carries no extras, so the next screen starts without any current choice
            // passed to it.
            startActivity(new Intent(context, SignatureVerificationMethodActivity.class));
        });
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
