/*
 * Decides whether this device belongs to a vendor family by matching fixed name lists against its
 * build brand and manufacturer.
 */
package com.norrotro.app.wylmyisheng.ui.hms.thirdpush;

import android.os.Build;

/**
 * Tells which vendor push service this device can use, from its brand and manufacturer.
 */
public class BrandUtil {

    /**
     * Compares case-insensitively against both Build.BRAND and Build.MANUFACTURER. A device whose
     * brand differs from its manufacturer still matches if either one is listed. The first hit
     * returns true.
     */
    private static boolean is(String... names) {
        for (String name : names) {
            if (name.equalsIgnoreCase(Build.BRAND) || name.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBrandXiaoMi() {
        return is("xiaomi", "redmi");
    }

    public static boolean isBrandHuawei() {
        return is("huawei", "honor");
    }

    public static boolean isBrandMeizu() {
        return is("meizu");
    }

    public static boolean isBrandOppo() {
        return is("oppo", "realme", "oneplus");
    }

    public static boolean isBrandVivo() {
        return is("vivo");
    }
}
