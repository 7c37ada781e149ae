/*
 * Carries nhCode, patientId, rid and treadType for one request, and getParams hands them over as a
 * parameter map.
 */
package com.norrotro.modulehealthfile.healthFile.fragment.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class FindUserInfoTreadHealthDescRequest extends BaseRequest {
    private String nhCode;
    private String patientId;
    private String rid;
    private String treadType;

    public String getNhCode() {
        return nhCode;
    }

    public void setNhCode(String nhCode) {
        this.nhCode = nhCode;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getTreadType() {
        return treadType;
    }

    public void setTreadType(String treadType) {
        this.treadType = treadType;
    }

    @Override
    public Map<String, String> getParams() {
        // All four keys are put even when null, so a field never set is sent as a null value;
        // nothing here checks that any field was set.
        Map<String, String> map = new HashMap<>();
        map.put("nhCode", nhCode);
        map.put("patientId", patientId);
        map.put("rid", rid);
        map.put("treadType", treadType);
        return map;
    }
}
