/*
 * Holds the lookup result for one registered patient: user id, name, gender, phone, a province,
 * city and district address, and the categories already assigned. The fields have getters only, so
 * this class never changes a value after it is filled.
 */
package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

/**
 * A registered patient found by ID card number (checkPatIsRegisteredReturnInfo).
 */
public class CheckPatRegisterInfoResponse extends BaseResponse {

    private String userId;
    private String patientName;
    private String patientGender;
    private String phoneNumber;
    private String currProvince;
    private String currCity;
    private String currDistrict;
    private String contactAddress;
    /**
     * This class never fills the list, so callers must check it for null before iterating.
     */
    private List<PatCrowdCategoryListBean> patCrowdCategoryList;

    public String getUserId() {
        return userId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCurrProvince() {
        return currProvince;
    }

    public String getCurrCity() {
        return currCity;
    }

    public String getCurrDistrict() {
        return currDistrict;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public List<PatCrowdCategoryListBean> getPatCrowdCategoryList() {
        return patCrowdCategoryList;
    }

    /**
     * A crowd category the patient already has.
     */
    public static class PatCrowdCategoryListBean extends BaseResponse {

        /**
         * Has the same three fields as CrowdCategoryResponse but no check flag, so the two types
         * are not interchangeable.
         */
        private String id;
        private String name;
        private String shortName;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShortName() {
            return shortName;
        }
    }
}
