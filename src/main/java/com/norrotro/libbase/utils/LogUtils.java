/*
 * Thin wrappers over android.util.Log that drop every call unless isDebug is true. isDebug starts
 * false, so nothing is logged until init(true) runs or the field is assigned directly.
 * One-argument overloads log under the fixed LOG_TAG "lib_base" and two-argument ones use the
 * caller's tag. The flags are public static fields, shared by the whole process.
 */
package com.norrotro.libbase.utils;

import android.util.Log;

public class LogUtils {
    public static final String LOG_TAG = "lib_base";
    /**
     * Each logging method reads this on every call, so a change takes effect at once.
     */
    public static boolean isDebug = false;
    public static boolean isLocalTest = false;
    public static boolean isSaveUser = false;

    public static void init(boolean debug){
        isDebug = debug;
    }

    public static void v(String msg) {
        if (isDebug) {
            Log.v(LOG_TAG, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (isDebug) {
            Log.v(tag, msg);
        }
    }


    public static void e(String msg) {
        if (isDebug) {
            Log.e(LOG_TAG, msg);
        }
    }


    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }

    public static void i(String msg) {
        if (isDebug) {
            Log.i(LOG_TAG, msg);
        }
    }


    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }


    public static void d(String msg) {
        if (isDebug) {
            Log.d(LOG_TAG, msg);
        }
    }


    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }


    /**
     * Concatenates the parts with no separator: d("T", "a", "b") logs "ab". A call with a single
     * message string resolves to the two-String overload above, not to this one.
     */
    public static void d(String tag, String... msgs) {
        if (isDebug) {
            String msg = "";
            for (int i = 0; i < msgs.length; i++) {
                msg += msgs[i];
            }
            Log.d(tag, msg);
        }
    }

    public static void w(String msg) {
        if (isDebug) {
            Log.w(LOG_TAG, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isDebug) {
            Log.w(tag, msg);
        }
    }
}
