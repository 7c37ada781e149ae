package com.ll.liveengine.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the room screens: sets the layout from attachLayoutResID, then runs initView, initData
 * and initListener. getActivity returns the room screen in front, which the engine helpers use as
 * their context.
 */
public abstract class BaseActivity extends FragmentActivity {
    private static BaseActivity sActivity;

    public static BaseActivity getActivity() {
        return sActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivity = this;
        setContentView(attachLayoutResID());
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sActivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sActivity == this) sActivity = null;
    }

    /**
     * Shows msg, then closes the screen after delayMillis. Safe to call from any thread.
     */
    protected void delayFinish(long delayMillis, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) finish();
            }
        }, delayMillis);
    }

    protected abstract int attachLayoutResID();

    protected abstract void initView();

    protected void initData() {
    }

    protected void initListener() {
    }
}
