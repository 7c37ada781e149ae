package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;
import java.util.List;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class GetSingleFollowUpRecordResponse extends BaseResponse {
    private FollowRecordVoBean followRecordVo;
    private List<SympBean> sympList;

    public FollowRecordVoBean getFollowRecordVo() {
        return followRecordVo;
    }

    public void setFollowRecordVo(FollowRecordVoBean followRecordVo) {
        this.followRecordVo = followRecordVo;
    }

    public List<SympBean> getSympList() {
        return sympList;
    }

    public void setSympList(List<SympBean> sympList) {
        this.sympList = sympList;
    }

    public static class FollowRecordVoBean {
        private String bloodfat;
        private String bpd;
        private String code;
        private String content;
        private String createTime;
        private String deptName;
        private String docUserId;
        private String duration;
        private String glu;
        private String id;
        private String imgUrl;
        private String isTong;
        private String method;
        private String orgId;
        private String patAddress;
        private String patAge;
        private String patBirthday;
        private String patCrowdCategory;
        private String patName;
        private String patPhone;
        private String patSex;
        private String patiUserId;
        private String phoneRecordId;
        private String sbp;
        private String startTime;

        public String getBloodfat() {
            return bloodfat;
        }

        public void setBloodfat(String bloodfat) {
            this.bloodfat = bloodfat;
        }

        public String getBpd() {
            return bpd;
        }

        public void setBpd(String bpd) {
            this.bpd = bpd;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getDocUserId() {
            return docUserId;
        }

        public void setDocUserId(String docUserId) {
            this.docUserId = docUserId;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getGlu() {
            return glu;
        }

        public void setGlu(String glu) {
            this.glu = glu;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getIsTong() {
            return isTong;
        }

        public void setIsTong(String isTong) {
            this.isTong = isTong;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getPatAddress() {
            return patAddress;
        }

        public void setPatAddress(String patAddress) {
            this.patAddress = patAddress;
        }

        public String getPatAge() {
            return patAge;
        }

        public void setPatAge(String patAge) {
            this.patAge = patAge;
        }

        public String getPatBirthday() {
            return patBirthday;
        }

        public void setPatBirthday(String patBirthday) {
            this.patBirthday = patBirthday;
        }

        public String getPatCrowdCategory() {
            return patCrowdCategory;
        }

        public void setPatCrowdCategory(String patCrowdCategory) {
            this.patCrowdCategory = patCrowdCategory;
        }

        public String getPatName() {
            return patName;
        }

        public void setPatName(String patName) {
            this.patName = patName;
        }

        public String getPatPhone() {
            return patPhone;
        }

        public void setPatPhone(String patPhone) {
            this.patPhone = patPhone;
        }

        public String getPatSex() {
            return patSex;
        }

        public void setPatSex(String patSex) {
            this.patSex = patSex;
        }

        public String getPatiUserId() {
            return patiUserId;
        }

        public void setPatiUserId(String patiUserId) {
            this.patiUserId = patiUserId;
        }

        public String getPhoneRecordId() {
            return phoneRecordId;
        }

        public void setPhoneRecordId(String phoneRecordId) {
            this.phoneRecordId = phoneRecordId;
        }

        public String getSbp() {
            return sbp;
        }

        public void setSbp(String sbp) {
            this.sbp = sbp;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

    public static class SympBean {
        private String symptomId;
        private String symptomName;

        public String getSymptomId() {
            return symptomId;
        }

        public void setSymptomId(String symptomId) {
            this.symptomId = symptomId;
        }

        public String getSymptomName() {
            return symptomName;
        }

        public void setSymptomName(String symptomName) {
            this.symptomName = symptomName;
        }
    }
}
