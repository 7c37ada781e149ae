/*
 * Checks whether a package is installed by asking PackageManager for its info; a
 * NameNotFoundException means it is not.
 */
package com.norrotro.libbase.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether another app is installed.
 */
public class InstallSoftwareUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
