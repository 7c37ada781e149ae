/*
 * Holds the values of one follow-up entry and converts them into a request parameter map through
 * getParams. Two ids are always sent. symptomId and the four reading fields are sent only when
 * StringUtils.isNoEmpty accepts them. content is always sent, with null replaced by an empty
 * string.
 */
package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;
import com.norrotro.libbase.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :
 * 内部使用Map封装
 */
public class DengjiFollowUpRequest extends BaseRequest {

    private String id; //（公卫）随访记录id
    private String symptomId;
    private String docUserId;//随访医生
    private String content;//随访内容（选填）
    private String filePath;//图片路径,图片路径以逗号分隔开（选填）
    private String bpd;//舒张压（选填）
    private String bloodfat;//血脂（选填）
    private String glu;//血糖（选填）
    private String sbp;//收缩压（选填）

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSymptomId() {
        return symptomId;
    }

    public void setSymptomId(String symptomId) {
        this.symptomId = symptomId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getDocUserId() {
        return docUserId;
    }

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    public String getBpd() {
        return bpd;
    }

    public void setBpd(String bpd) {
        this.bpd = bpd;
    }

    public String getBloodfat() {
        return bloodfat;
    }

    public void setBloodfat(String bloodfat) {
        this.bloodfat = bloodfat;
    }

    public String getGlu() {
        return glu;
    }

    public void setGlu(String glu) {
        this.glu = glu;
    }

    public String getSbp() {
        return sbp;
    }

    public void setSbp(String sbp) {
        this.sbp = sbp;
    }

    @Override
    public Map<String, String> getParams() {
        // A new map is built on every call from the fields as they stand at that moment.
        Map<String, String> map = new HashMap<>();

        // id and docUserId are put unconditionally, so an unset value appears as a key mapped to
        // null.
        map.put("id", id);
        map.put("docUserId", docUserId);

        // Each optional field is checked on its own. For example, with only sbp set, the map gets
        // an sbp key but no bpd, bloodfat or glu key.
        if (StringUtils.isNoEmpty(symptomId))
            map.put("symptomId", symptomId);
        if (StringUtils.isNoEmpty(bpd))
            map.put("bpd", bpd);
        if (StringUtils.isNoEmpty(bloodfat))
            map.put("bloodfat", bloodfat);
        if (StringUtils.isNoEmpty(glu))
            map.put("glu", glu);
        if (StringUtils.isNoEmpty(sbp))
            map.put("sbp", sbp);

        // content is never sent as null: an unset content becomes "", so the key is always present
        // with a non-null value.
        map.put("content", content == null ? "" : content);
        return map;
    }
}
