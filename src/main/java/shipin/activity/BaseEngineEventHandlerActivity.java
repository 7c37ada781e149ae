/*
 * Gives each RTC engine callback an empty body with the engine's own arguments. A room screen can
 * then override just the events it needs. The callbacks cover joining and leaving, first video
 * frames, remote users' presence and mute changes, session statistics, token expiry, errors,
 * warnings and API results.
 */
package shipin.activity;

import com.ll.liveengine.base.BaseActivity;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * A room screen that receives the engine events MessageHandler forwards. Every event is ignored
 * unless the screen overrides it.
 */
public abstract class BaseEngineEventHandlerActivity extends BaseActivity {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
    }

    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
    }

    public void onCameraReady() {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    /**
     * Receives only the uid, with no reason or elapsed time.
     */
    public void onUserOffline(int uid) {
    }

    /**
     * Receives the current token; by default nothing renews it.
     */
    public void onTokenPrivilegeWillExpire(String token) {
    }

    public void onUserEnableVideo(int uid, boolean enabled) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }

    /**
     * stats is the engine's RtcStats object, passed through as is; onLeaveChannel receives the
     * same type.
     */
    public void onUpdateSessionStats(IRtcEngineEventHandler.RtcStats stats) {
    }

    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
    }

    /**
     * err and warn are raw engine codes, passed on without translation.
     */
    public void onError(int err) {
    }

    /**
     * Its code, api name and result text match LogMsgBean's code, api and result fields.
     */
    public void onApiCallExecuted(int err, String api, String result) {
    }

    public void onWarning(int warn) {
    }
}
