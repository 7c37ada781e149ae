/*
 * Holds one follow-up record in full. A FollowRecordVoBean carries the record's ids, patient
 * details, call method and times, recording id, image, sharing flag, notes and four measurement
 * fields, and a separate list of SympBean symptoms sits beside it. Every field is read-only and
 * kept as text, including ages, dates, durations and measurements, so callers must parse them if
 * they need numbers.
 */
package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

/**
 * One follow-up record with its symptoms (getSingleFollowUpRecord).
 */
public class GetSingleFollowUpRecordResponse extends BaseResponse {

    private FollowRecordVoBean followRecordVo;
    /**
     * The symptoms sit beside followRecordVo, not inside it, so a caller needs both getters for
     * the full record.
     */
    private List<SympBean> sympList;

    public FollowRecordVoBean getFollowRecordVo() {
        return followRecordVo;
    }

    public List<SympBean> getSympList() {
        return sympList;
    }

    /**
     * The follow-up record: method 1 voice, 2 phone, 3 video; isTong "1"/"0" when copied to members.
     */
    public static class FollowRecordVoBean extends BaseResponse {

        private String id;
        private String code;
        private String docUserId;
        private String orgId;
        private String deptName;
        /**
         * Spelled patiUserId here, while the other patient types use patUserId, so any mapping by
         * field name must use this spelling.
         */
        private String patiUserId;
        private String patName;
        private String patSex;
        private String patAge;
        private String patBirthday;
        private String patPhone;
        private String patAddress;
        /**
         * A single text value here, while GetPatFamilyDoctorShipListResponse and
         * CheckPatRegisterInfoResponse hold categories as lists.
         */
        private String patCrowdCategory;
        private String method;
        private String startTime;
        private String createTime;
        private String duration;
        /**
         * Only an id; this type carries no recording address.
         */
        private String phoneRecordId;
        private String imgUrl;
        /**
         * Compare as text with equals("1"), since "1" and "0" are strings and not numbers.
         */
        private String isTong;
        private String content;
        /**
         * sbp, bpd, glu and bloodfat are plain strings with no unit or parsing here, so a caller
         * that needs numbers must parse them and handle text that is not a number.
         */
        private String sbp;
        private String bpd;
        private String glu;
        private String bloodfat;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getDocUserId() {
            return docUserId;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getPatiUserId() {
            return patiUserId;
        }

        public String getPatName() {
            return patName;
        }

        public String getPatSex() {
            return patSex;
        }

        public String getPatAge() {
            return patAge;
        }

        public String getPatBirthday() {
            return patBirthday;
        }

        public String getPatPhone() {
            return patPhone;
        }

        public String getPatAddress() {
            return patAddress;
        }

        public String getPatCrowdCategory() {
            return patCrowdCategory;
        }

        public String getMethod() {
            return method;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDuration() {
            return duration;
        }

        public String getPhoneRecordId() {
            return phoneRecordId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIsTong() {
            return isTong;
        }

        public String getContent() {
            return content;
        }

        public String getSbp() {
            return sbp;
        }

        public String getBpd() {
            return bpd;
        }

        public String getGlu() {
            return glu;
        }

        public String getBloodfat() {
            return bloodfat;
        }
    }

    /**
     * A symptom registered with the follow-up.
     */
    public static class SympBean extends BaseResponse {

        /**
         * The id and name of one symptom; the record's symptom list is made of these.
         */
        private String symptomId;
        private String symptomName;

        public String getSymptomId() {
            return symptomId;
        }

        public String getSymptomName() {
            return symptomName;
        }
    }
}
