/*
 * Holds one response record: a consultation code, patient name, gender and age, a start date
 * string and a list of per-doctor entries. Each entry carries identifiers for the doctor, hospital
 * and department, their display names, an integer status and a role string. Values are stored and
 * returned exactly as set, with no conversion or checking.
 */
package com.norrotro.app.wylmyisheng.http.model;

import java.util.List;

/**
 * 会诊通知单
 */
public class ConsultationNoticeModel extends BaseModel {

    /**
     * A single object rather than a list; null until set.
     */
    private ResultValueBean resultValue;

    public ResultValueBean getResultValue() {
        return resultValue;
    }

    public void setResultValue(ResultValueBean resultValue) {
        this.resultValue = resultValue;
    }

    /**
     * Field names here are all lower case (patiname, startdate), unlike the camel-case names in
     * ConsultationNoteModel, so the two beans cannot be swapped field for field.
     */
    public static class ResultValueBean {
        private String consulationcode;
        private String patiname;
        private String patigender;
        private String patiage;
        private String startdate;
        /**
         * Null until set and returned by reference, so an absent list (null) and an empty list
         * stay distinct states for callers.
         */
        private List<DoctorConsultationDtlsBean> doctorConsultationDtls;

        public String getConsulationcode() {
            return consulationcode;
        }

        public void setConsulationcode(String consulationcode) {
            this.consulationcode = consulationcode;
        }

        public String getPatiname() {
            return patiname;
        }

        public void setPatiname(String patiname) {
            this.patiname = patiname;
        }

        public String getPatigender() {
            return patigender;
        }

        public void setPatigender(String patigender) {
            this.patigender = patigender;
        }

        public String getPatiage() {
            return patiage;
        }

        public void setPatiage(String patiage) {
            this.patiage = patiage;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public List<DoctorConsultationDtlsBean> getDoctorConsultationDtls() {
            return doctorConsultationDtls;
        }

        public void setDoctorConsultationDtls(List<DoctorConsultationDtlsBean> doctorConsultationDtls) {
            this.doctorConsultationDtls = doctorConsultationDtls;
        }

        /**
         * Same fields as ConsultationNoteModel's entry plus a deptid string, but a distinct class,
         * so instances do not convert between the two.
         */
        public static class DoctorConsultationDtlsBean {
            private String id;
            private String mainid;
            private String attendee;
            private String deptname;
            private String hosname;
            private String doctortitlename;
            private String doctorid;
            private String hosid;
            /**
             * A primitive int, so an unset status reads 0 and cannot be distinguished from an
             * explicit 0.
             */
            private int constatus;
            /**
             * The department id is stored as a string next to deptname; nothing keeps the two
             * consistent.
             */
            private String deptid;
            private String conrole;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMainid() {
                return mainid;
            }

            public void setMainid(String mainid) {
                this.mainid = mainid;
            }

            public String getAttendee() {
                return attendee;
            }

            public void setAttendee(String attendee) {
                this.attendee = attendee;
            }

            public String getDeptname() {
                return deptname;
            }

            public void setDeptname(String deptname) {
                this.deptname = deptname;
            }

            public String getHosname() {
                return hosname;
            }

            public void setHosname(String hosname) {
                this.hosname = hosname;
            }

            public String getDoctortitlename() {
                return doctortitlename;
            }

            public void setDoctortitlename(String doctortitlename) {
                this.doctortitlename = doctortitlename;
            }

            public String getDoctorid() {
                return doctorid;
            }

            public void setDoctorid(String doctorid) {
                this.doctorid = doctorid;
            }

            public String getHosid() {
                return hosid;
            }

            public void setHosid(String hosid) {
                this.hosid = hosid;
            }

            public int getConstatus() {
                return constatus;
            }

            public void setConstatus(int constatus) {
                this.constatus = constatus;
            }

            public String getDeptid() {
                return deptid;
            }

            public void setDeptid(String deptid) {
                this.deptid = deptid;
            }

            public String getConrole() {
                return conrole;
            }

            public void setConrole(String conrole) {
                this.conrole = conrole;
            }
        }
    }
}
