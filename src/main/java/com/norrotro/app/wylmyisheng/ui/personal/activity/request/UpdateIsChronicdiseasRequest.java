package com.norrotro.app.wylmyisheng.ui.personal.activity.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class UpdateIsChronicdiseasRequest extends BaseRequest {
    private String id;
    private String isChronicdiseas;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsChronicdiseas() {
        return isChronicdiseas;
    }

    public void setIsChronicdiseas(String isChronicdiseas) {
        this.isChronicdiseas = isChronicdiseas;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("isChronicdiseas", isChronicdiseas);
        return map;
    }
}
