package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;
import java.util.List;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class CheckPatRegisterInfoResponse extends BaseResponse {
    private String contactAddress;
    private String currCity;
    private String currDistrict;
    private String currProvince;
    private List<PatCrowdCategoryListBean> patCrowdCategoryList;
    private String patientGender;
    private String patientName;
    private String phoneNumber;
    private String userId;

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getCurrCity() {
        return currCity;
    }

    public void setCurrCity(String currCity) {
        this.currCity = currCity;
    }

    public String getCurrDistrict() {
        return currDistrict;
    }

    public void setCurrDistrict(String currDistrict) {
        this.currDistrict = currDistrict;
    }

    public String getCurrProvince() {
        return currProvince;
    }

    public void setCurrProvince(String currProvince) {
        this.currProvince = currProvince;
    }

    public List<PatCrowdCategoryListBean> getPatCrowdCategoryList() {
        return patCrowdCategoryList;
    }

    public void setPatCrowdCategoryList(List<PatCrowdCategoryListBean> patCrowdCategoryList) {
        this.patCrowdCategoryList = patCrowdCategoryList;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static class PatCrowdCategoryListBean {
        private String id;
        private String name;
        private String shortName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }
    }
}
