package com.norrotro.app.wylmyisheng.common.util;

/**
 * Text helpers.
 */
public class CommonUtils {

    /** The text, or "" for null. */
    public static String getNullString(String text) {
        return text == null ? "" : text;
    }
}
