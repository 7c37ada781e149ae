/*
 * Holds one page of prescription templates. The list field has no initializer, so getResult
 * returns null unless the field has been filled.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.response;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

/**
 * 处方模板列表（分页）
 */
public class FindDocPresModelResponse extends BaseResponse {
    private List<PrescriptionTemplateResponse> result;

    public List<PrescriptionTemplateResponse> getResult() {
        return result;
    }
}
