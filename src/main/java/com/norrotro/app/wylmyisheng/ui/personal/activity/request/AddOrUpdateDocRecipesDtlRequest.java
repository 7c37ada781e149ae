/*
 * Describes one line of a prescription: a Western or Chinese drug with its dose, unit, days,
 * frequency and route. It flattens that line into parameters for an add-or-update call. Callers
 * fill fields through setters and then call getParams. getParams reads the fields as they are at
 * that moment and builds a fresh map each time, so setting a field later requires another
 * getParams call to be sent.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.request;

import com.norrotro.libbase.base.BaseRequest;
import com.norrotro.libbase.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AddOrUpdateDocRecipesDtlRequest extends BaseRequest {
    private String chufangId; //处方ID
    private String chufangType; // 处方类型
    private String wmId; //西药id
    private String cmId; //中药id
    private String orderNo; //序号
    private String advicename; //医嘱名称
    private String eachdose; //每次剂量
    private String totaldose; //总剂量
    private String doseunit; //剂量单位
    private String daytime; //使用天数
    private String frequency; //使用频次(代码)
    private String treatid;
    private String treatnewid; //新动态医嘱中频次id
    private String druguseroad; //用药途径
    private String polst;  // 是否是特药
    private String packunit;  // 计量单位
    private String spec;  // 规格
    private String frequencyName; // 用药频次名称
    private String druguseroadName; // 用药途径名称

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

    public String getCmId() {
        return cmId;
    }

    public void setCmId(String cmId) {
        this.cmId = cmId;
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

    public String getDaytime() {
        return daytime;
    }

    public void setDaytime(String daytime) {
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

    public String getTreatnewid() {
        return treatnewid;
    }

    public void setTreatnewid(String treatnewid) {
        this.treatnewid = treatnewid;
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

    public String getFrequencyName() {
        return frequencyName;
    }

    public void setFrequencyName(String frequencyName) {
        this.frequencyName = frequencyName;
    }

    public String getDruguseroadName() {
        return druguseroadName;
    }

    public void setDruguseroadName(String druguseroadName) {
        this.druguseroadName = druguseroadName;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> p = new HashMap<>();
        p.put("chufangId", chufangId);
        p.put("chufangType", chufangType);
        p.put("orderNo", orderNo);
        // Each optional field is checked on its own, so any mix of filled and empty fields
        // produces a map with just the filled ones. For example, an entry with only eachdose and
        // doseunit filled sends those two keys plus the three fixed ones.
        if (StringUtils.isNoEmpty(advicename)) {
            p.put("advicename", advicename);
        }
        if (StringUtils.isNoEmpty(eachdose)) {
            p.put("eachdose", eachdose);
        }
        if (StringUtils.isNoEmpty(totaldose)) {
            p.put("totaldose", totaldose);
        }
        if (StringUtils.isNoEmpty(doseunit)) {
            p.put("doseunit", doseunit);
        }
        if (StringUtils.isNoEmpty(daytime)) {
            p.put("daytime", daytime);
        }
        if (StringUtils.isNoEmpty(frequency)) {
            p.put("frequency", frequency);
        }
        if (StringUtils.isNoEmpty(treatid)) {
            p.put("treatid", treatid);
        }
        if (StringUtils.isNoEmpty(druguseroad)) {
            p.put("druguseroad", druguseroad);
        }
        // wmId and cmId are checked independently. With wmId set and cmId empty the map gets wmId
        // only; with both set both are sent; with neither set neither key appears.
        if (StringUtils.isNoEmpty(wmId)) {
            p.put("wmId", wmId);
        }
        if (StringUtils.isNoEmpty(cmId)) {
            p.put("cmId", cmId);
        }
        if (StringUtils.isNoEmpty(polst)) {
            p.put("polst", polst);
        }
        if (StringUtils.isNoEmpty(packunit)) {
            p.put("packunit", packunit);
        }
        if (StringUtils.isNoEmpty(spec)) {
            p.put("spec", spec);
        }
        return p;
    }
}
