/*
 * Holds one diagnosis entry and a set of vital signs as strings, and turns them into request
 * parameters. Callers fill the fields through the setters, then call getParams. It copies all
 * fifteen fields into a new map keyed by their field names, so the map holds the values as they
 * stood at the moment of the call.
 */
package com.norrotro.app.wylmyisheng.http.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class AddDoctorDiagnoseRequest extends BaseRequest {

    private String rid;
    private String diagCode; // 诊断疾病code
    private String diagName; //诊断疾病名称
    private String chineseDiag;//中医辨证
    private String diagDoctor;//诊断医生
    private String remark;
    private String isconfirm;


    private String diatype;//诊断状态
    /**
     * The measurements are kept as strings, so nothing here checks units, ranges or numbers;
     * whatever text is set is sent as it stands.
     */
    private String weight;// 体重
    private String animalh;
    private String heartbeat;//心跳
    private String pulse;//脉搏
    /**
     * The two pressure fields keep their upper-case names, and getParams uses the same spellings
     * as keys.
     */
    private String SZ_mmHg;// 舒张压
    private String SS_mmHg;// 收缩压

    private String height;// 身高

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getDiagCode() {
        return diagCode;
    }

    public void setDiagCode(String diagCode) {
        this.diagCode = diagCode;
    }

    public String getDiagName() {
        return diagName;
    }

    public void setDiagName(String diagName) {
        this.diagName = diagName;
    }

    public String getChineseDiag() {
        return chineseDiag;
    }

    public void setChineseDiag(String chineseDiag) {
        this.chineseDiag = chineseDiag;
    }

    public String getDiagDoctor() {
        return diagDoctor;
    }

    public void setDiagDoctor(String diagDoctor) {
        this.diagDoctor = diagDoctor;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIsconfirm() {
        return isconfirm;
    }

    public void setIsconfirm(String isconfirm) {
        this.isconfirm = isconfirm;
    }

    public String getDiatype() {
        return diatype;
    }

    public void setDiatype(String diatype) {
        this.diatype = diatype;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getAnimalh() {
        return animalh;
    }

    public void setAnimalh(String animalh) {
        this.animalh = animalh;
    }

    public String getHeartbeat() {
        return heartbeat;
    }

    public void setHeartbeat(String heartbeat) {
        this.heartbeat = heartbeat;
    }

    public String getPulse() {
        return pulse;
    }

    public void setPulse(String pulse) {
        this.pulse = pulse;
    }

    public String getSZ_mmHg() {
        return SZ_mmHg;
    }

    public void setSZ_mmHg(String SZ_mmHg) {
        this.SZ_mmHg = SZ_mmHg;
    }

    public String getSS_mmHg() {
        return SS_mmHg;
    }

    public void setSS_mmHg(String SS_mmHg) {
        this.SS_mmHg = SS_mmHg;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    @Override
    public Map<String, String> getParams() {
        // A fresh map is built on each call, so a map returned earlier is not changed by later
        // setter calls. HashMap accepts null values, so a field that was never set still appears
        // as a key mapped to null.
        Map<String, String> map = new HashMap<>();
        // Insertion order carries no meaning, because HashMap does not keep it.
        map.put("rid", rid);
        map.put("diagCode", diagCode);
        map.put("diagName", diagName);
        map.put("chineseDiag", chineseDiag);
        map.put("diagDoctor", diagDoctor);
        map.put("remark", remark);
        map.put("isconfirm", isconfirm);
        map.put("diatype", diatype);
        map.put("weight", weight);
        map.put("animalh", animalh);
        map.put("heartbeat", heartbeat);
        map.put("pulse", pulse);
        // The keys are string literals separate from the field names, so renaming a field does not
        // rename its key; the keys are also case-sensitive.
        map.put("SZ_mmHg", SZ_mmHg);
        map.put("SS_mmHg", SS_mmHg);
        map.put("height", height);
        return map;
    }
}
