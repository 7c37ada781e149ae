/*
 * Builds one page of the doctor's patient list, with optional filters on name, contact address and
 * crowd category. The string filters are sent only when set. isDelete, pageNum and pageSize are
 * ints and always go into the form, as 0 when never set.
 */
package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form of getPatFamilyDoctorShipList: one page of the doctor's patients.
 */
public class GetPatFamilyDoctorShipListRequest extends BaseRequest {

    private String docUserId;
    /**
     * An int flag that cannot be null, so it is never left out; its default of 0 is sent when it
     * is unset.
     */
    private int isDelete;
    private String patientName;
    private String contactAddress;
    /**
     * Only null is skipped, so an empty string is still sent as an empty crowdCategoryId value.
     */
    private String crowdCategoryId;
    private int pageNum;
    private int pageSize;

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public void setCrowdCategoryId(String crowdCategoryId) {
        this.crowdCategoryId = crowdCategoryId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Unset values are left out of the form.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        if (docUserId != null) map.put("docUserId", docUserId);
        map.put("isDelete", String.valueOf(isDelete));
        if (patientName != null) map.put("patientName", patientName);
        if (contactAddress != null) map.put("contactAddress", contactAddress);
        if (crowdCategoryId != null) map.put("crowdCategoryId", crowdCategoryId);
        // For example, setPageNum(1) and setPageSize(10) send pageNum "1" and pageSize "10".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }
}
