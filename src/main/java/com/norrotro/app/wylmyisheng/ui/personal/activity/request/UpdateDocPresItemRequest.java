/*
 * Holds one drug line of a prescription template as plain fields with getters and setters.
 * UpdateDocPresModelRequest keeps a list of these and sends that list as one JSON string under
 * jsonStr via GsonUtils.toJson. This class therefore reaches the request inside that string, not
 * through its own getParams, which returns null.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.Map;

/**
 * 保存医生处方信息请求项
 */

public class UpdateDocPresItemRequest extends BaseRequest {

    private String orderNo;
    private String advicename;
    private String eachdose;
    private String totaldose;
    private String doseunit;
    /**
     * daytime is a primitive int, so a line whose setter was never called carries 0, not null;
     * every other field is a String that stays null until set.
     */
    private int daytime;
    private String frequency;
    private String treatid;
    private String druguseroad;
    private String polst;
    private String packunit;
    private String spec;
    /**
     * cmId and wmId, together with the fields above, match
     * FindDocPresModeDtlResponse.MedicineVosBean. The bean also has frequencyName, druguseroadName
     * and doseunitList, so a detail item maps onto this class field by field apart from those
     * three.
     */
    private String cmId;
    private String wmId;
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

    public String getEachdose() {
        return eachdose;
    }

    public void setEachdose(String eachdose) {
        this.eachdose = eachdose;
    }

    public String getTotaldose() {
        return totaldose;
    }

    public void setTotaldose(String totaldose) {
        this.totaldose = totaldose;
    }

    public String getDoseunit() {
        return doseunit;
    }

    public void setDoseunit(String doseunit) {
        this.doseunit = doseunit;
    }

    public int getDaytime() {
        return daytime;
    }

    public void setDaytime(int daytime) {
        this.daytime = daytime;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getTreatid() {
        return treatid;
    }

    public void setTreatid(String treatid) {
        this.treatid = treatid;
    }

    public String getDruguseroad() {
        return druguseroad;
    }

    public void setDruguseroad(String druguseroad) {
        this.druguseroad = druguseroad;
    }

    public String getPolst() {
        return polst;
    }

    public void setPolst(String polst) {
        this.polst = polst;
    }

    public String getPackunit() {
        return packunit;
    }

    public void setPackunit(String packunit) {
        this.packunit = packunit;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getCmId() {
        return cmId;
    }

    public void setCmId(String cmId) {
        this.cmId = cmId;
    }

    /**
     * Returns null instead of a map, so anything that reads parameters from this object directly
     * as a BaseRequest gets none.
     */
    @Override
    public Map<String, String> getParams() {
        return null;
    }
}
