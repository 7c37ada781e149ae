/*
 * Pairs a patient id with a patUserId in a BaseResponse subclass. Its only constructor needs both
 * values, and either one can be replaced later through its setter.
 */
package com.norrotro.app.wylmyisheng.ui.patient.code;

import com.norrotro.libbase.base.BaseResponse;

/**
 * 描述：本手机号其他患者信息简述
 */
public class SyncPatientInfo extends BaseResponse {
    private String id;
    private String patUserId;

    public SyncPatientInfo(String id, String patUserId) {
        this.id = id;
        this.patUserId = patUserId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatUserId() {
        return patUserId;
    }

    public void setPatUserId(String patUserId) {
        this.patUserId = patUserId;
    }
}
