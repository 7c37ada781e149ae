package com.norrotro.libbase.utils;

import java.util.Map;

/**
 * Null-safe emptiness checks for maps.
 */
public class MapUtils {

    public static boolean isNoEmpty(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }
}
