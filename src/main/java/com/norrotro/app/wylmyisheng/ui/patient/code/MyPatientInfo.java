/*
 * Holds one choice with a display title and an int type that groups it; the values have no setters
 * and are fixed at construction.
 */
package com.norrotro.app.wylmyisheng.ui.patient.code;

import com.norrotro.libbase.base.BaseResponse;

/**
 * A choice in the add-patient popup: sex, follow-up interval or institution (org id and dept id).
 */
public class MyPatientInfo extends BaseResponse {

    private String id;
    private String deptId;
    private String title;
    private int type;

    public String getId() {
        return id;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Leaves id and deptId null; the four-argument constructor is used for choices that carry ids.
     */
    public MyPatientInfo(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public MyPatientInfo(String id, String deptId, String title, int type) {
        this.id = id;
        this.deptId = deptId;
        this.title = title;
        this.type = type;
    }
}
