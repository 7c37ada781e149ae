/*
 * Builds the parameters for receiving one item from three values: the record id, the signing
 * doctor's organisation id and the signing doctor's id.
 */
package com.norrotro.app.wylmyisheng.ui.prescription.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class DoctorReceiveRequest extends BaseRequest {
    private String id;
    private String signdocOrgid;
    private String signdocid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSigndocOrgid() {
        return signdocOrgid;
    }

    public void setSigndocOrgid(String signdocOrgid) {
        this.signdocOrgid = signdocOrgid;
    }

    public String getSigndocid() {
        return signdocid;
    }

    public void setSigndocid(String signdocid) {
        this.signdocid = signdocid;
    }

    @Override
    public Map<String, String> getParams() {
        // All three keys are always put, each with a null value if its setter was never called.
        // The key spellings, such as signdocOrgid, are sent exactly as written.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("signdocOrgid", signdocOrgid);
        map.put("signdocid", signdocid);
        return map;
    }
}
