/*
 * Shows short or long toasts through one helper that skips a null context or empty text, and uses
 * the application context when there is one rather than the caller's context.
 */
package com.norrotro.app.wylmyisheng.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short and long toasts; empty texts are not shown.
 */
public class ToastUtil {

    public static void showShort(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, CharSequence msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context, msg, duration).show();
    }
}
