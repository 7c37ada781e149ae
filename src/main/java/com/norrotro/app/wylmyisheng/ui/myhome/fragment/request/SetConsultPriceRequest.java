/*
 * Builds the parameter map for setting a consultation price. The setters fill the doctor,
 * organisation, price, times and type, and getParams puts only the non-null values under their
 * field names.
 */
package com.norrotro.app.wylmyisheng.ui.myhome.fragment.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * 设置咨询价格 (type 1 图文, 其他带时长)
 */
public class SetConsultPriceRequest extends BaseRequest {

    private String doctorId;
    private String orgId;
    private String price;
    private String times;
    private String type;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // Null fields are left out rather than sent empty. For example, a type 1 request can leave
        // times unset, and the map then has no times key.
        if (doctorId != null) map.put("doctorId", doctorId);
        if (orgId != null) map.put("orgId", orgId);
        if (price != null) map.put("price", price);
        if (times != null) map.put("times", times);
        if (type != null) map.put("type", type);
        return map;
    }
}
