/*
 * An XFragment subclass whose four overrides all return defaults: layout id 0, a null presenter
 * and message, and an initData that does nothing.
 */
package com.norrotro.app.wylmyisheng.common.webview;

import android.os.Bundle;

import com.norrotro.app.wylmyisheng.base.XFragment;

public class H5Fragment extends XFragment {



    @Override
    public int getLayoutId() {
        return 0;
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
    public void initData(Bundle savedInstanceState) {

    }
}
