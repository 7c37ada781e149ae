/*
 * Screen shown after registration. It displays the phone number passed in the intent as the
 * account name and closes itself when the login link is tapped.
 */
package com.norrotro.app.wylmyisheng.ui.login;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.libbase.utils.StringUtils;

public class RegisterSuccessActivity extends XActivity {
    @BindView(R.id.tv_toLogin)
    TextView tv_toLogin;
    @BindView(R.id.tv_account)
    TextView tv_account;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_success;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The number arrives under the key IntentStringType; if the check below fails, the account
        // label keeps the text from its layout.
        String phoneNum = getIntent().getStringExtra("IntentStringType");
        if(StringUtils.isNoEmpty(phoneNum)){

            // Example: a number 13800000000 renders as 账户名：13800000000.
            tv_account.setText(String.format("账户名：%s",phoneNum));

        }

        //前往登录
        tv_toLogin.setOnClickListener(view -> {
         // Only finishes this activity; it starts no new screen.
         finish();
        });


    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public Object newP() {
        return null;
    }
}
