package com.norrotro.app.wylmyisheng.common.util;

import android.content.res.Resources;

/**
 * dp to px on the device's display.
 */
public class DimenUtils {

    public static int dpToPxInt(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
