/*
 * Carries the signed-in user's identity, role, status, session values and permission list as
 * string fields with paired getters and setters, and adds a toString for a short summary.
 */
package com.norrotro.app.wylmyisheng.http.model;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in doctor as the login call returns it (resultValue of MyService.login).
 */
public class UserInfo implements Serializable {
    private String userId;
    private String doctorId;
    private String doctorName;
    private String doctorTitle;
    private String userType;
    private String ispharmacist;
    private String status;
    /**
     * Has the same name as the sessionId parameter that several request classes here send, such as
     * ConsultationRoomRequest and UpdateDoctorTreatrecordStatusRequest.
     */
    private String sessionId;
    private String key;
    private String phoneNumber;
    private String idcard;
    /**
     * Permission entries as strings, null until set and stored as given. A caller holding the
     * returned list shares it with this object.
     */
    private List<String> permList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getIspharmacist() {
        return ispharmacist;
    }

    public void setIspharmacist(String ispharmacist) {
        this.ispharmacist = ispharmacist;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public List<String> getPermList() {
        return permList;
    }

    public void setPermList(List<String> permList) {
        this.permList = permList;
    }

    /**
     * Builds a one-line summary from six fields. A null field prints as the text null rather than
     * failing, because string concatenation converts it. doctorTitle, sessionId, key, phoneNumber,
     * idcard and permList are not included, so the summary leaves them out.
     */
    @Override
    public String toString() {
        return "UserInfo{userId=" + userId + ", doctorId=" + doctorId + ", doctorName=" + doctorName
                + ", userType=" + userType + ", ispharmacist=" + ispharmacist + ", status=" + status + "}";
    }
}
