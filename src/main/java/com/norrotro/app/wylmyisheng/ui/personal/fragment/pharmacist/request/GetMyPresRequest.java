package com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for the pharmacist's own prescriptions, filtered by state codes and recipe code, paged.
 */
public class GetMyPresRequest extends BaseRequest {

    private String doctorId;
    private String orgId;
    private String recipeCode;
    private String prescriptionState;
    private int page;
    private int rows;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setRecipeCode(String recipeCode) {
        this.recipeCode = recipeCode;
    }

    public void setPrescriptionState(String prescriptionState) {
        this.prescriptionState = prescriptionState;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        if (orgId != null) {
            map.put("orgId", orgId);
        }
        map.put("recipeCode", recipeCode);
        map.put("prescriptionState", prescriptionState);
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(rows));
        return map;
    }
}
