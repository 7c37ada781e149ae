/*
 * A screen with only a bound title bar and no presenter (newP returns null); its right button
 * opens SignatureScanActivity.
 */
package com.norrotro.app.wylmyisheng.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.ui.home.signature.activity.SignatureScanActivity;

public class SignatureActivity extends XActivity {

    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The listener is set on every initData() call and is the screen's only behaviour.
        myTitleBar.setOnRightClickListener(v -> startActivity(new Intent(SignatureActivity.this,SignatureScanActivity.class)));
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signature;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void setSettings() {

    }
}
