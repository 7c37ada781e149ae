package com.norrotro.libbase.event;

/**
 * desc：直播过程中结束事件
 */
public class LiveVideoEndEvent {
}
