/*
 * Builds the paged, filterable list query for prescription documents: four keys are always sent,
 * and four filters are sent only when set.
 */
package com.norrotro.app.wylmyisheng.ui.prescription.request;

import com.norrotro.libbase.base.BaseRequest;
import com.norrotro.libbase.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class DoctorMedicalDocumentRequest extends BaseRequest {
    private String signdocid;
    private String recipetype;
    private String keyword;
    private String recpcode;
    private String trcode;
    private String isSign;
    /**
     * page and rows default to 0 when never set and are then sent as the string "0".
     */
    private int page;
    private int rows;

    public String getSigndocid() {
        return signdocid;
    }

    public void setSigndocid(String signdocid) {
        this.signdocid = signdocid;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getRecpcode() {
        return recpcode;
    }

    public void setRecpcode(String recpcode) {
        this.recpcode = recpcode;
    }

    public String getTrcode() {
        return trcode;
    }

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }

    public String getIsSign() {
        return isSign;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public String getRecipetype() {
        return recipetype;
    }

    public void setRecipetype(String recipetype) {
        this.recipetype = recipetype;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("signdocid", signdocid);
        // Numbers are stringified here; for example, page 2 and rows 10 become "2" and "10".
        // signdocid and recipetype are put even when null.
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(rows));
        map.put("recipetype", recipetype);
        // Each optional filter is its own if, not an else-if, so any combination of the four can
        // be sent. A filter is left out entirely when StringUtils.isNoEmpty returns false for it.
        if (StringUtils.isNoEmpty(keyword)) {
            map.put("keyword", keyword);
        } if (StringUtils.isNoEmpty(trcode)) {
            map.put("trcode", trcode);
        } if (StringUtils.isNoEmpty(recpcode)) {
            map.put("recpcode", recpcode);
        } if (StringUtils.isNoEmpty(isSign)) {
            map.put("isSign", isSign);
        }
        return map;
    }
}
