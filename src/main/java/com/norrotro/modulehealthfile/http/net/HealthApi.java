package com.norrotro.modulehealthfile.http.net;

import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.libbase.http.common.NetConfig;
import com.norrotro.modulehealthfile.http.HealthFileService;

/**
 * The health file service, on the platform server URL from NetConfig. Built on first use and then
 * reused.
 */
public class HealthApi {
    public static final String API_BASE_URL = NetConfig.getServerUrl();
    public static final String Wylm_SingaTrueServer = NetConfig.getSignatureUrl();
    private static HealthFileService rxbService;

    public static HealthFileService getRxbService() {
        if (rxbService == null) {
            synchronized (HealthApi.class) {
                if (rxbService == null) {
                    rxbService = XApi.getInstance()
                            .getRetrofit(NetConfig.getServerUrl(), true)
                            .create(HealthFileService.class);
                }
            }
        }
        return rxbService;
    }
}
