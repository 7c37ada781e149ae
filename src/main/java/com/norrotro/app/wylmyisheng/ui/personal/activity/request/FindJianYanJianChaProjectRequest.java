/*
 * Builds one paged query for check or test items. The setters fill the filters and the paging
 * values, and getParams turns them into a string map that toString also reuses.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 检验/检查项目查询（type 50 检验，60 检查）
 */
public class FindJianYanJianChaProjectRequest extends BaseRequest {
    private String orgid;
    private String type;
    private String treatname;
    private int pageNum;
    private int pageSize;

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTreatname(String treatname) {
        this.treatname = treatname;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public Map<String, String> getParams() {
        // The three text filters are added only when non-null. Page number and page size are
        // always added: an int that is never set is sent as "0".
        Map<String, String> params = new HashMap<>();
        if (orgid != null) {
            params.put("orgid", orgid);
        }
        if (type != null) {
            params.put("type", type);
        }
        if (treatname != null) {
            params.put("treatname", treatname);
        }
        // String.valueOf gives plain decimal text, so page 2 with size 20 becomes "2" and "20".
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    @Override
    public String toString() {
        // The text comes from getParams, so it always matches what would be sent. Keys print in
        // HashMap order, not in the order they were put.
        return "FindJianYanJianChaProjectRequest" + getParams();
    }
}
