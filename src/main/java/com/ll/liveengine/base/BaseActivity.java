package com.ll.liveengine.base;

import android.os.Bundle;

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

    protected abstract int attachLayoutResID();

    protected abstract void initView();

    protected abstract void initData();

    protected void initListener() {
    }
}
