/*
 * Collects the answers of a follow-up registration form as strings and turns them into the
 * parameter map that the presenter posts. getParams puts fifteen keys in every time, even when
 * their value is null. It adds six optional fields (low blood sugar reaction, extra exam notes,
 * salt intake and its state, staple intake and its state) only when they pass
 * StringUtils.isNoEmpty. Setters are plain assignments, so the map reflects the field values at
 * the moment getParams is called.
 */
package com.norrotro.app.wylmyisheng.ui.patient.follow.request;

import com.norrotro.libbase.base.BaseRequest;
import com.norrotro.libbase.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Every field is a string, so numeric answers such as weight, heart rate, minutes of exercise or
 * grams of staple food are carried as text and are not checked here.
 */
public class HisDengjiFollowUpRequest  extends BaseRequest {
    private String followId;//(癌前疾病id)
    private String followType;//(随访类别)
    private String lowbloodsugarreactions;//(低血糖反应)
    private String wayup;//(药物的使用情况)
    private String symptom;//(症状)
    private String exambodyother;//查体其他
    private String nextweight;//	(体重/kg)
    private String nextheartrate;//	(心率次/分)
    private String nextsmoking;//	(目前吸烟)
    private String nextdailyalcohol;//	(目前饮酒)
    private String saltintake;//	(限盐情况（克/天）)
    private String nextsaltintake;//限盐状态
    private String nextexerciseweektimes;//	(每周运动次数)
    private String nextexerciseweekminute;//	(每周运动时间（分钟/周）)
    private String staple;//(主食的摄入量,单位为克)
    private String nextstaple;//主食状态
    private String psychologicaladjustment;//	(心理调整)
    private String compliancebehavior;//	(复查依从性)
    private String medicationcompliance;//	(用药依从性)
    private String adversedrugreactions;//	(药物不良反应)
    /**
     * Has no getParams condition, so it is always sent, as the last key put.
     */
    private String fuclassification;

    public String getFollowId() {
        return followId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public String getFollowType() {
        return followType;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public String getLowbloodsugarreactions() {
        return lowbloodsugarreactions;
    }

    public void setLowbloodsugarreactions(String lowbloodsugarreactions) {
        this.lowbloodsugarreactions = lowbloodsugarreactions;
    }

    public String getWayup() {
        return wayup;
    }

    public void setWayup(String wayup) {
        this.wayup = wayup;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public String getExambodyother() {
        return exambodyother;
    }

    public void setExambodyother(String exambodyother) {
        this.exambodyother = exambodyother;
    }

    public String getNextweight() {
        return nextweight;
    }

    public void setNextweight(String nextweight) {
        this.nextweight = nextweight;
    }

    public String getNextheartrate() {
        return nextheartrate;
    }

    public void setNextheartrate(String nextheartrate) {
        this.nextheartrate = nextheartrate;
    }

    public String getNextsmoking() {
        return nextsmoking;
    }

    public void setNextsmoking(String nextsmoking) {
        this.nextsmoking = nextsmoking;
    }

    public String getNextdailyalcohol() {
        return nextdailyalcohol;
    }

    public void setNextdailyalcohol(String nextdailyalcohol) {
        this.nextdailyalcohol = nextdailyalcohol;
    }

    public String getSaltintake() {
        return saltintake;
    }

    public void setSaltintake(String saltintake) {
        this.saltintake = saltintake;
    }

    public String getNextsaltintake() {
        return nextsaltintake;
    }

    public void setNextsaltintake(String nextsaltintake) {
        this.nextsaltintake = nextsaltintake;
    }

    public String getNextexerciseweektimes() {
        return nextexerciseweektimes;
    }

    public void setNextexerciseweektimes(String nextexerciseweektimes) {
        this.nextexerciseweektimes = nextexerciseweektimes;
    }

    public String getNextexerciseweekminute() {
        return nextexerciseweekminute;
    }

    public void setNextexerciseweekminute(String nextexerciseweekminute) {
        this.nextexerciseweekminute = nextexerciseweekminute;
    }

    public String getStaple() {
        return staple;
    }

    public void setStaple(String staple) {
        this.staple = staple;
    }

    public String getNextstaple() {
        return nextstaple;
    }

    public void setNextstaple(String nextstaple) {
        this.nextstaple = nextstaple;
    }

    public String getPsychologicaladjustment() {
        return psychologicaladjustment;
    }

    public void setPsychologicaladjustment(String psychologicaladjustment) {
        this.psychologicaladjustment = psychologicaladjustment;
    }

    public String getCompliancebehavior() {
        return compliancebehavior;
    }

    public void setCompliancebehavior(String compliancebehavior) {
        this.compliancebehavior = compliancebehavior;
    }

    public String getMedicationcompliance() {
        return medicationcompliance;
    }

    public void setMedicationcompliance(String medicationcompliance) {
        this.medicationcompliance = medicationcompliance;
    }

    public String getAdversedrugreactions() {
        return adversedrugreactions;
    }

    public void setAdversedrugreactions(String adversedrugreactions) {
        this.adversedrugreactions = adversedrugreactions;
    }

    public String getFuclassification() {
        return fuclassification;
    }

    public void setFuclassification(String fuclassification) {
        this.fuclassification = fuclassification;
    }

    @Override
    public Map<String, String> getParams() {
        // Each call builds a new map, so changing a field after getParams has returned does not
        // change a map that was already handed out.
        Map<String, String> map = new HashMap<>();
        // The two identifying fields are always put in; if they were never set, the map still
        // holds these keys with null values, which HashMap allows.
        map.put("followId", followId);
        map.put("followType", followType);
        // Optional fields are added only when they pass StringUtils.isNoEmpty, so a blank value
        // leaves the key out entirely. For example, with saltintake and nextweight both set to "",
        // the map holds nextweight with an empty value but has no saltintake key at all.
        if (StringUtils.isNoEmpty(lowbloodsugarreactions)) {
            map.put("lowbloodsugarreactions", lowbloodsugarreactions);
        }
        map.put("wayup", wayup);
        map.put("symptom", symptom);
        if (StringUtils.isNoEmpty(exambodyother)) {
            map.put("exambodyother", exambodyother);
        }
        map.put("nextweight", nextweight);
        map.put("nextheartrate", nextheartrate);
        map.put("nextsmoking", nextsmoking);
        map.put("nextdailyalcohol", nextdailyalcohol);
        // The salt intake amount and its state are checked separately, so either can be sent
        // without the other.
        if (StringUtils.isNoEmpty(saltintake)) {
            map.put("saltintake", saltintake);
        }
        if (StringUtils.isNoEmpty(nextsaltintake)) {
            map.put("nextsaltintake", nextsaltintake);
        }
        map.put("nextexerciseweektimes", nextexerciseweektimes);
        map.put("nextexerciseweekminute", nextexerciseweekminute);
        // Staple intake and its state follow the same rule as salt: each one is included on its
        // own.
        if (StringUtils.isNoEmpty(staple)) {
            map.put("staple", staple);
        }
        if (StringUtils.isNoEmpty(nextstaple)) {
            map.put("nextstaple", nextstaple);
        }
        // The remaining assessment keys are put in whatever their value is, null included.
        map.put("psychologicaladjustment", psychologicaladjustment);
        map.put("compliancebehavior", compliancebehavior);
        map.put("medicationcompliance", medicationcompliance);
        map.put("adversedrugreactions", adversedrugreactions);
        map.put("fuclassification", fuclassification);
        return map;
    }
}
