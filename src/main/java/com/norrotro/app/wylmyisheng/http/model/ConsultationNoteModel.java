/*
 * Holds one detail record rather than a list. The record has a patient name, gender and age, a
 * consultation code, dates and status, several free-text fields, and a list of per-doctor
 * participation entries. Each participation entry names a doctor with hospital, department and
 * title, plus an integer status and a role string. Every field except that integer status is a
 * string, including age and dates, so formatting and parsing stay with the code that reads these
 * objects. Getters return stored references directly, and nothing is filled in until set.
 */
package com.norrotro.app.wylmyisheng.http.model;

import java.util.List;

public class ConsultationNoteModel extends BaseModel {
    /**
     * A single object, not a list; it is null until setResultValue is called, so readers must
     * handle its absence.
     */
    private ResultValueBean resultValue;

    public ResultValueBean getResultValue() {
        return resultValue;
    }

    public void setResultValue(ResultValueBean resultValue) {
        this.resultValue = resultValue;
    }

    /**
     * Static nested type whose field names are camel case (patiName, patiGender), unlike the
     * all-lower-case names in ConsultationNoticeModel's bean, so the two are not interchangeable
     * field for field.
     */
    public static class ResultValueBean {
        /**
         * Named conId here, while the list record in AdministrationOneModel uses consId for its
         * consultation identifier.
         */
        private String conId;
        private String consCode;
        private String patiName;
        private String consShenqingDate;
        private String consStartDate;
        private String consStatus;
        private String patiGender;
        /**
         * Age is stored as a string, so no numeric range or format is enforced.
         */
        private String patiAge;
        private String recentPhyCond;
        /**
         * The text fields from recentPhyCond through consultconclusion are stored verbatim, with
         * no length, format or null checks.
         */
        private String docDiagolAdvice;
        private String inspectContent;
        private String purpose;
        private String expertadvice;
        private String consulationadvice;
        private String consultconclusion;
        /**
         * Null until set; the getter hands back the same list reference, so edits to it change
         * this bean.
         */
        private List<DoctorConsultationDtlsBean> doctorConsultationDtls;

        public String getConId() {
            return conId;
        }

        public void setConId(String conId) {
            this.conId = conId;
        }

        public String getConsCode() {
            return consCode;
        }

        public void setConsCode(String consCode) {
            this.consCode = consCode;
        }

        public String getPatiName() {
            return patiName;
        }

        public void setPatiName(String patiName) {
            this.patiName = patiName;
        }

        public String getConsShenqingDate() {
            return consShenqingDate;
        }

        public void setConsShenqingDate(String consShenqingDate) {
            this.consShenqingDate = consShenqingDate;
        }

        public String getConsStartDate() {
            return consStartDate;
        }

        public void setConsStartDate(String consStartDate) {
            this.consStartDate = consStartDate;
        }

        public String getConsStatus() {
            return consStatus;
        }

        public void setConsStatus(String consStatus) {
            this.consStatus = consStatus;
        }

        public String getPatiGender() {
            return patiGender;
        }

        public void setPatiGender(String patiGender) {
            this.patiGender = patiGender;
        }

        public String getPatiAge() {
            return patiAge;
        }

        public void setPatiAge(String patiAge) {
            this.patiAge = patiAge;
        }

        public String getRecentPhyCond() {
            return recentPhyCond;
        }

        public void setRecentPhyCond(String recentPhyCond) {
            this.recentPhyCond = recentPhyCond;
        }

        public String getDocDiagolAdvice() {
            return docDiagolAdvice;
        }

        public void setDocDiagolAdvice(String docDiagolAdvice) {
            this.docDiagolAdvice = docDiagolAdvice;
        }

        public String getInspectContent() {
            return inspectContent;
        }

        public void setInspectContent(String inspectContent) {
            this.inspectContent = inspectContent;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getExpertadvice() {
            return expertadvice;
        }

        public void setExpertadvice(String expertadvice) {
            this.expertadvice = expertadvice;
        }

        public String getConsulationadvice() {
            return consulationadvice;
        }

        public void setConsulationadvice(String consulationadvice) {
            this.consulationadvice = consulationadvice;
        }

        public String getConsultconclusion() {
            return consultconclusion;
        }

        public void setConsultconclusion(String consultconclusion) {
            this.consultconclusion = consultconclusion;
        }

        public List<DoctorConsultationDtlsBean> getDoctorConsultationDtls() {
            return doctorConsultationDtls;
        }

        public void setDoctorConsultationDtls(List<DoctorConsultationDtlsBean> doctorConsultationDtls) {
            this.doctorConsultationDtls = doctorConsultationDtls;
        }

        /**
         * A separate class from ConsultationNoticeModel's entry of the same simple name; this one
         * has no deptid field, so values cannot be assigned across the two types.
         */
        public static class DoctorConsultationDtlsBean {
            private String id;
            private String mainid;
            /**
             * attendee is kept apart from doctorid; neither is derived from or checked against the
             * other.
             */
            private String attendee;
            private String deptname;
            private String hosname;
            private String doctortitlename;
            private String doctorid;
            private String hosid;
            /**
             * The only primitive field: when unset it reads 0 rather than null, so a missing
             * status cannot be told apart from an explicit 0.
             */
            private int constatus;
            /**
             * The role string is kept as given; no set of allowed values is checked.
             */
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

            public String getConrole() {
                return conrole;
            }

            public void setConrole(String conrole) {
                this.conrole = conrole;
            }
        }
    }
}
