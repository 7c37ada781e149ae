/*
 * Carries one inspection or test item on a prescription, with its unit and sample type, and builds
 * the parameter map for the add-or-update call. Unlike the drug entry request, most of its keys
 * are sent whether or not the field has a value.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.request;

import com.norrotro.libbase.base.BaseRequest;
import com.norrotro.libbase.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AddOrUpdateInspectionRequest extends BaseRequest {
    private String chufangId; //处方id
    private String chufangType; // 处方类型
    private String wmId; //检查项目Id
    private String orderNo;
    private String advicename;
    private String totaldose;
    private String treatid;
    private String treatnewid;
    private String packunit; //计量单位
    private String sample; //采样类型

    public String getChufangId() {
        return chufangId;
    }

    public void setChufangId(String chufangId) {
        this.chufangId = chufangId;
    }

    public String getChufangType() {
        return chufangType;
    }

    public void setChufangType(String chufangType) {
        this.chufangType = chufangType;
    }

    public String getWmId() {
        return wmId;
    }

    public void setWmId(String wmId) {
        this.wmId = wmId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAdvicename() {
        return advicename;
    }

    public void setAdvicename(String advicename) {
        this.advicename = advicename;
    }

    public String getTotaldose() {
        return totaldose;
    }

    public void setTotaldose(String totaldose) {
        this.totaldose = totaldose;
    }

    public String getTreatid() {
        return treatid;
    }

    public void setTreatid(String treatid) {
        this.treatid = treatid;
    }

    public String getTreatnewid() {
        return treatnewid;
    }

    public void setTreatnewid(String treatnewid) {
        this.treatnewid = treatnewid;
    }

    public String getPackunit() {
        return packunit;
    }

    public void setPackunit(String packunit) {
        this.packunit = packunit;
    }

    public String getSample() {
        return sample;
    }

    public void setSample(String sample) {
        this.sample = sample;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> p = new HashMap<>();
        p.put("chufangId", chufangId);
        p.put("chufangType", chufangType);
        if (StringUtils.isNoEmpty(wmId)) {
            p.put("wmId", wmId);
        }
        p.put("orderNo", orderNo);
        p.put("advicename", advicename);
        p.put("totaldose", totaldose);
        p.put("treatid", treatid);
        p.put("packunit", packunit);
        if (StringUtils.isNoEmpty(sample)) {
            p.put("sample", sample);
        }
        return p;
    }
}
