/*
 * Carries the business code, id and type and the patient id for one request, and getParams hands
 * them over as a map of parameters.
 */
package com.norrotro.modulehealthfile.healthFile.activity.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class FindSignaTrueFileRequest extends BaseRequest {
    private String businessCode;
    private String businessId;
    private String businessType;
    private String patientId;

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    @Override
    public Map<String, String> getParams() {
        // Every key is put even when its field is null, unlike InsertBaseInfoRequest, which drops
        // null values. A field that was never set therefore goes into the map as a null value.
        Map<String, String> map = new HashMap<>();
        map.put("businessCode", businessCode);
        map.put("businessId", businessId);
        map.put("businessType", businessType);
        map.put("patientId", patientId);
        return map;
    }
}
