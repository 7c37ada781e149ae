/*
 * Agora RTC event handler that forwards each engine callback to the one
 * BaseEngineEventHandlerActivity set through setActivity. Every override reads the current
 * activity when the event arrives and does nothing if none is set. Events that arrive before
 * setActivity, or after it is cleared with null, are dropped rather than queued. Most callbacks
 * pass their arguments on unchanged. onUserOffline drops the reason, and onRtcStats arrives on the
 * activity as onUpdateSessionStats. onUserJoined and onUserOffline also write a debug log line.
 */
package shipin.activity;

import io.agora.rtc.IRtcEngineEventHandler;

import shipin.utils.LogUtil;

public class MessageHandler extends IRtcEngineEventHandler {

    /**
     * This is the only receiver; replacing it with setActivity redirects all later events to the
     * new activity.
     */
    private BaseEngineEventHandlerActivity mHandlerActivity;

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Read into a local once, so the null check and the call use the same reference even if
        // setActivity runs in between.
        BaseEngineEventHandlerActivity ctx = getActivity();
        if (ctx != null) {
            ctx.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        BaseEngineEventHandlerActivity ctx = getActivity();
        if (ctx != null) {
            ctx.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        BaseEngineEventHandlerActivity ctx = getActivity();
        if (ctx != null) {
            ctx.onFirstRemoteVideoFrame(uid, width, height, elapsed);
        }
    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        BaseEngineEventHandlerActivity ctx = getActivity();
        if (ctx != null) {
            ctx.onFirstLocalVideoFrame(width, height, elapsed);
        }
    }

    @Override
    public void onCameraReady() {
        BaseEngineEventHandlerActivity ctx = getActivity();
        if (ctx != null) {
            ctx.onCameraReady();
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        LogUtil.d("Test", "IRtcEngineEventHandler _ onUserJoined用户进入");
        BaseEngineEventHandlerActivity ctx = getActivity();
        if (ctx != null) {
            ctx.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        BaseEngineEventHandlerActivity ctx = getActivity();
        // The log line is written before the null check, so it appears even when no activity is
        // attached.
        LogUtil.d("Test", "IRtcEngineEventHandler _ onUserOffline用户退出");
        if (ctx != null) {
            // reason is not passed on, so the activity cannot tell why the user left.
            ctx.onUserOffline(uid);
        }
    }

    // 加入频道的Token即将过期
    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        BaseEngineEventHandlerActivity ctx = getActivity();
        if (ctx != null) {
            ctx.onTokenPrivilegeWillExpire(token);
        }
    }

    @Override
    public void onUserEnableVideo(int uid, boolean enabled) {
        BaseEngineEventHandlerActivity ctx = getActivity();
        if (ctx != null) {
            ctx.onUserEnableVideo(uid, enabled);
        }
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        BaseEngineEventHandlerActivity ctx = getActivity();
        if (ctx != null) {
            ctx.onUserMuteVideo(uid, muted);
        }
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        BaseEngineEventHandlerActivity ctx = getActivity();
        if (ctx != null) {
            ctx.onUserMuteAudio(uid, muted);
        }
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        BaseEngineEventHandlerActivity ctx = getActivity();
        if (ctx != null) {
            ctx.onUpdateSessionStats(stats);
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        BaseEngineEventHandlerActivity ctx = getActivity();
        if (ctx != null) {
            ctx.onLeaveChannel(stats);
        }
    }

    @Override
    public void onError(int err) {
        BaseEngineEventHandlerActivity ctx = getActivity();
        if (ctx != null) {
            // Error and warning codes are passed on as raw ints, without interpretation.
            ctx.onError(err);
        }
    }

    @Override
    public void onApiCallExecuted(int err, String api, String result) {
        BaseEngineEventHandlerActivity ctx = getActivity();
        if (ctx != null) {
            ctx.onApiCallExecuted(err, api, result);
        }
    }

    @Override
    public void onWarning(int warn) {
        BaseEngineEventHandlerActivity ctx = getActivity();
        if (ctx != null) {
            ctx.onWarning(warn);
        }
    }

    /**
     * Passing null detaches the activity, after which every callback becomes a no-op.
     */
    public void setActivity(BaseEngineEventHandlerActivity ctx) {
        mHandlerActivity = ctx;
    }

    /**
     * Each override calls this once per event instead of caching the activity.
     */
    public BaseEngineEventHandlerActivity getActivity() {
        return mHandlerActivity;
    }
}
