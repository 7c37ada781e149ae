/*
 * Event object with no fields; its type alone carries the signal.
 */
package com.norrotro.libbase.event;

/**
 * desc：用户同意隐私协议事件
 */
public class UserAgreesPrivacyPolicyEvent {

    public UserAgreesPrivacyPolicyEvent(){
        super();
    }

}
