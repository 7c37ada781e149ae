/*
 * Base class for engine event handlers. Each override here only delegates to
 * IRtcEngineEventHandler, so subclasses, like the anonymous one in AgoraLiveHelper, override just
 * the events they need.
 */
package com.ll.liveengine.model.live;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Being abstract, it can be used only through a subclass, even though it declares no abstract
 * methods.
 */
public abstract class LiveHandler extends IRtcEngineEventHandler{

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onJoinChannelSuccess(channel, uid, elapsed);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        super.onUserJoined(uid, elapsed);
    }


    @Override
    public void onUserOffline(int uid, int reason) {
        super.onUserOffline(uid, reason);
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        super.onLeaveChannel(stats);
    }

    /**
     * Events not overridden here come directly from IRtcEngineEventHandler.
     */
    @Override
    public void onRtcStats(RtcStats stats) {
        super.onRtcStats(stats);
    }

    @Override
    public void onLastmileQuality(int quality) {
        super.onLastmileQuality(quality);
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        super.onNetworkQuality(uid, txQuality, rxQuality);
    }

}
