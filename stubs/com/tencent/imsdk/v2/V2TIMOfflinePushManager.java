// Stand-in for the Tencent IM SDK (com.tencent.imsdk v2): offline push registration (kept; nothing is pushed here).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private V2TIMOfflinePushConfig config;

    V2TIMOfflinePushManager() {
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        this.config = config;
        LocalServer.ok(callback);
    }
}
