/*
 * Extends BaseModel with one string result value, stored and returned unchanged and null until
 * set.
 */
package com.norrotro.app.wylmyisheng.http.model;

public class CodeModel extends BaseModel{

    private String resultValue;

    public String getResultValue() {
        return resultValue;
    }

    public void setResultValue(String resultValue) {
        this.resultValue = resultValue;
    }
}
