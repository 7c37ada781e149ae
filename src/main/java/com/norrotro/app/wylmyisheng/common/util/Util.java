package com.norrotro.app.wylmyisheng.common.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

/**
 * Small helpers.
 */
public class Util {

    /** A state value, "0" when there is none. */
    public static String stateOrZero(String state) {
        return TextUtils.isEmpty(state) ? "0" : state;
    }

    /** The bitmap as PNG bytes; recycles the bitmap when asked. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
