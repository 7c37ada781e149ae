/*
 * Holds one record as a flat set of private fields, each read and written only through its own
 * getter and setter pair, with no checks, conversion or logic in between. It extends BaseResponse,
 * so whatever that base class adds comes with every instance. Nothing is computed or validated: a
 * value that is set comes back unchanged. A field that was never set reads as null for references
 * and as 0 for the two int fields. Instances are plain mutable objects with no synchronization, so
 * sharing one across threads needs outside coordination.
 */
package com.norrotro.app.wylmyisheng.ui.personal.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * No constructor is declared, so only the implicit no-argument one exists, and every field keeps
 * its Java default until a setter runs.
 */
public class HealthDetailByLongHuaItemResponse extends BaseResponse{

    /**
     * This String field and the others start as null, and no getter substitutes a default, so
     * callers must handle null for any field that was never filled.
     */
    private String rdid;
    private String rid;
    private String orderno;
    private String advicename;
    private String eachdose;
    private String totaldose;
    private String doseunit;
    /**
     * This is one of only two primitive fields. As an int it reads 0 when never set, so callers
     * cannot tell a real 0 from a missing value.
     */
    private int daytime;
    private String frequency;
    /**
     * Fields typed Object, like this one, accept any value through their setters. Code that reads
     * them must check the runtime type before casting, because a wrong cast only fails at that
     * point, with a ClassCastException.
     */
    private Object totalnumber;
    private Object chargeid;
    private Object treatid;
    private Object dose;
    private Object sample;
    private String groupno;
    private String druguseroad;
    private String polst;
    private String packunit;
    private Object drippingspeed;
    private String isskintest;
    private String updatetime;
    private Object updateuser;
    private Object creatuser;
    private String creattime;
    /**
     * This is the other primitive field. Like daytime, it defaults to 0 and can never hold null.
     */
    private int execstate;
    private Object oneself;
    private String spec;
    private Object druguseroadid;
    private Object polstid;
    private Object treatnewid;
    /**
     * The camel-case fields from here on sit beside the lowercase ones above, and each accessor
     * name follows its field's exact spelling, so renaming a field means renaming its getter and
     * setter too.
     */
    private String moState;
    private String ipoKindCode;
    private String ipoKindName;
    private String flowClass;
    private String flowClassName;
    private String chargeState;
    private String termId;
    private Object comboNo;
    private Object memo;
    /**
     * Dates and times (beginDate, dcDate, and updatetime and creattime above) are kept as raw
     * strings, and no parsing or format check happens here, so whatever format was stored reaches
     * the reader unchanged.
     */
    private String beginDate;
    private String dcDate;
    /**
     * These flags are plain strings rather than booleans, so they hold whatever text was stored;
     * no set of allowed values is enforced.
     */
    private String pressureSore;
    private String fall;
    private String aspiration;
    private String fallPrevention;
    private String tubeFalling;
    private String quarantine;
    private String frequencyName;
    private String inpatientNo;

    /**
     * The getters and setters match the fields one to one and have no side effects, so calling
     * them in any order or repeatedly changes nothing else.
     */
    public String getRdid() {
        return rdid;
    }

    public void setRdid(String rdid) {
        this.rdid = rdid;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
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

    /**
     * Returns the raw int, so 0 can mean either a real 0 or a field that was never set.
     */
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

    /**
     * Returns the stored reference itself, not a copy, so any mutable object handed out here is
     * shared with this instance.
     */
    public Object getTotalnumber() {
        return totalnumber;
    }

    /**
     * Accepts any object, including null, and replaces the previous value outright rather than
     * merging with it.
     */
    public void setTotalnumber(Object totalnumber) {
        this.totalnumber = totalnumber;
    }

    public Object getChargeid() {
        return chargeid;
    }

    public void setChargeid(Object chargeid) {
        this.chargeid = chargeid;
    }

    public Object getTreatid() {
        return treatid;
    }

    public void setTreatid(Object treatid) {
        this.treatid = treatid;
    }

    public Object getDose() {
        return dose;
    }

    public void setDose(Object dose) {
        this.dose = dose;
    }

    public Object getSample() {
        return sample;
    }

    public void setSample(Object sample) {
        this.sample = sample;
    }

    public String getGroupno() {
        return groupno;
    }

    public void setGroupno(String groupno) {
        this.groupno = groupno;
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

    public Object getDrippingspeed() {
        return drippingspeed;
    }

    public void setDrippingspeed(Object drippingspeed) {
        this.drippingspeed = drippingspeed;
    }

    public String getIsskintest() {
        return isskintest;
    }

    public void setIsskintest(String isskintest) {
        this.isskintest = isskintest;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public Object getUpdateuser() {
        return updateuser;
    }

    public void setUpdateuser(Object updateuser) {
        this.updateuser = updateuser;
    }

    public Object getCreatuser() {
        return creatuser;
    }

    public void setCreatuser(Object creatuser) {
        this.creatuser = creatuser;
    }

    public String getCreattime() {
        return creattime;
    }

    public void setCreattime(String creattime) {
        this.creattime = creattime;
    }

    /**
     * The same default rule as getDaytime applies: an unset state reads as 0.
     */
    public int getExecstate() {
        return execstate;
    }

    public void setExecstate(int execstate) {
        this.execstate = execstate;
    }

    public Object getOneself() {
        return oneself;
    }

    public void setOneself(Object oneself) {
        this.oneself = oneself;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public Object getDruguseroadid() {
        return druguseroadid;
    }

    public void setDruguseroadid(Object druguseroadid) {
        this.druguseroadid = druguseroadid;
    }

    public Object getPolstid() {
        return polstid;
    }

    public void setPolstid(Object polstid) {
        this.polstid = polstid;
    }

    public Object getTreatnewid() {
        return treatnewid;
    }

    public void setTreatnewid(Object treatnewid) {
        this.treatnewid = treatnewid;
    }

    public String getMoState() {
        return moState;
    }

    public void setMoState(String moState) {
        this.moState = moState;
    }

    public String getIpoKindCode() {
        return ipoKindCode;
    }

    public void setIpoKindCode(String ipoKindCode) {
        this.ipoKindCode = ipoKindCode;
    }

    public String getIpoKindName() {
        return ipoKindName;
    }

    public void setIpoKindName(String ipoKindName) {
        this.ipoKindName = ipoKindName;
    }

    public String getFlowClass() {
        return flowClass;
    }

    public void setFlowClass(String flowClass) {
        this.flowClass = flowClass;
    }

    public String getFlowClassName() {
        return flowClassName;
    }

    public void setFlowClassName(String flowClassName) {
        this.flowClassName = flowClassName;
    }

    public String getChargeState() {
        return chargeState;
    }

    public void setChargeState(String chargeState) {
        this.chargeState = chargeState;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public Object getComboNo() {
        return comboNo;
    }

    public void setComboNo(Object comboNo) {
        this.comboNo = comboNo;
    }

    public Object getMemo() {
        return memo;
    }

    public void setMemo(Object memo) {
        this.memo = memo;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getDcDate() {
        return dcDate;
    }

    public void setDcDate(String dcDate) {
        this.dcDate = dcDate;
    }

    public String getPressureSore() {
        return pressureSore;
    }

    public void setPressureSore(String pressureSore) {
        this.pressureSore = pressureSore;
    }

    public String getFall() {
        return fall;
    }

    public void setFall(String fall) {
        this.fall = fall;
    }

    public String getAspiration() {
        return aspiration;
    }

    public void setAspiration(String aspiration) {
        this.aspiration = aspiration;
    }

    public String getFallPrevention() {
        return fallPrevention;
    }

    public void setFallPrevention(String fallPrevention) {
        this.fallPrevention = fallPrevention;
    }

    public String getTubeFalling() {
        return tubeFalling;
    }

    public void setTubeFalling(String tubeFalling) {
        this.tubeFalling = tubeFalling;
    }

    public String getQuarantine() {
        return quarantine;
    }

    public void setQuarantine(String quarantine) {
        this.quarantine = quarantine;
    }

    public String getFrequencyName() {
        return frequencyName;
    }

    public void setFrequencyName(String frequencyName) {
        this.frequencyName = frequencyName;
    }

    public String getInpatientNo() {
        return inpatientNo;
    }

    /**
     * Like every setter here, this stores the argument directly, so passing null clears the field.
     */
    public void setInpatientNo(String inpatientNo) {
        this.inpatientNo = inpatientNo;
    }
}
