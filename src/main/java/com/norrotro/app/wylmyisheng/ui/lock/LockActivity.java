/*
 * Shows the lock reminder layout over the lock screen and closes when its close view is tapped.
 * initData adds the window flags and the click listener. The other overrides supply the layout id
 * and return null, false or nothing for the base class's presenter, message, flag and settings
 * hooks.
 */
package com.norrotro.app.wylmyisheng.ui.lock;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;

/**
 * 锁屏提醒: shown over the lock screen to tell the doctor a message came in; a tap closes it.
 */
public class LockActivity extends XActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        // Lets the window appear above the keyguard and switches the screen on when the window
        // opens. Neither flag unlocks the device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        findViewById(R.id.tv_lock_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock;
    }

    @Override
    public Object newP() {
        return null;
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
