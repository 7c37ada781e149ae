/*
 * Wraps one NoticeModel as resultValue on top of whatever BaseModel supplies; resultValue is null
 * by default.
 */
package com.norrotro.app.wylmyisheng.model;

import com.norrotro.app.wylmyisheng.http.model.BaseModel;

import java.io.Serializable;

/**
 * 通知信息详情
 */
public class NoticeDetailModel extends BaseModel implements Serializable {

    private NoticeModel resultValue;

    public NoticeModel getResultValue() {
        return resultValue;
    }

    public void setResultValue(NoticeModel resultValue) {
        this.resultValue = resultValue;
    }
}
