/*
 * Models a platform reply whose resultValue has three parts. A DocTreatrecordBean holds the doctor
 * and patient names, age, sex and sdate. A DrugmzemrBean holds body measures, nation, profession,
 * habits and the free-text descriptions, evaluation and plan. The third part is an isSign string.
 * BaseModel holds the status fields. Every value is a String stored and returned unchanged, and
 * every nested object starts null, so callers must check each level before reading fields.
 */
package com.norrotro.app.wylmyisheng.model;

import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import java.io.Serializable;

/**
 * Platform response: resultCode and resultMsg from BaseModel, and its resultValue.
 */
public class PharmacistUserBean extends BaseModel implements Serializable {
    private ResultValueBean resultValue;

    public ResultValueBean getResultValue() {
        return resultValue;
    }

    public void setResultValue(ResultValueBean resultValue) {
        this.resultValue = resultValue;
    }

    /**
     * Holds the two nested records side by side. Either one can be null on its own, so test each
     * before use.
     */
    public static class ResultValueBean implements Serializable {
        private DocTreatrecordBean docTreatrecord;
        private DrugmzemrBean drugmzemr;
        /**
         * isSign is a String, not a boolean, so tests on it compare text and must allow for null.
         */
        private String isSign;

        /**
         * Returns the nested record itself, so changes made through it show up in this bean.
         */
        public DocTreatrecordBean getDocTreatrecord() {
            return docTreatrecord;
        }

        public void setDocTreatrecord(DocTreatrecordBean docTreatrecord) {
            this.docTreatrecord = docTreatrecord;
        }

        public DrugmzemrBean getDrugmzemr() {
            return drugmzemr;
        }

        public void setDrugmzemr(DrugmzemrBean drugmzemr) {
            this.drugmzemr = drugmzemr;
        }

        public String getIsSign() {
            return isSign;
        }

        public void setIsSign(String isSign) {
            this.isSign = isSign;
        }

        /**
         * Holds the names, age and sex for one treatment record as plain text, each stored and
         * returned unchanged.
         */
        public static class DocTreatrecordBean implements Serializable {
            private String age;
            private String doctorname;
            private String patiname;
            /**
             * sdate is a String, so comparing or formatting it as a date needs parsing first.
             */
            private String sdate;
            private String sex;

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getDoctorname() {
                return doctorname;
            }

            public void setDoctorname(String doctorname) {
                this.doctorname = doctorname;
            }

            public String getPatiname() {
                return patiname;
            }

            public void setPatiname(String patiname) {
                this.patiname = patiname;
            }

            public String getSdate() {
                return sdate;
            }

            public void setSdate(String sdate) {
                this.sdate = sdate;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }
        }

        /**
         * All nine values, height and weight included, are Strings. Any measure has to be parsed
         * before use, and a missing one reads null, not 0.
         */
        public static class DrugmzemrBean implements Serializable {
            private String badhabits;
            private String evaluate;
            /**
             * Height holds text as sent; no unit or range is checked here.
             */
            private String height;
            private String nation;
            private String objectivedescription;
            private String profession;
            /**
             * The description, evaluate and treatmentplan fields hold free text of any length, and
             * nothing here trims or limits them.
             */
            private String subjectivedescription;
            private String treatmentplan;
            private String weight;

            public String getBadhabits() {
                return badhabits;
            }

            public void setBadhabits(String badhabits) {
                this.badhabits = badhabits;
            }

            public String getEvaluate() {
                return evaluate;
            }

            public void setEvaluate(String evaluate) {
                this.evaluate = evaluate;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getNation() {
                return nation;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }

            public String getObjectivedescription() {
                return objectivedescription;
            }

            public void setObjectivedescription(String objectivedescription) {
                this.objectivedescription = objectivedescription;
            }

            public String getProfession() {
                return profession;
            }

            public void setProfession(String profession) {
                this.profession = profession;
            }

            public String getSubjectivedescription() {
                return subjectivedescription;
            }

            public void setSubjectivedescription(String subjectivedescription) {
                this.subjectivedescription = subjectivedescription;
            }

            public String getTreatmentplan() {
                return treatmentplan;
            }

            public void setTreatmentplan(String treatmentplan) {
                this.treatmentplan = treatmentplan;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }
        }
    }
}
