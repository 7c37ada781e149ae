package com.ll.liveengine.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of the room screens: registers a screen that subscribes to events, sets the layout from
 * attachLayoutResID, then runs initView, initData and initListener. getActivity returns the room
 * screen in front, which the engine helpers use as their context.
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
        // A room screen that subscribes (LRoomActivity) hears its events from the start: initData
        // posts LiveVideoStartInitEvent and waits for the answer.
        if (subscribes()) EventBus.getDefault().register(this);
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
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        if (sActivity == this) sActivity = null;
    }

    private boolean subscribes() {
        for (Method m : getClass().getMethods()) {
            if (m.isAnnotationPresent(Subscribe.class)) return true;
        }
        return false;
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
