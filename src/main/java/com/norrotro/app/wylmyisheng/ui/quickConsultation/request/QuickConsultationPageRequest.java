/*
 * Builds the query for one page of waiting quick-consultation patients from a page number, a row
 * count and an optional type.
 */
package com.norrotro.app.wylmyisheng.ui.quickConsultation.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * 快诊 等候患者 分页
 */
public class QuickConsultationPageRequest extends BaseRequest {

    private int page;
    private int rows;
    private String regiType;

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setRegiType(String regiType) {
        this.regiType = regiType;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // page and rows always go in, "0" if they were never set. regiType is added only when
        // non-null, so leaving it out sends no type filter at all.
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(rows));
        if (regiType != null) map.put("regiType", regiType);
        return map;
    }
}
