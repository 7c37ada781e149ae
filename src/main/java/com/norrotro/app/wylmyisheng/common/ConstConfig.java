package com.norrotro.app.wylmyisheng.common;

/**
 * @Description: 常量配置
 */
public class ConstConfig {

    //分页
    public static int defaultPageSize = 20;


}
