package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class GetPatFamilyDoctorShipListRequest extends BaseRequest {
    private String contactAddress;
    private String docUserId;
    private int isDelete;
    private int pageSize;
    private String patientName;
    private String crowdCategoryId;

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getDocUserId() {
        return docUserId;
    }

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getCrowdCategoryId() {
        return crowdCategoryId;
    }

    public void setCrowdCategoryId(String crowdCategoryId) {
        this.crowdCategoryId = crowdCategoryId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("contactAddress", contactAddress);
        map.put("docUserId", docUserId);
        map.put("isDelete", String.valueOf(isDelete));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("patientName", patientName);
        map.put("crowdCategoryId", crowdCategoryId);
        return map;
    }
}
