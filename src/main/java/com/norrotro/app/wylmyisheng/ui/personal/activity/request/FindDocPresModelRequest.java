/*
 * Holds the filter and paging values for listing a doctor's prescription templates and converts
 * them to string parameters.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.request;

import com.norrotro.libbase.base.BaseRequest;
import com.norrotro.libbase.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class FindDocPresModelRequest extends BaseRequest {
    private String doctorId;
    private String presModelName;
    private int presType;
    private int page;
    private int rows;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getPresModelName() {
        return presModelName;
    }

    public void setPresModelName(String presModelName) {
        this.presModelName = presModelName;
    }

    public int getPresType() {
        return presType;
    }

    public void setPresType(int presType) {
        this.presType = presType;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> p = new HashMap<>();
        p.put("doctorId", doctorId);
        if (StringUtils.isNoEmpty(presModelName)) {
            p.put("presModelName", presModelName);
        }
        p.put("presType", Integer.toString(presType));
        p.put("page", Integer.toString(page));
        p.put("rows", Integer.toString(rows));
        return p;
    }
}
