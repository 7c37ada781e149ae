/*
 * Carries a paged request for one patient and nhCode. page and rows are ints, which getParams
 * turns into text along with the two strings.
 */
package com.norrotro.modulehealthfile.healthFile.fragment.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class FindUserInfoTreadHealthRequest extends BaseRequest {
    private String nhCode;
    private int page;
    private String patientId;
    private int rows;

    public String getNhCode() {
        return nhCode;
    }

    public void setNhCode(String nhCode) {
        this.nhCode = nhCode;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("nhCode", nhCode);
        // String.valueOf turns an unset page or rows into "0", never null, while nhCode and
        // patientId may still go in as null.
        map.put("page", String.valueOf(page));
        map.put("patientId", patientId);
        map.put("rows", String.valueOf(rows));
        return map;
    }
}
