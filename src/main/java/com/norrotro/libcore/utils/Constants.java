/*
 * Holds shared string constants; CHAT_INFO is used as a map key.
 */
package com.norrotro.libcore.utils;

public class Constants {

    //----------------------------------map key-------------------------------------

    public static final String CHAT_INFO = "chatInfo";

}
