/*
 * Dims or restores the whole activity window through its alpha: lightOff sets 0.7 and lightOn sets
 * 1. A null activity is ignored. The attributes must be written back with setAttributes for the
 * change to apply.
 */
package com.norrotro.libbase.utils;

import android.app.Activity;
import android.view.WindowManager;

public class WindowUtils {
    public static void lightOn(Activity activity) {
        if (activity != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1f;
            activity.getWindow().setAttributes(lp);
        }
    }

    public static void lightOff(Activity activity) {
        if (activity != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.7f;
            activity.getWindow().setAttributes(lp);
        }
    }
}
