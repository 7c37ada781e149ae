/*
 * Holds one prescription line as strings, where every getter except getOrderNo maps a null field
 * to an empty string. Callers can place these values straight into text without null checks, but
 * cannot tell an unset field from one set to an empty string.
 */
package com.norrotro.app.wylmyisheng.ui.prescription.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * No field is parsed or validated; numeric-looking values such as days and total stay strings, so
 * any arithmetic must parse them first.
 */
public class PrescriptionSignatureResponse extends BaseResponse {
    /**
     * The only field whose getter returns null when unset.
     */
    private String orderNo;
    private String medicalOrder;
    private String specification;
    private String eachVolume;
    private String doseUnit;
    private String frequency;
    /**
     * Stored as text, so a value like "7" is never checked to be a number here.
     */
    private String days;
    private String total;
    private String packagingUnit;
    private String administrationRoute;//服用方式
    private String commissioned;//受托物件

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getMedicalOrder() {
        // Same null-to-empty rule as every getter below it; after a setter is given null, the
        // getter returns "" rather than null.
        return medicalOrder == null ? "" : medicalOrder;
    }

    public void setMedicalOrder(String medicalOrder) {
        this.medicalOrder = medicalOrder;
    }

    public String getSpecification() {
        return specification == null ? "" : specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getEachVolume() {
        return eachVolume == null ? "" : eachVolume;
    }

    public void setEachVolume(String eachVolume) {
        this.eachVolume = eachVolume;
    }

    public String getDoseUnit() {
        return doseUnit == null ? "" : doseUnit;
    }

    public void setDoseUnit(String doseUnit) {
        this.doseUnit = doseUnit;
    }

    public String getFrequency() {
        return frequency == null ? "" : frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getDays() {
        return days == null ? "" : days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getTotal() {
        return total == null ? "" : total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPackagingUnit() {
        return packagingUnit == null ? "" : packagingUnit;
    }

    public void setPackagingUnit(String packagingUnit) {
        this.packagingUnit = packagingUnit;
    }

    public String getAdministrationRoute() {
        return administrationRoute == null ? "" : administrationRoute;
    }

    public void setAdministrationRoute(String administrationRoute) {
        this.administrationRoute = administrationRoute;
    }

    public String getCommissioned() {
        // Last null-guarded getter; setting null and then reading yields "", never null.
        return commissioned == null ? "" : commissioned;
    }

    public void setCommissioned(String commissioned) {
        this.commissioned = commissioned;
    }
}
