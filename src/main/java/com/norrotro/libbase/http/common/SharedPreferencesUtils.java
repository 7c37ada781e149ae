package com.norrotro.libbase.http.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide flags kept in a private SharedPreferences file.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "libbase_config";
    private static final String KEY_FIRST_INSTALL = "firstInstall";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True until the user has accepted the privacy policy once.
     */
    public static boolean getFirstInstall(Context context) {
        return prefs(context).getBoolean(KEY_FIRST_INSTALL, true);
    }

    public static void setFirstInstall(Context context, boolean firstInstall) {
        prefs(context).edit().putBoolean(KEY_FIRST_INSTALL, firstInstall).apply();
    }
}
