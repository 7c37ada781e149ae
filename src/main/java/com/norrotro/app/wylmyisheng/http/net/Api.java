/*
 * Lazily creates and caches one Retrofit proxy per service interface, bound to base URLs read from
 * NetConfig. Each getter builds its proxy on the first call under a lock on Api.class and returns
 * the cached instance afterwards.
 */
package com.norrotro.app.wylmyisheng.http.net;

import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.libbase.http.common.NetConfig;

public class Api {
    /**
     * Evaluated once during class initialization, so later NetConfig changes never reach these
     * constants or the proxies already built from them.
     */
    public static final String API_BASE_URL = NetConfig.getServerUrl();
    public static final String Wylm_SingaTrueServer = NetConfig.getSignatureUrl();          //签章服务

    public static final String API_TUI_KUI_URL = NetConfig.getTuiKitUrl();                           //腾讯CHAT

    public static final String Wylm_ShareServer = NetConfig.getShareUrl();                           //扩展分享


    /**
     * volatile lets a reader outside the lock see a fully built proxy.
     */
    private static volatile MyService RxbService;
    private static volatile DoctorStationService  service;
    private static volatile WapPatService wapPatService;//推kit 服务
    private static ShareService shareService;


    /**
     * 用户服务
     */
    public static MyService getRxbService() {
        if (RxbService == null) {
            synchronized (Api.class) {
                // Rechecked under the lock so that two threads racing past the first check create
                // only one proxy.
                if (RxbService == null) {
                    RxbService = XApi.getInstance()
                            .getRetrofit(API_BASE_URL, true)
                            .create(MyService.class);
                }
            }
        }

        return RxbService;
    }


    /**
     * Uses the same base URL as getRxbService but builds a separate proxy for the workstation
     * endpoints.
     */
    public static DoctorStationService getService() {
        if (service == null) {
            synchronized (Api.class) {
                if (service == null) {
                    service = XApi.getInstance()
                            .getRetrofit(API_BASE_URL, true)
                            .create(DoctorStationService.class);
                }
            }
        }

        return service;
    }

    /**
     * 腾讯chat服务
     */
    public static WapPatService getWapPatService() {
        if (wapPatService == null) {
            synchronized (Api.class) {
                if (wapPatService == null) {
                    wapPatService = XApi.getInstance()
                            .getRetrofit(API_TUI_KUI_URL, true)
                            .create(WapPatService.class);
                }
            }
        }

        return wapPatService;
    }



}
