/*
 * Holds the doctor id, the relationship ids and a reason code as strings, and getParams copies
 * each non-null one under its own field name. Nothing is sent for a value that was never set.
 */
package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form of delPatFamilyDoctorShip: ends the family-doctor relationships in idStr.
 */
public class DelPatFamilyDoctorShipRequest extends BaseRequest {

    private String docUserId;
    /**
     * A single string; how several ids are joined inside it is up to the caller, and this class
     * passes it through unchanged.
     */
    private String idStr;
    /**
     * The reason code is sent exactly as given, with no check against a known set.
     */
    private String delReasonCode;

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public void setDelReasonCode(String delReasonCode) {
        this.delReasonCode = delReasonCode;
    }

    /**
     * Unset values are left out of the form.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        if (docUserId != null) map.put("docUserId", docUserId);
        if (idStr != null) map.put("idStr", idStr);
        if (delReasonCode != null) map.put("delReasonCode", delReasonCode);
        return map;
    }
}
