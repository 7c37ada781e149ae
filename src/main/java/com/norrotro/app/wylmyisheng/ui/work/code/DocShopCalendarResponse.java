package com.norrotro.app.wylmyisheng.ui.work.code;

import com.norrotro.libbase.base.BaseResponse;

/**
 * 描述:专业问询日历的响应实体
 *
 */
public class DocShopCalendarResponse extends BaseResponse {
//    is_video [服务类型 int（0：图文问询；1：视频问询）]
//    buess_id [服务id String]
//    buess_name [服务类型 String]
//    start_time [开始时间 String]
//    end_time [结束时间 String]
//    buess_status [订单状态  String	（1：有效订单；2：已退款）]
//    patient_user_id [用户id String]
//    patient_name [用户姓名  String 有子女填写（-1 没有子女信息，则显示格式不做处理）]
//    patient_sex [性别 String 值（1：表示男；2：表示女）]
//    patient_age [年龄 String]
//    patient_city [城市 String]
//    faq_state [问诊状态 String (0:待接诊; 1:开放录音; 2:医生接诊; 3:患者不在线; 4:医生未接诊; 21:完结（确认完成）; 22:完结（系统结束）; 23:完结（确认退款）; 24:完结（未支付） 25:完结（无回复）]

    //type 类型 type=1图文问询，type=2视频问询
    private int type;
    //服务id
    private String buessId;
    //服务业务名称
    private String buessName;
    //服务开始时间
    private String startTime;
    //服务结束时间
    private String endTime;
    //服务订单状态  String	（1：有效订单；2：已退款）
    private String buessStatus;
    //就诊人id
    private String patientUserId;
    //就诊人姓名“-1”表示没有子女信息
    private String patientName;
    //性别 String 值（1：表示男；2：表示女）
    private String patientSex;
    //就诊人年龄
    private String patientAge;
    //就诊人所在市区
    private String patientCity;
    //问诊状态 String  (0:待接诊;1:开放录音  2:医生接诊  3:患者不在线 4:医生未接诊 21:完结（确认完成）22:完结（系统结束） 23:完结（确认退款）24:完结（未支付）25:完结（无回复）)
    //问诊状态 是否进入房间  0:待接诊  21:完结（确认完成） 22:完结（系统结束） 24:完结（未支付）25:完结（无回复）
    private String faqState;
    //咨询编号
    private String consulationcode;

    /**
     * type is a plain int, so an unset value reads as 0, which is neither 1 nor 2.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBuessId() {
        return buessId;
    }

    public void setBuessId(String buessId) {
        this.buessId = buessId;
    }

    public String getBuessName() {
        return buessName;
    }

    public void setBuessName(String buessName) {
        this.buessName = buessName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Like faqState, this order status is a String code ("1" valid, "2" refunded) and may be null.
     */
    public String getBuessStatus() {
        return buessStatus;
    }

    public void setBuessStatus(String buessStatus) {
        this.buessStatus = buessStatus;
    }

    public String getPatientUserId() {
        return patientUserId;
    }

    public void setPatientUserId(String patientUserId) {
        this.patientUserId = patientUserId;
    }

    /**
     * The name, sex, age and city getters return "" instead of null, so they can go straight into
     * text views. A patientName of "-1" (no child info) still comes back unchanged, and the caller
     * must compare against "-1".
     */
    public String getPatientName() {
        if(patientName==null){
            return "";
        }else{
            return patientName;
        }

    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    /**
     * The sex code stays a String ("1" male, "2" female). An empty string here means the value was
     * null.
     */
    public String getPatientSex() {
        if(patientSex == null)
        {
            return "";
        }else
        {
            return patientSex;
        }

    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getPatientAge() {
        if(patientAge==null){
            return "";
        }else
            return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientCity() {
        if(patientCity==null)
        {
            return "";
        }else
            return patientCity;
    }

    public void setPatientCity(String patientCity) {
        this.patientCity = patientCity;
    }

    /**
     * This getter has no "" default and may return null. The status is a String code such as "0"
     * or "21", so compare with equals on strings, not as ints.
     */
    public String getFaqState() {
        return faqState;
    }

    public void setFaqState(String faqState) {
        this.faqState = faqState;
    }

    public String getConsulationcode() {
        return consulationcode;
    }

    public void setConsulationcode(String consulationcode) {
        this.consulationcode = consulationcode;
    }
}
