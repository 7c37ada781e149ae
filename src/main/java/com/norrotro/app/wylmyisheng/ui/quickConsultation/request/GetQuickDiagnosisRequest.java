/*
 * Builds the query for one page of past quick-consultation orders. Page and row count are always
 * sent, and five optional filters are added only when set.
 */
package com.norrotro.app.wylmyisheng.ui.quickConsultation.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * 快诊 订单历史 分页
 */
public class GetQuickDiagnosisRequest extends BaseRequest {

    private int page;
    private int rows;
    private String doctorId;
    private String status;
    private String regiType;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRegiType(String regiType) {
        this.regiType = regiType;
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
        // page and rows are always present as decimal text, "0" if they were never set.
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(rows));
        // Each filter is skipped when null but kept when it is an empty string. For example, page
        // 1, rows 10 and status set only gives the keys page, rows and status.
        if (doctorId != null) map.put("doctorId", doctorId);
        if (status != null) map.put("status", status);
        if (regiType != null) map.put("regiType", regiType);
        if (orderNo != null) map.put("orderNo", orderNo);
        if (patientName != null) map.put("patientName", patientName);
        return map;
    }
}
