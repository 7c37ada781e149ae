/*
 * The grab-order request's parameters are built here. Each of doctorId, orgId and rid is put in
 * the map only when its setter was given a non-null value, so an unset field is left out rather
 * than sent as empty.
 */
package com.norrotro.app.wylmyisheng.ui.simpleClinic.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * 抢单 (简易门诊 / 快诊)
 */
public class DocRobSingleRequest extends BaseRequest {

    private String doctorId;
    private String orgId;
    private String rid;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        if (doctorId != null) map.put("doctorId", doctorId);
        if (orgId != null) map.put("orgId", orgId);
        if (rid != null) map.put("rid", rid);
        return map;
    }
}
