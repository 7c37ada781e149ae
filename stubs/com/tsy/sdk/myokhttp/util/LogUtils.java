// Stand-in for tsy myokhttp (com.tsy.sdk.myokhttp.util.LogUtils): writes a warning to the Android log.
package com.tsy.sdk.myokhttp.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "MyOkHttp";

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
