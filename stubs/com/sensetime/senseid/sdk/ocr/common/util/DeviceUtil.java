// Stand-in for SenseID OCR SDK (com.sensetime.senseid): device screen size.
package com.sensetime.senseid.sdk.ocr.common.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.sensetime.senseid.sdk.ocr.common.type.Size;

public class DeviceUtil {

    public static Size getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }
}
