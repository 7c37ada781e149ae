/*
 * Wraps one nested ResultValueBean as the result value, beside the fields BaseModel provides. The
 * bean carries a record's text fields, its id and a signature flag, all as strings that stay null
 * until set.
 */
package com.norrotro.app.wylmyisheng.model;

import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import java.io.Serializable;

/**
 * Platform response: resultCode and resultMsg from BaseModel, and its resultValue.
 */
public class CaseModel extends BaseModel implements Serializable {
    /**
     * Null until set, so check it before reading any of the bean's fields.
     */
    private ResultValueBean resultValue;

    public ResultValueBean getResultValue() {
        return resultValue;
    }

    public void setResultValue(ResultValueBean resultValue) {
        this.resultValue = resultValue;
    }

    /**
     * Static nested, so instances stand alone without a CaseModel. Its fields match those of
     * AddOrUpdateDocMzemrRequest by name, except that issignatrue is only here and rid is only in
     * the request. Copying a loaded record into that request therefore needs rid supplied
     * separately.
     */
    public static class ResultValueBean implements Serializable {
        private String auxiliaryProcessing;
        private String chiefComplain;
        private String diagnosis;
        private String id;
        /**
         * Kept as a string spelled issignatrue, and its values are not checked here. Compare it
         * against the exact strings the platform sends, and allow for null.
         */
        private String issignatrue;
        private String medicalExamination;
        private String medicalHistory;
        private String medicalTreatment;

        public String getAuxiliaryProcessing() {
            return auxiliaryProcessing;
        }

        public void setAuxiliaryProcessing(String auxiliaryProcessing) {
            this.auxiliaryProcessing = auxiliaryProcessing;
        }

        public String getChiefComplain() {
            return chiefComplain;
        }

        public void setChiefComplain(String chiefComplain) {
            this.chiefComplain = chiefComplain;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public void setDiagnosis(String diagnosis) {
            this.diagnosis = diagnosis;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIssignatrue() {
            return issignatrue;
        }

        public void setIssignatrue(String issignatrue) {
            this.issignatrue = issignatrue;
        }

        public String getMedicalExamination() {
            return medicalExamination;
        }

        public void setMedicalExamination(String medicalExamination) {
            this.medicalExamination = medicalExamination;
        }

        public String getMedicalHistory() {
            return medicalHistory;
        }

        public void setMedicalHistory(String medicalHistory) {
            this.medicalHistory = medicalHistory;
        }

        public String getMedicalTreatment() {
            return medicalTreatment;
        }

        public void setMedicalTreatment(String medicalTreatment) {
            this.medicalTreatment = medicalTreatment;
        }
    }
}
