package com.norrotro.app.wylmyisheng.base;

import com.norrotro.libbase.base.MBaseFragment;

/**
 * Base of the app's fragments (see MBaseFragment), with a list page number.
 */
public abstract class XFragment<P> extends MBaseFragment<P> {
    /** Page of a paged list, from 1. */
    protected int currentPage = 1;

    private long lastClickTime;

    /** False for a click within 1 s of the last accepted one (guards against double taps). */
    public boolean verifyClickTime() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime <= 1000) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
