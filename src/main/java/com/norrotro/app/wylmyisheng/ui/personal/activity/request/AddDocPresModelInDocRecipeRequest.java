/*
 * Holds the ids for adding a saved template into a prescription and turns them into a parameter
 * map for the service call.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.request;

import com.norrotro.libbase.base.BaseRequest;
import com.norrotro.libbase.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AddDocPresModelInDocRecipeRequest extends BaseRequest {
    private String doctorId; //医生Id
    private String presId; //处方模板ID
    private String rid; //处方ID
    private String treadId;
    private String presType; //处方类型

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getPresId() {
        return presId;
    }

    public void setPresId(String presId) {
        this.presId = presId;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getTreadId() {
        return treadId;
    }

    public void setTreadId(String treadId) {
        this.treadId = treadId;
    }

    public String getPresType() {
        return presType;
    }

    public void setPresType(String presType) {
        this.presType = presType;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> p = new HashMap<>();
        p.put("doctorId", doctorId);
        p.put("presId", presId);
        if (StringUtils.isNoEmpty(rid)) {
            p.put("rid", rid);
        }
        if (StringUtils.isNoEmpty(treadId)) {
            p.put("treadId", treadId);
        }
        if (StringUtils.isNoEmpty(presType)) {
            p.put("presType", presType);
        }
        return p;
    }
}
