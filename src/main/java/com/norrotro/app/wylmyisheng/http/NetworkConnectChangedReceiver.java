/*
 * Turns each connectivity broadcast into one NetworkChangeEvent on the default EventBus: true when
 * some network is connected, false otherwise. Below Lollipop it checks the Wi‑Fi and mobile
 * NetworkInfo entries directly. From Lollipop on it scans every network the ConnectivityManager
 * reports and stops at the first connected one.
 */
package com.norrotro.app.wylmyisheng.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.norrotro.libbase.http.NetworkChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * DESC ：网路状态广播接收器
 */

public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    private static final String TAG = "NetworkConnectChanged";

    @Override
    public void onReceive(Context context, Intent intent) {
        // getAllNetworks and getNetworkInfo(Network) exist only from API 21, so older devices use
        // the per-type lookups instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager connectionManager = (ConnectivityManager)context.getSystemService
                    (Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWifi = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNInfo = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // The mobile entry is null-checked, so a device without cellular support counts as
            // mobile disconnected.
            boolean mobileConnected = mobileNInfo != null && mobileNInfo.isConnected();

            // The first three branches all post true; only the case with neither Wi‑Fi nor mobile
            // connected posts false.
            if (mWifi.isConnected() && mobileConnected) {
                EventBus.getDefault().post(new NetworkChangeEvent(true));
            } else if (mWifi.isConnected() && !mobileConnected) {
                //wifi已连接
                EventBus.getDefault().post(new NetworkChangeEvent(true));
            } else if (!mWifi.isConnected() && mobileConnected) {
                //移动网络已连接
                EventBus.getDefault().post(new NetworkChangeEvent(true));
            } else {
                //未指定网络
                EventBus.getDefault().post(new NetworkChangeEvent(false));
            }

        } else {
            ConnectivityManager connectionManager = (ConnectivityManager)context.getSystemService
                    (Context.CONNECTIVITY_SERVICE);
            Network[] allNetworks = connectionManager.getAllNetworks();

            for (int i = 0; i < allNetworks.length; i++) {
                NetworkInfo networkInfo = connectionManager.getNetworkInfo(allNetworks[i]);

                // Returning on the first connected entry posts exactly one event per broadcast,
                // even when several networks are up.
                if (networkInfo != null && networkInfo.isConnected()) {
                    EventBus.getDefault().post(new NetworkChangeEvent(true));
                    return;
                }
            }
            // Reached when no entry is connected, including when getAllNetworks returns an empty
            // array.
            EventBus.getDefault().post(new NetworkChangeEvent(false));
        }
    }
}
