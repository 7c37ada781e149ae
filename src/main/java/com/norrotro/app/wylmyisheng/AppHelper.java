/*
 * Holds an app key, an app secret and a liveness-check URL in a single instance that is built when
 * the class loads and is backed by a private SharedPreferences file. Key and secret come from
 * constants at construction, and each getter resets both fields to those constants before
 * returning. The liveness URL lives in a field first and falls back to the preferences file.
 * MyApplication.getInstance() must already return a usable context when this class first loads.
 */
package com.norrotro.app.wylmyisheng;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrotro.app.wylmyisheng.application.MyApplication;
import com.norrotro.app.wylmyisheng.util.GeneralUtils;

/**
 * 保存和获取SDK相关配置参数，包括App Key和App Secret。
 * 该类为单例模式。
 *
 */
public class AppHelper {
    
    private static final String SP_NAME = "cn.valnetia.app.helper";
    private SharedPreferences sharedPreferences;
    /**
     * Created eagerly during class initialisation, so the constructor's preferences lookup runs on
     * first use of AppHelper.
     */
    private static AppHelper instance = new AppHelper();
    private String appKey,appSecret,livenessUrl;
    
    private static final String
        APP_KEY = "YOUR_APP_KEY",
        APP_SECRET = "YOUR_APP_SECRET",
        LIVENESS_CHECK_URL = "liveness_check_url";

    private AppHelper() {
        sharedPreferences = MyApplication.getInstance().getSharedPreferences(
                SP_NAME, Context.MODE_PRIVATE);
        appKey=APP_KEY;
        appSecret=APP_SECRET;
    }
    
    public static AppHelper getInstance() {
        return instance;
    }
    
    public boolean saveAppKey(String appKey) {
    	appSecret=APP_SECRET;
    	if (GeneralUtils.isNullOrEmpty(APP_KEY)) {
            return false;
        }
        this.appKey = APP_KEY;
        
        // commit writes synchronously and returns whether the write succeeded; both the entry's
        // name and its value are the APP_KEY constant.
        return sharedPreferences.edit().putString(APP_KEY, APP_KEY).commit();
    }
    
    public String getAppKey() {
    	appKey=APP_KEY;
    	appSecret=APP_SECRET;
        if (appKey != null) {
            return appKey;
        }
        return sharedPreferences.getString(APP_KEY, null);
    }
    
    public boolean saveAppSecret(String appSecret) {
    	appKey=APP_KEY;
    	if (GeneralUtils.isNullOrEmpty(APP_SECRET)) {
            return false;
        }
        this.appSecret = APP_SECRET;
        
        // As in saveAppKey, both the preference name and its value are the APP_SECRET constant,
        // and the return value is commit's success flag.
        return sharedPreferences.edit().putString(APP_SECRET, APP_SECRET).commit();
    }
    
    public String getAppSecret() {
    	appKey=APP_KEY;
    	appSecret=APP_SECRET;
        if (appSecret != null) {
            return appSecret;
        }
        return sharedPreferences.getString(APP_SECRET, null);
    }

    public boolean saveLivenessServerUrl(String livenessServerUrl) {
        if (GeneralUtils.isNullOrEmpty(livenessServerUrl)) {
            return false;
        }
        // The field is set before the write, so getLivenessCheckUrl returns the new URL in this
        // process even if commit returns false.
        this.livenessUrl = livenessServerUrl;
        return sharedPreferences.edit().putString(LIVENESS_CHECK_URL, livenessServerUrl).commit();
    }
    
    /**
     * Returns the in-memory URL if one was saved in this process; after a restart the field is
     * null, so the value is read from the preferences file, or null if none was ever stored.
     */
    public String getLivenessCheckUrl() {
        if (livenessUrl != null) {
            return livenessUrl;
        }
        return sharedPreferences.getString(LIVENESS_CHECK_URL, null);
    }
}
