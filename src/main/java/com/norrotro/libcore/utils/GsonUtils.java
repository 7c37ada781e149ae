/*
 * Turns any object into JSON text through one Gson instance shared by every call.
 */
package com.norrotro.libcore.utils;

import com.google.gson.Gson;

/**
 * Objects to JSON text.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
