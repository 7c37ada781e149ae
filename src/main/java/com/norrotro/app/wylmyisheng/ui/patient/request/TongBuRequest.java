/*
 * Builds the form that copies one follow-up record to other patients. The doctor and record ids go
 * as plain strings, and the patient list goes as one JSON text. Nothing can be read back, and
 * getParams is the only output.
 */
package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;
import com.google.gson.Gson;
import com.norrotro.app.wylmyisheng.ui.patient.code.SyncPatientInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.List;

/**
 * Form of TongBu: copies a follow-up record to family members sharing the number.
 */
public class TongBuRequest extends BaseRequest {

    private String docUserId;
    private String id;
    private List<SyncPatientInfo> shipListStr;

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShipListStr(List<SyncPatientInfo> shipListStr) {
        this.shipListStr = shipListStr;
    }

    /**
     * Unset values are left out of the form.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        if (docUserId != null) map.put("docUserId", docUserId);
        if (id != null) map.put("id", id);
        // Gson writes the list as a JSON array under this one key. An empty list still gives "[]",
        // while null leaves the key out.
        if (shipListStr != null) map.put("shipListStr", new Gson().toJson(shipListStr));
        return map;
    }
}
