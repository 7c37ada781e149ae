package com.norrotro.libbase.code;

/**
 * desc：网络请求码类
 * use：定义一些网络请求常用的状态码
 */
public class NetworkRequestCode {

    /** 网络请求成功编码 */
    public static final String NETWORK_REQUEST_OK_CODE = "200";
}
