/*
 * Collects one patient's lifestyle answers as strings and turns them into a name/value map through
 * getParams, its override of the BaseRequest method. The answers cover smoking, quitting smoking,
 * drinking, quitting drinking, diet, exercise and labour. Callers set the fields they have, then
 * call getParams, which reads the current values once and builds a fresh map. Only patientId is
 * always present; every other field appears under its own name only when StringUtils.isNoEmpty
 * accepts its value. No field depends on another here, so for example drinkYear is sent whether or
 * not drinkStatus is set.
 */
package com.norrotro.modulehealthfile.healthFile.fragment.request;

import com.norrotro.libbase.base.BaseRequest;
import com.norrotro.libbase.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 基本状况储存
 */
public class InsertGeneralInfoRequest extends BaseRequest {
    /**
     * getParams sends this without any check, so an unset id becomes the key patientId with a null
     * value.
     */
    private String patientId;
    private String smokingStatus;
    private String smokingNumber;
    private String smokingYear;
    private String quitSmokingStatus;
    private String quitSmokingYear;
    private String drinkStatus;
    private String drinkYear;
    /**
     * Sent under the bare key frequency. Unlike exerciseFrequency and labourFrequency it carries
     * no prefix, so code reading the map must not confuse this key with those two.
     */
    private String frequency;
    private String drinkType;
    private String drinkNumber;
    private String quitDrinkStatus;
    private String quitDrinkYear;
    /**
     * getParams uses the literal key eatStructrure with this exact spelling. Renaming the field
     * leaves the key unchanged, while editing the literal changes what is sent.
     */
    private String eatStructrure;
    private String eatHabits;
    private String eatGrease;
    private String eatType;
    private String exerciseStatus;
    private String exerciseStrength;
    private String exerciseFrequency;
    private String labourStatus;
    private String labourStrength;
    private String labourFrequency;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getSmokingStatus() {
        return smokingStatus;
    }

    public void setSmokingStatus(String smokingStatus) {
        this.smokingStatus = smokingStatus;
    }

    public String getSmokingNumber() {
        return smokingNumber;
    }

    public void setSmokingNumber(String smokingNumber) {
        this.smokingNumber = smokingNumber;
    }

    public String getSmokingYear() {
        return smokingYear;
    }

    public void setSmokingYear(String smokingYear) {
        this.smokingYear = smokingYear;
    }

    public String getQuitSmokingStatus() {
        return quitSmokingStatus;
    }

    public void setQuitSmokingStatus(String quitSmokingStatus) {
        this.quitSmokingStatus = quitSmokingStatus;
    }

    public String getQuitSmokingYear() {
        return quitSmokingYear;
    }

    public void setQuitSmokingYear(String quitSmokingYear) {
        this.quitSmokingYear = quitSmokingYear;
    }

    public String getDrinkStatus() {
        return drinkStatus;
    }

    public void setDrinkStatus(String drinkStatus) {
        this.drinkStatus = drinkStatus;
    }

    public String getDrinkYear() {
        return drinkYear;
    }

    public void setDrinkYear(String drinkYear) {
        this.drinkYear = drinkYear;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getDrinkType() {
        return drinkType;
    }

    public void setDrinkType(String drinkType) {
        this.drinkType = drinkType;
    }

    public String getDrinkNumber() {
        return drinkNumber;
    }

    public void setDrinkNumber(String drinkNumber) {
        this.drinkNumber = drinkNumber;
    }

    public String getQuitDrinkStatus() {
        return quitDrinkStatus;
    }

    public void setQuitDrinkStatus(String quitDrinkStatus) {
        this.quitDrinkStatus = quitDrinkStatus;
    }

    public String getQuitDrinkYear() {
        return quitDrinkYear;
    }

    public void setQuitDrinkYear(String quitDrinkYear) {
        this.quitDrinkYear = quitDrinkYear;
    }

    public String getEatStructrure() {
        return eatStructrure;
    }

    public void setEatStructrure(String eatStructrure) {
        this.eatStructrure = eatStructrure;
    }

    public String getEatHabits() {
        return eatHabits;
    }

    public void setEatHabits(String eatHabits) {
        this.eatHabits = eatHabits;
    }

    public String getEatGrease() {
        return eatGrease;
    }

    public void setEatGrease(String eatGrease) {
        this.eatGrease = eatGrease;
    }

    public String getEatType() {
        return eatType;
    }

    public void setEatType(String eatType) {
        this.eatType = eatType;
    }

    public String getExerciseStatus() {
        return exerciseStatus;
    }

    public void setExerciseStatus(String exerciseStatus) {
        this.exerciseStatus = exerciseStatus;
    }

    public String getExerciseStrength() {
        return exerciseStrength;
    }

    public void setExerciseStrength(String exerciseStrength) {
        this.exerciseStrength = exerciseStrength;
    }

    public String getExerciseFrequency() {
        return exerciseFrequency;
    }

    public void setExerciseFrequency(String exerciseFrequency) {
        this.exerciseFrequency = exerciseFrequency;
    }

    public String getLabourStatus() {
        return labourStatus;
    }

    public void setLabourStatus(String labourStatus) {
        this.labourStatus = labourStatus;
    }

    public String getLabourStrength() {
        return labourStrength;
    }

    public void setLabourStrength(String labourStrength) {
        this.labourStrength = labourStrength;
    }

    public String getLabourFrequency() {
        return labourFrequency;
    }

    public void setLabourFrequency(String labourFrequency) {
        this.labourFrequency = labourFrequency;
    }

    /**
     * Builds a new HashMap on each call from all 23 fields, with keys equal to the field names.
     * Twenty-two of the puts are guarded by StringUtils.isNoEmpty, so the map holds between 1 and
     * 23 entries.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params  = new HashMap<>();
        // No guard here: if patientId is null, the entry is still added with a null value.
        params.put("patientId",patientId);
        if(StringUtils.isNoEmpty(smokingStatus)){
            params.put("smokingStatus",smokingStatus);
        }
        if(StringUtils.isNoEmpty(smokingNumber)){
            params.put("smokingNumber",smokingNumber);
        }
        if(StringUtils.isNoEmpty(smokingYear)){
            params.put("smokingYear",smokingYear);
        }
        // quitSmokingYear is checked before quitSmokingStatus, the reverse of their field order.
        // Because HashMap keeps no insertion order, this ordering has no effect on the result.
        if(StringUtils.isNoEmpty(quitSmokingYear)){
            params.put("quitSmokingYear",quitSmokingYear);
        }
        if(StringUtils.isNoEmpty(quitSmokingStatus)){
            params.put("quitSmokingStatus",quitSmokingStatus);
        }
        // Example: with patientId, smokingStatus and drinkStatus holding values and every other
        // value rejected by isNoEmpty, the map has three entries. The drink detail keys below are
        // then left out rather than sent blank.
        if(StringUtils.isNoEmpty(drinkStatus)){
            params.put("drinkStatus",drinkStatus);
        }
        if(StringUtils.isNoEmpty(drinkYear)){
            params.put("drinkYear",drinkYear);
        }
        if(StringUtils.isNoEmpty(frequency)){
            params.put("frequency",frequency);
        }
        if(StringUtils.isNoEmpty(drinkType)){
            params.put("drinkType",drinkType);
        }
        if(StringUtils.isNoEmpty(drinkNumber)){
            params.put("drinkNumber",drinkNumber);
        }
        if(StringUtils.isNoEmpty(quitDrinkStatus)){
            params.put("quitDrinkStatus",quitDrinkStatus);
        }
        if(StringUtils.isNoEmpty(quitDrinkYear)){
            params.put("quitDrinkYear",quitDrinkYear);
        }
        // The four diet fields are tested independently, so any subset of them may appear in the
        // map.
        if(StringUtils.isNoEmpty(eatStructrure)){
            params.put("eatStructrure",eatStructrure);
        }
        if(StringUtils.isNoEmpty(eatHabits)){
            params.put("eatHabits",eatHabits);
        }
        if(StringUtils.isNoEmpty(eatGrease)){
            params.put("eatGrease",eatGrease);
        }
        if(StringUtils.isNoEmpty(eatType)){
            params.put("eatType",eatType);
        }
        // The exercise group and the labour group each send status, strength and frequency
        // separately. A strength or frequency can therefore be sent without its status.
        if(StringUtils.isNoEmpty(exerciseStatus)){
            params.put("exerciseStatus",exerciseStatus);
        }
        if(StringUtils.isNoEmpty(exerciseStrength)){
            params.put("exerciseStrength",exerciseStrength);
        }
        if(StringUtils.isNoEmpty(exerciseFrequency)){
            params.put("exerciseFrequency",exerciseFrequency);
        }
        if(StringUtils.isNoEmpty(labourStatus)){
            params.put("labourStatus",labourStatus);
        }
        if(StringUtils.isNoEmpty(labourStrength)){
            params.put("labourStrength",labourStrength);
        }
        if(StringUtils.isNoEmpty(labourFrequency)){
            params.put("labourFrequency",labourFrequency);
        }

        // The caller gets a map the request no longer refers to, so changing it does not touch
        // this request's fields.
        return params;
    }
}
