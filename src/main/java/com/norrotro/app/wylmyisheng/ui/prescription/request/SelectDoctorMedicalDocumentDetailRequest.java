/*
 * Carries the three values for a prescription detail query and maps them to request parameters.
 */
package com.norrotro.app.wylmyisheng.ui.prescription.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class SelectDoctorMedicalDocumentDetailRequest extends BaseRequest {
    private String recipetype;
    private String recpId;
    private String signdocid;

    public String getRecpId() {
        return recpId;
    }

    public void setRecpId(String recpId) {
        this.recpId = recpId;
    }

    public String getRecipetype() {
        return recipetype;
    }

    public void setRecipetype(String recipetype) {
        this.recipetype = recipetype;
    }

    public String getSigndocid() {
        return signdocid;
    }

    public void setSigndocid(String signdocid) {
        this.signdocid = signdocid;
    }

    @Override
    public Map<String, String> getParams() {
        // All three keys are always put, so unset fields are sent as null map values. Unlike
        // DoctorMedicalDocumentDetailRequest, the type key here is named recipetype.
        Map<String, String> map = new HashMap<>();
        map.put("recipetype", recipetype);
        map.put("recpId", recpId);
        map.put("signdocid", signdocid);
        return map;
    }
}
