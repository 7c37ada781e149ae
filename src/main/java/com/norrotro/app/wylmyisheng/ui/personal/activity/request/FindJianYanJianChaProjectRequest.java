package com.norrotro.app.wylmyisheng.ui.personal.activity.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class FindJianYanJianChaProjectRequest extends BaseRequest {
    private String orgid;
    private int pageSize;
    private String treatname;
    private String type;

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getTreatname() {
        return treatname;
    }

    public void setTreatname(String treatname) {
        this.treatname = treatname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("orgid", orgid);
        map.put("pageSize", String.valueOf(pageSize));
        map.put("treatname", treatname);
        map.put("type", type);
        return map;
    }
}
