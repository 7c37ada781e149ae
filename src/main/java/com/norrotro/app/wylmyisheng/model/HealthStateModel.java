package com.norrotro.app.wylmyisheng.model;

import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import java.io.Serializable;

/**
 * Platform response: resultCode and resultMsg from BaseModel, and its resultValue.
 */
public class HealthStateModel extends BaseModel implements Serializable {
    private HealthStateResultValue resultValue;

    public HealthStateResultValue getResultValue() {
        return resultValue;
    }

    public void setResultValue(HealthStateResultValue resultValue) {
        this.resultValue = resultValue;
    }
}
