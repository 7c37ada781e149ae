/*
 * Holds the paging and search values of the order history and statistics query and builds a new
 * string map from them on each getParams call.
 */
package com.norrotro.app.wylmyisheng.ui.simpleClinic.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * 简易门诊 订单历史 / 统计
 */
public class SimpleOutPatientRequest extends BaseRequest {

    private int page;
    private int rows;
    private String doctorId;
    private String orderNo;
    private String patientName;

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // page and rows are always present, and they read "0" when never set. doctorId, orderNo
        // and patientName are sent only when they are non-null.
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(rows));
        if (doctorId != null) map.put("doctorId", doctorId);
        if (orderNo != null) map.put("orderNo", orderNo);
        if (patientName != null) map.put("patientName", patientName);
        return map;
    }
}
