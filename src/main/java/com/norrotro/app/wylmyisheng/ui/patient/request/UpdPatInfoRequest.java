/*
 * Builds the form that updates a patient's profile for a doctor: three ids, the category list, the
 * phone, and a province, city, district and street address. Each setter only stores its value.
 * getParams copies every value that is not null into a new map under the field's own name, so a
 * caller can send just the parts it changes.
 */
package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form of updPatInfo: a patient's crowd categories (ids joined by commas), phone and address.
 */
public class UpdPatInfoRequest extends BaseRequest {

    private String id;
    private String patUserId;
    private String docUserId;
    /**
     * Kept as already-joined text, so ids 3 and 7 are sent as "3,7". This class does no joining or
     * checking of its own.
     */
    private String crowdCategoryListStr;
    private String phoneNumber;
    private String currProvince;
    private String currCity;
    private String currDistrict;
    private String contactAddress;

    public void setId(String id) {
        this.id = id;
    }

    public void setPatUserId(String patUserId) {
        this.patUserId = patUserId;
    }

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    public void setCrowdCategoryListStr(String crowdCategoryListStr) {
        this.crowdCategoryListStr = crowdCategoryListStr;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCurrProvince(String currProvince) {
        this.currProvince = currProvince;
    }

    public void setCurrCity(String currCity) {
        this.currCity = currCity;
    }

    public void setCurrDistrict(String currDistrict) {
        this.currDistrict = currDistrict;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    /**
     * Unset values are left out of the form.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        if (id != null) map.put("id", id);
        if (patUserId != null) map.put("patUserId", patUserId);
        if (docUserId != null) map.put("docUserId", docUserId);
        // An empty string is not null, so it is still sent, unlike a value that was never set.
        if (crowdCategoryListStr != null) map.put("crowdCategoryListStr", crowdCategoryListStr);
        if (phoneNumber != null) map.put("phoneNumber", phoneNumber);
        if (currProvince != null) map.put("currProvince", currProvince);
        if (currCity != null) map.put("currCity", currCity);
        if (currDistrict != null) map.put("currDistrict", currDistrict);
        if (contactAddress != null) map.put("contactAddress", contactAddress);
        return map;
    }
}
