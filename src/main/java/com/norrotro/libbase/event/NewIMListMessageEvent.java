package com.norrotro.libbase.event;

/**
 * desc：新的未读IM信息事件
 */
public class NewIMListMessageEvent {
}
