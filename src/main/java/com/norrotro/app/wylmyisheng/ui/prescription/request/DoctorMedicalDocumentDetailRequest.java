/*
 * Holds the four identifiers for a document detail lookup and turns them into the form parameters
 * sent by the presenters.
 */
package com.norrotro.app.wylmyisheng.ui.prescription.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class DoctorMedicalDocumentDetailRequest  extends BaseRequest {
    private String recpcode;
    private String recpId;
    private String type;
    private String signdocid;

    public String getRecpcode() {
        return recpcode;
    }

    public void setRecpcode(String recpcode) {
        this.recpcode = recpcode;
    }

    public String getRecpId() {
        return recpId;
    }

    public void setRecpId(String recpId) {
        this.recpId = recpId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSigndocid() {
        return signdocid;
    }

    public void setSigndocid(String signdocid) {
        this.signdocid = signdocid;
    }

    @Override
    public Map<String, String> getParams() {
        // A fresh map is built on each call, and all four keys are always present. An unset field
        // goes in as a null value, which HashMap accepts, rather than being left out.
        Map<String, String> map = new HashMap<>();
        map.put("recpcode", recpcode);
        map.put("recpId", recpId);
        map.put("type", type);
        map.put("signdocid", signdocid);
        return map;
    }
}
