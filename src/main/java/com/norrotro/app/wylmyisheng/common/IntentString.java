/*
 * Holds two public static string keys, "key" and "title", for shared use.
 */
package com.norrotro.app.wylmyisheng.common;

/**
 * Description :意图的Key定义
 */

public class IntentString {

    public static String KEY = "key";
    public static String TITLE = "title";
}
