/*
 * Shows the security-center layout and binds a cancellation text view with a click listener; it
 * has no presenter, since newP() returns null.
 */
package com.norrotro.app.wylmyisheng.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;

/**
 * 描述: 安全中心
 *
 */
public class SecurityCenterActivity extends XActivity {

  @BindView(R.id.tv_cancellation)
  TextView tv_cancellation;

  @Override
  public Object newP() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_security_center;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    tv_cancellation.setOnClickListener(v->{

    });
  }

  @Override
  protected String getMessage() {
    return null;
  }

  @Override
  protected boolean IsActivity() {
    // Returns false here, whereas ForgetPasswordActivity returns true.
    return false;
  }

  @Override
  protected void setSettings() {

  }
}
