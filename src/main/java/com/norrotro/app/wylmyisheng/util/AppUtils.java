/*
 * The app's version is read from the package manager through BaseApplication's context, and the
 * device model and Android id come from platform APIs. The version getters return "" and 0 when
 * the context or the package info is unavailable.
 */
package com.norrotro.app.wylmyisheng.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.norrotro.libbase.base.BaseApplication;

/**
 * The app's version and the device's model and id.
 */
public class AppUtils {

    /**
     * Returns null both when the application context is not set yet and when looking up the app's
     * own package fails. Both version getters treat these two cases the same way.
     */
    private static PackageInfo packageInfo() {
        Context context = BaseApplication.getAppContext();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppVersionName() {
        PackageInfo info = packageInfo();
        // A package with no versionName also gives "", so callers never receive null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /** Manufacturer and model, e.g. "Google Pixel 4". */
    public static String getSystemModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The device's Android id. */
    @SuppressLint("HardwareIds")
    public static String getDeviceId2(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
