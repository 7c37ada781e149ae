package com.norrotro.libbase.event;

/**
 * desc：直播过程中数据传输事件
 */
public class LiveVideoDataEvent {
}
