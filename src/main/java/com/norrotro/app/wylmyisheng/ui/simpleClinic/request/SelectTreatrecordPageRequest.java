package com.norrotro.app.wylmyisheng.ui.simpleClinic.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class SelectTreatrecordPageRequest extends BaseRequest {
    private String docNotNull;
    private String regiType;
    private int rows;
    private String treatdocotorid;

    public String getDocNotNull() {
        return docNotNull;
    }

    public void setDocNotNull(String docNotNull) {
        this.docNotNull = docNotNull;
    }

    public String getRegiType() {
        return regiType;
    }

    public void setRegiType(String regiType) {
        this.regiType = regiType;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String getTreatdocotorid() {
        return treatdocotorid;
    }

    public void setTreatdocotorid(String treatdocotorid) {
        this.treatdocotorid = treatdocotorid;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("docNotNull", docNotNull);
        map.put("regiType", regiType);
        map.put("rows", String.valueOf(rows));
        map.put("treatdocotorid", treatdocotorid);
        return map;
    }
}
