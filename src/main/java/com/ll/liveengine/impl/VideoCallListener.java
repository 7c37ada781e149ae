/*
 * Lists the call operations of the coordinator: setup and teardown, placing, answering, refusing,
 * cancelling, joining and ending a call, and sending messages.
 */
package com.ll.liveengine.impl;

/**
 * 接口类
 **/

public interface VideoCallListener {

    void onInitVideoCall();

    void callUser();

    void cancelCall();

    void answerCall();

    void refuseCall();

    void joinCallChannel();

    void stopVideoLive();

    void onDestroyVideoCall();

    void sendMsg(String data, int msgType);

}
