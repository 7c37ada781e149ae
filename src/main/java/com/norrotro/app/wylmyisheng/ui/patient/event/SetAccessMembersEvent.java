/*
 * Has no fields, so the class itself is the entire message.
 */
package com.norrotro.app.wylmyisheng.ui.patient.event;

/**
 * 描述：记录查看人员事件
 */
public class SetAccessMembersEvent {

    public SetAccessMembersEvent(){

    }
}
