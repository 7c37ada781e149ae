package com.norrotro.libbase.event;

/**
 * desc：进行直播聊天室事件
 */
public class JoinLiveVideoRoomEvent {
}
