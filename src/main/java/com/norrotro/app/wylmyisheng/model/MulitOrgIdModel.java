/*
 * Carries two lists for one doctor: organisation entries, each pairing a hospital with a
 * department, and keyword entries. Both lists start null. The getters return the stored list
 * itself, not a copy, so a caller that adds to or clears a returned list changes this model.
 */
package com.norrotro.app.wylmyisheng.model;

import java.io.Serializable;
import java.util.List;

/**
 * The doctor's organisations (hospital and department) and keywords, as getDoctorOrgList returns them.
 */
public class MulitOrgIdModel implements Serializable {
    private List<DoctorOrgListBean> doctorOrgList;
    private List<DocKeyWordListBean> docKeyWordList;

    public List<DoctorOrgListBean> getDoctorOrgList() {
        return doctorOrgList;
    }

    public void setDoctorOrgList(List<DoctorOrgListBean> doctorOrgList) {
        this.doctorOrgList = doctorOrgList;
    }

    public List<DocKeyWordListBean> getDocKeyWordList() {
        return docKeyWordList;
    }

    public void setDocKeyWordList(List<DocKeyWordListBean> docKeyWordList) {
        this.docKeyWordList = docKeyWordList;
    }

    /**
     * Wraps one keyword string in an object so the keyword list holds entries rather than bare
     * strings.
     */
    public static class DocKeyWordListBean implements Serializable {
        private String keyword;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }

    /**
     * Each entry holds two id and name pairs, orgId with orgName and deptId with deptName. Nothing
     * here checks that an id matches its name or that the department belongs to the organisation.
     */
    public static class DoctorOrgListBean implements Serializable {
        private String deptId;
        private String deptName;
        private String orgId;
        private String orgName;

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }
    }
}
