package com.norrotro.app.wylmyisheng.base;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norrotro.libbase.base.MBaseActivity;

/**
 * Base of the app's screens (see MBaseActivity), with a list page number and soft keyboard helpers.
 */
public abstract class XActivity<P> extends MBaseActivity<P> {
    /** Page of a paged list, from 1. */
    protected int currentPage = 1;

    public void closeInputMethod() {
        View view = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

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
