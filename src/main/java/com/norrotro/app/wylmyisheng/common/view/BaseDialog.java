package com.norrotro.app.wylmyisheng.common.view;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog showing the given layout under the given style.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        setContentView(layoutId);
    }
}
