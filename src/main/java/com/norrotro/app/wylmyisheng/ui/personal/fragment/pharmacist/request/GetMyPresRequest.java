/*
 * Builds the parameters for a paged prescription list. The setters and getters expose each field,
 * and getParams copies them into a new map. orgId is the only field that is left out when null;
 * every other key is always present.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class GetMyPresRequest extends BaseRequest {
    private String doctorId;
    private String orgId;
    private String prescriptionState;
    private String recipeCode;
    private int page;
    private int rows;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getPrescriptionState() {
        return prescriptionState;
    }

    public void setPrescriptionState(String prescriptionState) {
        this.prescriptionState = prescriptionState;
    }

    public String getRecipeCode() {
        return recipeCode;
    }

    public void setRecipeCode(String recipeCode) {
        this.recipeCode = recipeCode;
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
        // Apart from orgId, every key is put even when its field is null, so the map can hold null
        // values, which HashMap allows. page and rows are sent as decimal text, and they are "0"
        // if never set.
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        // the pharmacist lists (getmypres) set no organisation
        if (orgId != null) {
            map.put("orgId", orgId);
        }
        map.put("prescriptionState", prescriptionState);
        map.put("recipeCode", recipeCode);
        // For example, with setPage(2) and setRows(10), the map holds "2" and "10".
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(rows));
        return map;
    }
}
