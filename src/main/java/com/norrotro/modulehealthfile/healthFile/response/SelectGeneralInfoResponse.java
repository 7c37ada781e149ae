/*
 * Carries a patient's general lifestyle record as the general-info query interface returns it. It
 * covers smoking, quitting smoking, drinking, quitting drinking, diet, exercise and physical
 * labour, each grouped as a status plus detail fields. Every value, including counts and years, is
 * kept as a String, so parsing and units are left to callers. HealthFileService uses it as the
 * result type of the general-info select and insert calls, and the class itself only stores and
 * returns fields.
 */
package com.norrotro.modulehealthfile.healthFile.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * 查询一般情况信息调用接口实体类
 */
public class SelectGeneralInfoResponse extends BaseResponse {
    /**
     * 病人ID
     */
    private String patientId;
    /**
     * 吸烟情况
     */
    private String smokingStatus;
    /**
     * 吸烟数
     */
    private String smokingNumber;
    /**
     * 吸烟年
     */
    private String smokingYear;
    /**
     * 戒烟情况
     */
    private String quitSmokingStatus;
    /**
     * 戒烟年数
     */
    private String quitSmokingYear;
    /**
     * 饮酒情况
     */
    private String drinkStatus;
    /**
     * 饮酒年
     */
    private String drinkYear;
    /**
     * 频率
     */
    private String frequency;
    /**
     * 饮酒种类
     */
    private String drinkType;
    /**
     * 饮酒斤数
     */
    private String drinkNumber;
    /**
     * 戒酒情况
     */
    private String quitDrinkStatus;
    /**
     * 戒酒年数
     */
    private String quitDrinkYear;
    /**
     * 吃饭构成
     */
    private String eatStructrure;
    /**
     * 饮食习惯
     */
    private String eatHabits;
    /**
     * 吃油情况
     */
    private String eatGrease;
    /**
     * 吃油种类
     */
    private String eatType;
    /**
     * 进行锻炼
     */
    private String exerciseStatus;
    /**
     * 运动强度
     */
    private String exerciseStrength;
    /**
     * 频率
     */
    private String exerciseFrequency;
    /**
     * 进行体力劳动
     */
    private String labourStatus;
    /**
     * 体力强度
     */
    private String labourStrength;
    /**
     * 频率
     */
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

    /**
     * The count is text, so a value such as "10" must be parsed by the caller before any
     * arithmetic; an empty or non-numeric string passes through unchanged.
     */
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

    /**
     * Quit-smoking status and years are fields apart from the smoking ones, and nothing here keeps
     * them consistent with smokingStatus.
     */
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

    /**
     * Unlike exerciseFrequency and labourFrequency, this getter has no prefix; it sits among the
     * drinking fields, so match it by its exact name rather than by group.
     */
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

    /**
     * The amount is stored as text, so a value such as "0.5" stays exactly as written and is never
     * rounded here.
     */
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

    /**
     * The name is spelled eatStructrure in the field and in both accessors, so any mapping by
     * property or field name has to use that exact spelling.
     */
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

    /**
     * Exercise and labour each use a status, strength and frequency trio of the same shape, and
     * the class applies no rule that ties strength or frequency to status.
     */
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

    /**
     * No setter or getter validates its value, so any string, an empty string or null round-trips
     * unchanged.
     */
    public void setLabourFrequency(String labourFrequency) {
        this.labourFrequency = labourFrequency;
    }
}
