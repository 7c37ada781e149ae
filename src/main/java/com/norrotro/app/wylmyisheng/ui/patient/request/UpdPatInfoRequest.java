package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class UpdPatInfoRequest extends BaseRequest {
    private String crowdCategoryListStr;
    private String docUserId;
    private String id;
    private String patUserId;

    public String getCrowdCategoryListStr() {
        return crowdCategoryListStr;
    }

    public void setCrowdCategoryListStr(String crowdCategoryListStr) {
        this.crowdCategoryListStr = crowdCategoryListStr;
    }

    public String getDocUserId() {
        return docUserId;
    }

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatUserId() {
        return patUserId;
    }

    public void setPatUserId(String patUserId) {
        this.patUserId = patUserId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("crowdCategoryListStr", crowdCategoryListStr);
        map.put("docUserId", docUserId);
        map.put("id", id);
        map.put("patUserId", patUserId);
        return map;
    }
}
