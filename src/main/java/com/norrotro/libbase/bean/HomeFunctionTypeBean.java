package com.norrotro.libbase.bean;

/**
 * desc：诊所首页功能入口类型bean
 */
public class HomeFunctionTypeBean {

    /**
     * 开签署流程
     */
    public static final int HOME_FUNCTION_SIGNATURE_TYPE = 11;
    /**
     * 开班管理
     */
    public static final int HOME_FUNCTION_SHIFT_MANAGEMENT_TYPE = 12;
    /**
     * 上线就诊
     */
    public static final int HOME_FUNCTION_ON_LINE_TYPE = 13;
    /**
     * 上线视频
     */
    public static final int HOME_FUNCTION_ON_VIDEO_TYPE = 14;
    /**
     * 揭榜列表
     */
    public static final int HOME_FUNCTION_UNVEILING_LIST_TYPE = 21;
    /**
     * 简易诊所
     */
    public static final int HOME_FUNCTION_SIMPLE_CLINIC_TYPE = 22;
    /**
     * 韩文处方
     */
    public static final int HOME_FUNCTION_SOUTH_KOREAN_COPY_TYPE = 23;
    /**
     * 关注患者
     */
    public static final int HOME_FUNCTION_MY_PATIENT_TYPE = 24;
    /**
     * 快问快诊
     */
    public static final int HOME_FUNCTION_QUICK_CONSULTATION_TYPE = 25;

}
