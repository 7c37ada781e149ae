/*
 * Treats null, empty and whitespace-only strings alike, so "  " counts as empty.
 */
package com.norrotro.app.wylmyisheng.util;

/**
 * String checks.
 */
public class GeneralUtils {

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
