/*
 * Carries no fields, so the event type is its whole content.
 */
package com.norrotro.app.wylmyisheng.ui.patient.event;

/**
 * 描述：记录查看人员信息事件
 */
public class UpdatePatientRecordsAccessInfoEvent {

    public UpdatePatientRecordsAccessInfoEvent() {

    }
}
