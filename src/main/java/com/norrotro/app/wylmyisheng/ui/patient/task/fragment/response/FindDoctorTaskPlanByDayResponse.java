/*
 * Holds the reply for one day of a doctor's task plan: the shared fields of BaseResponse plus
 * three separate lists of plan entries, all with the same element type. The class has no logic.
 * Each getter returns the stored list or value as it is, and each setter replaces it. Entries in
 * the three lists are never checked against each other, so the same entry could appear in more
 * than one list.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task.fragment.response;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

/**
 * Any list that was never set stays null, so callers must check each list before they iterate over
 * it.
 */
public class FindDoctorTaskPlanByDayResponse extends BaseResponse {

    /**
     * DaiSuiFangList, YiSuiFangList and YiGuoQiList all use SuiFangListBean, so the same row code
     * can show an entry from any of the three lists.
     */
    private List<SuiFangListBean> DaiSuiFangList;
    private List<SuiFangListBean> YiSuiFangList;
    private List<SuiFangListBean> YiGuoQiList;

    /**
     * The getter returns the list reference itself, not a copy, so adding to or removing from the
     * returned list changes this response.
     */
    public List<SuiFangListBean> getDaiSuiFangList() {
        return DaiSuiFangList;
    }

    public void setDaiSuiFangList(List<SuiFangListBean> daiSuiFangList) {
        DaiSuiFangList = daiSuiFangList;
    }

    public List<SuiFangListBean> getYiSuiFangList() {
        return YiSuiFangList;
    }

    public void setYiSuiFangList(List<SuiFangListBean> yiSuiFangList) {
        YiSuiFangList = yiSuiFangList;
    }

    public List<SuiFangListBean> getYiGuoQiList() {
        return YiGuoQiList;
    }

    public void setYiGuoQiList(List<SuiFangListBean> yiGuoQiList) {
        YiGuoQiList = yiGuoQiList;
    }

    /**
     * One plan entry. It is a static nested class, so it can be created without an outer response
     * instance.
     */
    public static class SuiFangListBean {
        private String id;
        private String docuserId;
        private String userid;
        /**
         * plandate and createdate stay raw strings; no date parsing or format check happens here,
         * and parsing them is left to the caller.
         */
        private String plandate;
        private String planstate;
        /**
         * followid is typed Object, unlike the String ids around it, so readers must check its
         * runtime type before they cast it.
         */
        private Object followid;
        private String createdate;
        private String fduId;
        private String patientName;
        private String patientSex;
        /**
         * patientAge is a String, so code that needs the age as a number must parse it and handle
         * text that is not a number.
         */
        private String patientAge;
        private String taskName;
        private String patientPhotoUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * taskid is declared among the accessors, but it is an ordinary instance field like the
         * others and starts as null.
         */
        private String taskid;
        public String getTaskid() {
            return taskid;
        }

        public void setTaskid(String taskid) {
            this.taskid = taskid;
        }

        public String getDocuserId() {
            return docuserId;
        }

        public void setDocuserId(String docuserId) {
            this.docuserId = docuserId;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getPlandate() {
            return plandate;
        }

        public void setPlandate(String plandate) {
            this.plandate = plandate;
        }

        public String getPlanstate() {
            return planstate;
        }

        public void setPlanstate(String planstate) {
            this.planstate = planstate;
        }

        public Object getFollowid() {
            return followid;
        }

        public void setFollowid(Object followid) {
            this.followid = followid;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getFduId() {
            return fduId;
        }

        public void setFduId(String fduId) {
            this.fduId = fduId;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientSex() {
            return patientSex;
        }

        public void setPatientSex(String patientSex) {
            this.patientSex = patientSex;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getPatientPhotoUrl() {
            return patientPhotoUrl;
        }

        public void setPatientPhotoUrl(String patientPhotoUrl) {
            this.patientPhotoUrl = patientPhotoUrl;
        }
    }
}
