/*
 * Holds no data, so a receiver can tell it apart only by its type.
 */
package com.norrotro.app.wylmyisheng.ui.patient.event;

/**
 * 描述：修改患者信息成功的事件
 */
public class UpdatePatientInformationEvent {
    public UpdatePatientInformationEvent() {

    }
}
