/*
 * Holds the paging and filter values of the grab-order page query and turns them into a fresh
 * string map on each getParams call.
 */
package com.norrotro.app.wylmyisheng.ui.simpleClinic.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * 简易门诊 可抢订单 分页
 */
public class SelectTreatrecordPageRequest extends BaseRequest {

    private int page;
    private int rows;
    private String regiType;
    private String docNotNull;
    private String treatdocotorid;

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setRegiType(String regiType) {
        this.regiType = regiType;
    }

    public void setDocNotNull(String docNotNull) {
        this.docNotNull = docNotNull;
    }

    public void setTreatdocotorid(String treatdocotorid) {
        this.treatdocotorid = treatdocotorid;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // page and rows are always sent. As ints they stay 0 when no setter ran, so the map then
        // carries "0". The three string filters are added only when they are non-null.
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(rows));
        if (regiType != null) map.put("regiType", regiType);
        if (docNotNull != null) map.put("docNotNull", docNotNull);
        if (treatdocotorid != null) map.put("treatdocotorid", treatdocotorid);
        return map;
    }
}
