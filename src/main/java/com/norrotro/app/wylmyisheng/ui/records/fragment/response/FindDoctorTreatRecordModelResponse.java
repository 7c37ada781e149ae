/*
 * Holds one treatment-record entry returned by the server, mostly as plain string fields with
 * getters and setters. Pthree receives a list of these entries. The two time getters turn null
 * into an empty string, and the other getters return their fields unchanged. A separate isNews
 * flag is changed only through setNews. The platform code in objThirdCode decides isWylm, isQsc,
 * isShowGraphic and isShowVideo, and each of these compares it by exact, case-sensitive string
 * match.
 */
package com.norrotro.app.wylmyisheng.ui.records.fragment.response;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

public class FindDoctorTreatRecordModelResponse extends BaseResponse {
    private String objId;
    private String objOrderNo;
    private String objPatiName;
    private String objNick;
    private String objFee;
    private String objStatus;
    private String objStartTime;
    private String objEndTime;
    private String objTreadTime;
    private String objPhotoUrl;
    private String objPatiSex;
    private String objPatiUserId;
    private String objThirdCode;
    private String objIsFuZhen;
    private String objBinLiIsSign;
    /**
     * Unlike the other yes/no style fields this is an int, so an entry that never had it set reads
     * as 0 rather than null.
     */
    private int objIsOvertime;
    /**
     * Typed as Object, so whatever value is stored here comes back untyped, and callers must check
     * or cast it before use.
     */
    private Object objEdate;
    private String objCountry;
    private String objRegiType;
    private String objOrgId;
    //处方编号集合
    private List<String> objChuFangCode;
    private String objPatiAge;

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getObjOrderNo() {
        return objOrderNo;
    }

    public void setObjOrderNo(String objOrderNo) {
        this.objOrderNo = objOrderNo;
    }

    public String getObjPatiName() {
        return objPatiName;
    }

    public void setObjPatiName(String objPatiName) {
        this.objPatiName = objPatiName;
    }

    public String getObjNick() {
        return objNick;
    }

    public void setObjNick(String objNick) {
        this.objNick = objNick;
    }

    public String getObjFee() {
        return objFee;
    }

    public void setObjFee(String objFee) {
        this.objFee = objFee;
    }

    public String getObjStatus() {
        return objStatus;
    }

    public void setObjStatus(String objStatus) {
        this.objStatus = objStatus;
    }

    public String getObjStartTime() {
        // Null comes back as an empty string, so display code can show or concatenate the value
        // without a null check. A real empty string from the server looks the same to callers.
        return objStartTime==null?"":objStartTime;
    }

    public void setObjStartTime(String objStartTime) {
        this.objStartTime = objStartTime;
    }

    public String getObjEndTime() {
        // Same null-to-empty rule as the start time, so both ends of a time range can be joined
        // without a null check.
        return objEndTime==null?"":objEndTime;
    }

    public void setObjEndTime(String objEndTime) {
        this.objEndTime = objEndTime;
    }

    public String getObjTreadTime() {
        return objTreadTime;
    }

    public void setObjTreadTime(String objTreadTime) {
        this.objTreadTime = objTreadTime;
    }

    public String getObjPhotoUrl() {
        return objPhotoUrl;
    }

    public void setObjPhotoUrl(String objPhotoUrl) {
        this.objPhotoUrl = objPhotoUrl;
    }

    public String getObjPatiSex() {
        return objPatiSex;
    }

    public void setObjPatiSex(String objPatiSex) {
        this.objPatiSex = objPatiSex;
    }


    public String getObjThirdCode() {
        return objThirdCode;
    }

    public void setObjThirdCode(String objThirdCode) {
        this.objThirdCode = objThirdCode;
    }

    public String getObjPatiUserId() {
        return objPatiUserId;
    }

    public void setObjPatiUserId(String objPatiUserId) {
        this.objPatiUserId = objPatiUserId;
    }

    public String getObjPatiAge() {
        return objPatiAge;
    }

    public void setObjPatiAge(String objPatiAge) {
        this.objPatiAge = objPatiAge;
    }

    public String getObjIsFuZhen() {
        return objIsFuZhen;
    }

    public void setObjIsFuZhen(String objIsFuZhen) {
        this.objIsFuZhen = objIsFuZhen;
    }

    public String getObjBinLiIsSign() {
        return objBinLiIsSign;
    }

    public void setObjBinLiIsSign(String objBinLiIsSign) {
        this.objBinLiIsSign = objBinLiIsSign;
    }

    public int getObjIsOvertime() {
        return objIsOvertime;
    }

    public void setObjIsOvertime(int objIsOvertime) {
        this.objIsOvertime = objIsOvertime;
    }

    public Object getObjEdate() {
        return objEdate;
    }

    public void setObjEdate(Object objEdate) {
        this.objEdate = objEdate;
    }

    public String getObjCountry() {
        return objCountry;
    }

    public void setObjCountry(String objCountry) {
        this.objCountry = objCountry;
    }


    public String getObjRegiType() {
        return objRegiType;
    }

    public void setObjRegiType(String objRegiType) {
        this.objRegiType = objRegiType;
    }

    public String getObjOrgId() {
        return objOrgId;
    }

    public void setObjOrgId(String objOrgId) {
        this.objOrgId = objOrgId;
    }


    public List<String> getObjChuFangCode() {
        return objChuFangCode;
    }

    public void setObjChuFangCode(List<String> objChuFangCode) {
        this.objChuFangCode = objChuFangCode;
    }

    /**展示新旧条目UI的标志*/
    private boolean isNews = false;

    public boolean isNews() {
        return isNews;
    }

    public void setNews(boolean news) {
        isNews = news;
    }

    /** 平台代码是否是wylm */
    public boolean isWylm() {
        // True only for exactly "wylm". A null code, or any difference in case such as "WYLM",
        // gives false.
        return getObjThirdCode() != null&&"wylm".equals(getObjThirdCode());
    }

    /**
     * 判断平台代码是否是qsc
     * @return qsc返回true  否则返回false
     */
    public boolean isQsc(){
        // Reads the field directly, while isWylm goes through the getter. Both give the same
        // result because getObjThirdCode returns the field unchanged.
        return (objThirdCode != null && "qsc".equals(objThirdCode));
    }

    /**
     * 图文报告判断条件
     */
    public boolean isShowGraphic() {
        // The graphic report is shown only for "qsc" or "jzyy". A null code and every other code
        // fall through to false.
        if (objThirdCode != null) {
            if ("qsc".equals(objThirdCode)) {
                return true;
            }else if ("jzyy".equals(objThirdCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 视频报告判断条件
     */
    public boolean isShowVideo() {
        // The video report is hidden only for "qsc". "jzyy", a null code and any other code all
        // return true. Together with isShowGraphic this gives: "qsc" shows graphic only, "jzyy"
        // shows both, and "wylm" shows video only.
        if (objThirdCode != null) {
            if ("qsc".equals(objThirdCode)) {
                return false;
            }else if ("jzyy".equals(objThirdCode)) {
                return true;
            }
        }
        return true;
    }
}
