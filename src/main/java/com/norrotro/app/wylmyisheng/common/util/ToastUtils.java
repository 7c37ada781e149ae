/*
 * Shows short toasts only when a context is available and the message is not empty. showShortToast
 * needs no caller context because it takes the application context from BaseApplication.
 */
package com.norrotro.app.wylmyisheng.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.norrotro.libbase.base.BaseApplication;

/**
 * Toasts; showShortToast uses the application context.
 */
public class ToastUtils {

    public static void showShortToast(String message) {
        Context context = BaseApplication.getAppContext();
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showMessageToast(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
