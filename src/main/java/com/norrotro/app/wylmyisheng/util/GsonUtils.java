/*
 * Converts objects to JSON and parses JSON into a requested class through one Gson instance that
 * is created once and used by both methods.
 */
package com.norrotro.app.wylmyisheng.util;

import com.google.gson.Gson;

/**
 * JSON through one shared Gson.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
