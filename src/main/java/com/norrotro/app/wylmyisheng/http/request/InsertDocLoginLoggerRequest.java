/*
 * Holds doctor, department and organization ids. getParams sends all three as a new map on each
 * call.
 */
package com.norrotro.app.wylmyisheng.http.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class InsertDocLoginLoggerRequest extends BaseRequest {
    private String doctorId;
    private String deptId;
    private String orgId;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Every key is put even when its field is null. Nothing here checks that the ids are set, so a
     * request built without them still yields three keys.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("deptId", deptId);
        map.put("orgId", orgId);
        return map;
    }
}
