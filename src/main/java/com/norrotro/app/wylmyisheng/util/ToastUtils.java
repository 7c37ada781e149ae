/*
 * Shows short toasts. showMessageToast uses the caller's context. showToast needs no context and
 * takes the application context from BaseApplication, putting a non-empty title first, as in
 * "title: hello".
 */
package com.norrotro.app.wylmyisheng.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.norrotro.libbase.base.BaseApplication;

/**
 * Toasts; showToast shows a new message as "sender: message".
 */
public class ToastUtils {

    public static void showMessageToast(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(String title, String message) {
        Context context = BaseApplication.getAppContext();
        // getAppContext() stays null until the application's onCreate has run, and nothing is
        // shown until then.
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        String text = TextUtils.isEmpty(title) ? message : title + ": " + message;
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
