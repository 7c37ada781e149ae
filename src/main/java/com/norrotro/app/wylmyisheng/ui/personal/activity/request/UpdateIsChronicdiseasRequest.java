/*
 * Builds the parameters that mark a prescription as chronic or not. The setters store the record
 * id and the flag, and getParams maps the non-null ones by name.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置处方是否为慢病处方
 */
public class UpdateIsChronicdiseasRequest extends BaseRequest {
    private String id;
    private String isChronicdiseas;

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The flag is kept as a String and sent exactly as given. Nothing here checks its value.
     */
    public void setIsChronicdiseas(String isChronicdiseas) {
        this.isChronicdiseas = isChronicdiseas;
    }

    @Override
    public Map<String, String> getParams() {
        // Fields that are still null are skipped. With only setId called, the map holds just id.
        Map<String, String> params = new HashMap<>();
        if (id != null) {
            params.put("id", id);
        }
        if (isChronicdiseas != null) {
            params.put("isChronicdiseas", isChronicdiseas);
        }
        return params;
    }
}
