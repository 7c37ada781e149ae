package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.google.gson.Gson;
import com.norrotro.app.wylmyisheng.ui.patient.code.SyncPatientInfo;
import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class TongBuRequest extends BaseRequest {
    private String docUserId;
    private List<SyncPatientInfo> shipListStr;
    private String id;

    public String getDocUserId() {
        return docUserId;
    }

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    public List<SyncPatientInfo> getShipListStr() {
        return shipListStr;
    }

    public void setShipListStr(List<SyncPatientInfo> shipListStr) {
        this.shipListStr = shipListStr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("docUserId", docUserId);
        map.put("shipListStr", shipListStr == null ? null : new Gson().toJson(shipListStr));
        map.put("id", id);
        return map;
    }
}
