/*
 * Holds no state, so a receiver can tell it apart only by its class.
 */
package com.norrotro.app.wylmyisheng.ui.patient.event;

/**
 * 描述：添加/修改患者信息成功的事件
 */
public class MyPatientUpdateNumberEvent {
    public MyPatientUpdateNumberEvent() {

    }
}
