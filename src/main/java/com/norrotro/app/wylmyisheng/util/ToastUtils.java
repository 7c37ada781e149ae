package com.norrotro.app.wylmyisheng.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from places that only hold a Context.
 */
public class ToastUtils {

    public static void showMessageToast(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
