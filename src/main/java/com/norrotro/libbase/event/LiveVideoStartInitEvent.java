package com.norrotro.libbase.event;

/**
 * desc：直播开始初始化事件
 */
public class LiveVideoStartInitEvent {
}
