/*
 * Holds one page of a doctor's patients plus the total, which lets a caller tell when paging is
 * done. For example, a total of 45 with 20 rows per page needs 3 pages. Each ResultBean row is
 * read-only apart from two flags, check and canSelect, which callers can set. Tags come as
 * PfdsCrowdCategoryListBean items that hold only a short name.
 */
package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

/**
 * One page of the doctor's patients (getPatFamilyDoctorShipList); total counts all pages.
 */
public class GetPatFamilyDoctorShipListResponse extends BaseResponse {

    private int total;
    private List<ResultBean> result;

    public int getTotal() {
        return total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * A patient under the doctor's family care; id is the relationship id.
     */
    public static class ResultBean extends BaseResponse {

        private String id;
        private String patUserId;
        private String patientName;
        private String patientGender;
        private String patientBirthday;
        private String patientPhotoUrl;
        private String contactAddress;
        private String lastFollowUpTime;
        private List<PfdsCrowdCategoryListBean> patCrowdCategoryList;
        /**
         * Starts false. setCheck marks the row as picked, and the value lives only in this object.
         */
        private boolean check;
        /**
         * Starts true through the field initializer, so a row stays selectable until
         * setCanSelect(false) is called. check and canSelect are independent, so a row can be
         * checked yet not selectable.
         */
        private boolean canSelect = true;

        public String getId() {
            return id;
        }

        public String getPatUserId() {
            return patUserId;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getPatientGender() {
            return patientGender;
        }

        public String getPatientBirthday() {
            return patientBirthday;
        }

        public String getPatientPhotoUrl() {
            return patientPhotoUrl;
        }

        public String getContactAddress() {
            return contactAddress;
        }

        public String getLastFollowUpTime() {
            return lastFollowUpTime;
        }

        public List<PfdsCrowdCategoryListBean> getPatCrowdCategoryList() {
            return patCrowdCategoryList;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isCanSelect() {
            return canSelect;
        }

        public void setCanSelect(boolean canSelect) {
            this.canSelect = canSelect;
        }
    }

    /**
     * A crowd category tag of a patient.
     */
    public static class PfdsCrowdCategoryListBean extends BaseResponse {

        private String shortName;

        public String getShortName() {
            return shortName;
        }
    }
}
