// Stand-in for Heytap/OPPO push (com.heytap.msp.push): no OPPO push service on this host; registration reports a failure code and no register id.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    private static final int NOT_SUPPORTED = -1;

    public static void init(Context context, boolean needLog) {
    }

    public static void register(Context context, String appKey, String appSecret,
                                ICallBackResultService callback) {
        if (callback != null) {
            callback.onRegister(NOT_SUPPORTED, "push service not available");
        }
    }

    public static void requestNotificationPermission() {
    }
}
