/*
 * Builds the parameters for one page of items waiting to be signed, filtered by keyword, type and
 * signing doctor. getParams writes every field into a new map.
 */
package com.norrotro.app.wylmyisheng.ui.prescription.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class DoctorRecpWaitsignRequest extends BaseRequest {
    private String keyword;
    private String recipetype;
    private int rows;
    private String signdocid;
    private int page;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getRecipetype() {
        return recipetype;
    }

    public void setRecipetype(String recipetype) {
        this.recipetype = recipetype;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String getSigndocid() {
        return signdocid;
    }

    public void setSigndocid(String signdocid) {
        this.signdocid = signdocid;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public Map<String, String> getParams() {
        // Unlike the quick-consultation requests, this method puts keyword, recipetype and
        // signdocid even when they are null, so an unset keyword appears as a key with a null
        // value.
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("recipetype", recipetype);
        // rows and page become decimal text, "0" if they were never set. For example, setPage(1)
        // with setRows(20) gives "1" and "20".
        map.put("rows", String.valueOf(rows));
        map.put("signdocid", signdocid);
        map.put("page", String.valueOf(page));
        return map;
    }
}
