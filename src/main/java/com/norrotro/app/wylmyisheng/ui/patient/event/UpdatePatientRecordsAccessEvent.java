/*
 * Stateless, so receivers can tell it apart only by its class.
 */
package com.norrotro.app.wylmyisheng.ui.patient.event;

/**
 * 描述：记录查看人员事件
 */
public class UpdatePatientRecordsAccessEvent {

    public UpdatePatientRecordsAccessEvent(){
        
    }
}
