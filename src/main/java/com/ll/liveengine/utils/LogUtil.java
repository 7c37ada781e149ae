/*
 * Wraps android.util.Log so that every call is dropped unless DEBUG is true. DEBUG starts false
 * and is set by init, and the one-argument overloads log under the fixed LiveEngine tag.
 */
package com.ll.liveengine.utils;

import android.util.Log;

public class LogUtil {

    public static final String LOG_TAG = "LiveEngine";
    /**
     * Public and mutable, so it can also be changed directly without calling init.
     */
    public static boolean DEBUG = false;

    public static void init(boolean debug) {
        DEBUG = debug;
    }

    public static void d(String msg) {
        if (DEBUG) Log.d(LOG_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (DEBUG) Log.d(tag, msg);
    }

    /**
     * Joins the parts with no separator; a call with exactly two strings resolves to d(tag, msg)
     * instead.
     */
    public static void d(String tag, String... msg) {
        if (DEBUG) {
            String result = "";
            for (int i = 0; i < msg.length; i++) {
                result += msg[i];
            }
            Log.d(tag, result);
        }
    }

    public static void e(String msg) {
        if (DEBUG) Log.e(LOG_TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG) Log.e(tag, msg);
    }

    public static void i(String msg) {
        if (DEBUG) Log.i(LOG_TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (DEBUG) Log.i(tag, msg);
    }

    public static void v(String msg) {
        if (DEBUG) Log.v(LOG_TAG, msg);
    }

    public static void v(String tag, String msg) {
        if (DEBUG) Log.v(tag, msg);
    }

    public static void w(String msg) {
        if (DEBUG) Log.w(LOG_TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (DEBUG) Log.w(tag, msg);
    }

}
