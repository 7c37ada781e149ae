package com.norrotro.libbase.http.common;

/**
 * Addresses of the platform servers. All of them are read from one setting, the system property
 * {@value #PROPERTY_SERVER}, which points at the platform server on this machine; without it the
 * loopback default {@value #DEFAULT_SERVER} is used. Each getter reads the setting again, but
 * classes that copy a URL into a constant (Api) keep the value they saw first.
 */
public class NetConfig {
    public static final String PROPERTY_SERVER = "platform.server.url";
    public static final String DEFAULT_SERVER = "http://localhost:18080/";

    /**
     * Points every URL at the given server root, e.g. "http://localhost:18080/".
     */
    public static void setServerRoot(String url) {
        System.setProperty(PROPERTY_SERVER, url);
    }

    private static String root() {
        String url = System.getProperty(PROPERTY_SERVER);
        if (url == null || url.trim().isEmpty()) url = DEFAULT_SERVER;
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    /** Platform API (MyService, DoctorStationService). */
    public static String getServerUrl() {
        return root();
    }

    /** Signature server. */
    public static String getSignatureUrl() {
        return root();
    }

    /** Chat account server (WapPatService). */
    public static String getTuiKitUrl() {
        return root();
    }

    /** Share pages. */
    public static String getShareUrl() {
        return root();
    }

    /** Prefix for chat image paths. */
    public static String getWapPatUrl() {
        return root();
    }

    /** Prefix for image paths. */
    public static String getImageBaseUrl() {
        return root();
    }

    /** Prefix for download paths (app update). */
    public static String getBaseUrl() {
        return root();
    }

    /** H5 pages; callers append "/page". */
    public static String getH5Agree() {
        return root() + "h5";
    }

    public static boolean isDebug() {
        return true;
    }

    /** Selects the release chat application id. */
    public static boolean isIMRelease() {
        return false;
    }

    /** Selects the HuaWeiYun chat application id. */
    public static boolean isHuaWeiYun() {
        return false;
    }
}
