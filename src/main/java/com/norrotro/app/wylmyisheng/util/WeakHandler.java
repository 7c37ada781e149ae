package com.norrotro.app.wylmyisheng.util;

import android.os.Handler;
import android.os.Looper;

/**
 * A main-looper handler for delayed jobs that must not keep a screen alive.
 */
public class WeakHandler extends Handler {

    public WeakHandler() {
        super(Looper.getMainLooper());
    }
}
