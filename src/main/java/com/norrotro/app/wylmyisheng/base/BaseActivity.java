package com.norrotro.app.wylmyisheng.base;

import android.text.TextUtils;
import android.widget.Toast;

/**
 * An XActivity that also shows plain messages.
 */
public abstract class BaseActivity<P> extends XActivity<P> {

    public void showMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
