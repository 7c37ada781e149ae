/*
 * Wraps android.util.Log so every call is dropped unless the static isDebug flag is true. Each
 * level comes in three forms: a fixed default tag, a caller-supplied tag, or a tag taken from a
 * class's simple name. There is no state beyond the flag and the constant tag.
 */
package shipin.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "way";

    /**
     * Public and mutable, so any caller can silence or re-enable all logging at runtime; it is
     * read on every call.
     */
    public static boolean isDebug = true;


    /**
     * Throwing here, not just making the constructor private, also stops instances created through
     * reflection.
     */
    private LogUtil() {

        throw new UnsupportedOperationException("cannot be instantiated");

    }

    /**
     * These five single-argument overloads all log under the fixed TAG.
     */
    public static void i(String msg) {
        if (isDebug)
            Log.i(TAG, msg);
    }

    public static void d(String msg) {
        if (isDebug)
            Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (isDebug)
            Log.e(TAG, msg);
    }

    public static void v(String msg) {
        if (isDebug)
            Log.v(TAG, msg);
    }

    public static void w(String msg) {
        if (isDebug)
            Log.w(TAG, msg);
    }



    public static void i(String tag, String msg) {
        if (isDebug)
            Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug)
            Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug)
            Log.e(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (isDebug)
            Log.v(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (isDebug)
            Log.w(tag, msg);
    }








    /**
     * The tag is cls.getSimpleName(), e.g. "TimerView" for shipin.view.TimerView; anonymous
     * classes give an empty tag.
     */
    public static void e(Class<?> cls, String msg){
        if (isDebug)
            Log.e(cls.getSimpleName(), msg);
    }

    public static void i(Class<?> cls, String msg){
        if (isDebug)
            Log.i(cls.getSimpleName(), msg);
    }

    public static void w(Class<?> cls, String msg){
        if (isDebug)
            Log.w(cls.getSimpleName(), msg);
    }

}
