/*
 * Wraps a list of ImageModel entries, named resultValue, on top of BaseModel; the getter returns
 * the stored list, which is null until set.
 */
package com.norrotro.app.wylmyisheng.model;

import com.norrotro.app.wylmyisheng.http.model.BaseModel;

import java.util.List;

public class ConsultationImage extends BaseModel {


    private List<ImageModel> resultValue;

    public List<ImageModel> getResultValue() {
        return resultValue;
    }

    public void setResultValue(List<ImageModel> resultValue) {
        this.resultValue = resultValue;
    }
}
