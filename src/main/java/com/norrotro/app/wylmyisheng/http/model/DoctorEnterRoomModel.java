/*
 * A BaseModel subclass holding a single string result, returned unchanged and null until it is
 * set.
 */
package com.norrotro.app.wylmyisheng.http.model;

/**
 * 医生入房间接口
 */
public class DoctorEnterRoomModel extends BaseModel {

    private String resultValue;


    public String getResultValue() {
        return resultValue;
    }

    public void setResultValue(String resultValue) {
        this.resultValue = resultValue;
    }
}
