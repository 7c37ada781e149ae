package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class DelPatFamilyDoctorShipRequest extends BaseRequest {
    private String delReasonCode;
    private String docUserId;
    private String idStr;

    public String getDelReasonCode() {
        return delReasonCode;
    }

    public void setDelReasonCode(String delReasonCode) {
        this.delReasonCode = delReasonCode;
    }

    public String getDocUserId() {
        return docUserId;
    }

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    public String getIdStr() {
        return idStr;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("delReasonCode", delReasonCode);
        map.put("docUserId", docUserId);
        map.put("idStr", idStr);
        return map;
    }
}
