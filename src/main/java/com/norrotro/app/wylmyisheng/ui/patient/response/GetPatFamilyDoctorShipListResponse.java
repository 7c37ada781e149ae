package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;
import java.util.List;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class GetPatFamilyDoctorShipListResponse extends BaseResponse {
    private List<ResultBean> result;
    private String total;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public static class PfdsCrowdCategoryListBean {
        private String shortName;

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }
    }

    public static class ResultBean {
        private String contactAddress;
        private String id;
        private String lastFollowUpTime;
        private List<String> patCrowdCategoryList;
        private String patUserId;
        private String patientBirthday;
        private String patientGender;
        private String patientName;
        private String patientPhotoUrl;
        private boolean canSelect;
        private boolean check;

        public String getContactAddress() {
            return contactAddress;
        }

        public void setContactAddress(String contactAddress) {
            this.contactAddress = contactAddress;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLastFollowUpTime() {
            return lastFollowUpTime;
        }

        public void setLastFollowUpTime(String lastFollowUpTime) {
            this.lastFollowUpTime = lastFollowUpTime;
        }

        public List<String> getPatCrowdCategoryList() {
            return patCrowdCategoryList;
        }

        public void setPatCrowdCategoryList(List<String> patCrowdCategoryList) {
            this.patCrowdCategoryList = patCrowdCategoryList;
        }

        public String getPatUserId() {
            return patUserId;
        }

        public void setPatUserId(String patUserId) {
            this.patUserId = patUserId;
        }

        public String getPatientBirthday() {
            return patientBirthday;
        }

        public void setPatientBirthday(String patientBirthday) {
            this.patientBirthday = patientBirthday;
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

        public String getPatientPhotoUrl() {
            return patientPhotoUrl;
        }

        public void setPatientPhotoUrl(String patientPhotoUrl) {
            this.patientPhotoUrl = patientPhotoUrl;
        }

        public boolean isCanSelect() {
            return canSelect;
        }

        public void setCanSelect(boolean canSelect) {
            this.canSelect = canSelect;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
