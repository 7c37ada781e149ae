/*
 * Null-safe emptiness checks: a null collection counts as empty, so isNoEmpty(null) is false.
 */
package com.norrotro.libbase.utils;

import java.util.Collection;

/**
 * Null-safe emptiness checks for lists.
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNoEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
