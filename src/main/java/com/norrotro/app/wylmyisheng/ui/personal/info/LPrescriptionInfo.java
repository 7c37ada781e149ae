/*
 * Carries one prescription entry as a mutable bean extending BaseResponse: an int type plus string
 * fields, each reached only through a matching getter and setter. Every field declared here other
 * than type is a String, so doses, day counts and totals travel unparsed. The class performs no
 * validation, no conversion and no checks across fields.
 */
package com.norrotro.app.wylmyisheng.ui.personal.info;

import com.norrotro.libbase.base.BaseResponse;

public class LPrescriptionInfo extends BaseResponse {

    /**
     * Stays 0 until setType is called, since an int field that is never set defaults to zero.
     */
    private int type;
    private String title;
    private String doctorOrder;
    private String specification;
    /**
     * Single, Days, Total and Entrust start with a capital letter, while their accessors use the
     * usual getX/setX form. Any mapping that works from field names sees the capitalized spelling,
     * so renaming these fields would change that key.
     */
    private String Single;
    private String dosageUnit;
    private String frequency;
    /**
     * Held as text, so a value like "7" is stored exactly as given, with no range or number check.
     */
    private String Days;
    private String Total;
    private String packingUnit;
    private String routeOfAdministration;
    private String sameGroup;
    private String skinTest;
    private String Entrust;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDoctorOrder() {
        return doctorOrder;
    }

    public void setDoctorOrder(String doctorOrder) {
        this.doctorOrder = doctorOrder;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getSingle() {
        return Single;
    }

    /**
     * Assigns without this. because the lower-case parameter name differs from the capitalized
     * field, so nothing is shadowed.
     */
    public void setSingle(String single) {
        Single = single;
    }

    public String getDosageUnit() {
        return dosageUnit;
    }

    public void setDosageUnit(String dosageUnit) {
        this.dosageUnit = dosageUnit;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getDays() {
        return Days;
    }

    public void setDays(String days) {
        Days = days;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public String getPackingUnit() {
        return packingUnit;
    }

    public void setPackingUnit(String packingUnit) {
        this.packingUnit = packingUnit;
    }

    public String getRouteOfAdministration() {
        return routeOfAdministration;
    }

    public void setRouteOfAdministration(String routeOfAdministration) {
        this.routeOfAdministration = routeOfAdministration;
    }

    public String getSameGroup() {
        return sameGroup;
    }

    public void setSameGroup(String sameGroup) {
        this.sameGroup = sameGroup;
    }

    public String getSkinTest() {
        return skinTest;
    }

    public void setSkinTest(String skinTest) {
        this.skinTest = skinTest;
    }

    public String getEntrust() {
        return Entrust;
    }

    public void setEntrust(String entrust) {
        Entrust = entrust;
    }
}
