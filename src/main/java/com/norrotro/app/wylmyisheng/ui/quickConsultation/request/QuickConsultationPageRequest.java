package com.norrotro.app.wylmyisheng.ui.quickConsultation.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class QuickConsultationPageRequest extends BaseRequest {
    private String regiType;
    private int rows;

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

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("regiType", regiType);
        map.put("rows", String.valueOf(rows));
        return map;
    }
}
