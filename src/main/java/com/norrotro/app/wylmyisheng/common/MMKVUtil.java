/*
 * Wraps static calls to the MMKV key-value store. Most methods read or write the default instance,
 * while the two system methods use a separate instance with the ID "system". Each read takes a
 * fallback value that is returned when the key is missing. saveValue is overloaded for strings and
 * booleans.
 */
package com.norrotro.app.wylmyisheng.common;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

public class MMKVUtil {

    public static void saveValue(String key, String value){
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void saveIntValue(String key, int value){
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void deleteValue(String key){
        MMKV.defaultMMKV().removeValueForKey(key);
    }

    public static String getString(String key, String defaultValue){
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue){
        return MMKV.defaultMMKV().decodeInt(key, defaultValue);
    }

    public static String getString(String key){
        // Returns the empty string, not null, when the key is missing.
        return MMKV.defaultMMKV().decodeString(key, "");
    }

    /**
     * 读取布尔型数据
     */
    public static boolean getBoolean(String key){
        // A missing key reads as false.
        return MMKV.defaultMMKV().decodeBool(key,false);
    }

    /**
     * 保存布尔型数据
     */
    public static void saveValue(String key, boolean value){
        MMKV.defaultMMKV().encode(key,value);
    }

    /**
     * 保存对象
     */
    public static void saveObject(String key, Parcelable secretKey){
        MMKV.defaultMMKV().encode(key,secretKey);
    }

    /**
     * 取出对象
     */
    public static Object getObject(String key, Class mClass){
        return MMKV.defaultMMKV().decodeParcelable(key,mClass);
    }

    /**
     * 清除本地存储的用户配置信息
     */

    public static void clearAllValue(){
       // Clears only the default instance, so values written through saveValueSystem remain.
       MMKV.defaultMMKV().clearAll();
    }

    /**
     * 保存系统相关
     */
    public static void saveValueSystem(String key, int value){
        // The "system" instance is separate from the default one, so a key here does not clash
        // with the same key in the default instance.
        MMKV.mmkvWithID("system").encode(key,value);
    }



    /**
     * 取出系统相关
     * @param key
     * @param defaultValue
     * @return
     */
    public static int getValueSystem(String key, int defaultValue){
        return MMKV.mmkvWithID("system").decodeInt(key, defaultValue);
    }
}
