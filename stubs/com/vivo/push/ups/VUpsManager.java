// Stand-in for vivo push (com.vivo.push.ups.VUpsManager): no vivo push service on this host; calls answer with a failure code and no token.
package com.vivo.push.ups;

import android.content.Context;

public class VUpsManager {
    private static final int NOT_SUPPORTED = 101;
    private static final VUpsManager INSTANCE = new VUpsManager();

    private VUpsManager() {
    }

    public static VUpsManager getInstance() {
        return INSTANCE;
    }

    public void turnOnPush(Context context, UPSTurnCallback callback) {
        if (callback != null) {
            callback.onResult(new CodeResult(NOT_SUPPORTED));
        }
    }

    public void registerToken(Context context, String appId, String appKey, String appSecret,
                              UPSRegisterCallback callback) {
        if (callback != null) {
            callback.onResult(new TokenResult(NOT_SUPPORTED, null));
        }
    }
}
