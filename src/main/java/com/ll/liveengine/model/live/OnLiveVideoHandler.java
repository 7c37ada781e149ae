/*
 * Callbacks that AgoraLiveHelper raises after engine init, a channel join and the first decoded
 * remote video.
 */
package com.ll.liveengine.model.live;

public interface OnLiveVideoHandler {

    /**
     * 视频引擎初始化成功
     */
    void onInitSuccess();

    /**
     * 加入房间成功
     */
    void onJoinRoomSuccess();


    /**
     * 远端视频流
     */
    void onRemoteVideoStream(String steamId);

}
