// Stand-in for XDroidMvp's XLog (cn.droidlover.xdroidmvp): formatted logging to logcat.
package cn.droidlover.xdroidmvp.log;

import android.util.Log;

public class XLog {
    public static final String TAG = "XDroid";
    public static boolean LOG = true;

    public static void d(String msg, Object... args) {
        if (LOG) Log.d(TAG, format(msg, args));
    }

    public static void e(String msg, Object... args) {
        if (LOG) Log.e(TAG, format(msg, args));
    }

    public static void e(String tag, String msg, Object... args) {
        if (LOG) Log.e(tag, format(msg, args));
    }

    private static String format(String msg, Object... args) {
        if (args == null || args.length == 0) return String.valueOf(msg);
        try {
            return String.format(msg, args);
        } catch (RuntimeException e) {
            StringBuilder sb = new StringBuilder(String.valueOf(msg));
            for (Object a : args) sb.append(' ').append(a);
            return sb.toString();
        }
    }
}
