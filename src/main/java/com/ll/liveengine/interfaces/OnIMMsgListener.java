package com.ll.liveengine.interfaces;

/**
 * IM消息监听
 **/

public interface OnIMMsgListener {
}
