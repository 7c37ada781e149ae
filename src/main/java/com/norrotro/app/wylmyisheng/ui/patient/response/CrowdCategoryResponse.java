/*
 * Holds one category's id, name and short name as read-only values. The check flag starts false
 * and is the only field that can be changed.
 */
package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * A crowd category (getCrowdCategoryList); check marks it chosen on screen.
 */
public class CrowdCategoryResponse extends BaseResponse {

    private String id;
    private String name;
    private String shortName;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
