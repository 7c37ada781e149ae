/*
 * Wraps one process-wide Agora RtcEngine for live video. init creates and configures the engine,
 * joinLiveRoom fetches a channel key over HTTP and then joins, and the render methods attach
 * SurfaceViews for local and remote streams on the UI thread. Engine events reach the anonymous
 * LiveHandler. It forwards join success and the first decoded remote video to the
 * OnLiveVideoHandler given to init, and it fetches a new key on token expiry or on error 109,
 * using the roomID and userID stored at join time. leaveLiveRoom and destroy null the engine, and
 * after that every null-checked engine method does nothing until init runs again.
 */
package com.ll.liveengine.model.live;

import android.os.Environment;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.ll.liveengine.base.BaseActivity;
import com.ll.liveengine.bean.LiveVideoKeyBean;
import com.ll.liveengine.conf.Constants;
import com.ll.liveengine.utils.LogUtil;
import com.ll.liveengine.utils.net.HttpUtil;
import com.ll.liveengine.utils.net.NetCallBack;
import com.ll.liveengine.utils.net.RequestBody;
import com.ll.liveengine.utils.security.SecurityUtil;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class AgoraLiveHelper {

    private String TAG = "AgoraLiveHelper";
    private RtcEngine mLiveEngine;
    /**
     * Created lazily by getInstance and never reset, so the listener and the stored ids outlive an
     * engine destroy.
     */
    private static AgoraLiveHelper instance;
    private int mVideoProfileType;
    /**
     * Replaced on each init call, so events go to the latest listener even when an existing engine
     * is reused.
     */
    private OnLiveVideoHandler mOnLiveVideoHandler;
    /**
     * Last room and user passed to joinLiveRoom, read by the key refresh paths; both are null
     * until the first join.
     */
    private String roomID;
    private String userID;

    public static AgoraLiveHelper getInstance() {
        if (instance == null) {
            instance = new AgoraLiveHelper();
        }
        return instance;
    }

    /**
     * 直播视频初始化
     * @param videoProfileType 视频参数
     * @param onLiveVideoHandler 视频事件监听器
     */
    public void init(int videoProfileType, OnLiveVideoHandler onLiveVideoHandler) {
        mVideoProfileType = videoProfileType;
        mOnLiveVideoHandler = onLiveVideoHandler;
        try {
            // The engine is built only once; a repeated init keeps the existing engine and its
            // settings but still reports success below.
            if (mLiveEngine == null) {
                LogUtil.e(TAG, "appid:" + Constants.getAGORAKEY());
                LogUtil.e(TAG, "version:" + RtcEngine.getSdkVersion());
                // Requires BaseActivity.getActivity() to return a live Activity; mLiveHandler
                // receives all engine callbacks from here on.
                mLiveEngine = RtcEngine.create(BaseActivity.getActivity(), Constants.getAGORAKEY(), mLiveHandler);
                mLiveEngine.enableVideo();
                mLiveEngine.setVideoProfile(Constants.CURRENT_VIDEO_PROFILE, true);
                setLogFile();
            }
            // Reached only when nothing above threw; on an exception the stack trace is printed
            // and the listener is not called.
            mOnLiveVideoHandler.onInitSuccess();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置sdk，日志文件
     */
    private void setLogFile() {
        String logFilePath;
        // Uses the app-specific external "log" directory when storage is mounted, otherwise
        // files/log under internal storage; both paths end in a slash so the file name can be
        // appended.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            logFilePath = BaseActivity.getActivity().getExternalFilesDir("log").getPath() + "/";
        } else {
            logFilePath = BaseActivity.getActivity().getFilesDir().getPath() + "/log/";
        }
        File logFileDir = new File(logFilePath);
        if (!logFileDir.exists()) {
            logFileDir.mkdirs();
        }
        File logFile = new File(logFilePath + "agora.log");
        // Deleting the old agora.log gives each engine creation a fresh log file.
        if (logFile.exists()) {
            logFile.delete();
        }
        mLiveEngine.setLogFile(logFile.getAbsolutePath());
        String version = RtcEngine.getSdkVersion();
        LogUtil.e(TAG, "sdkVersion: " + version);
    }

    private LiveHandler mLiveHandler = new LiveHandler() {

        @Override
        public void onError(int error) {
            super.onError(error);
            LogUtil.e(TAG, "videoerror:" + error);
            // Error code 109 triggers the same key fetch as token expiry, using the stored room
            // and user.
            if (109 == error) {
                getChannelKey(roomID, userID);
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            LogUtil.e(TAG, "JoinChannelSuccess: " + channel);
            // Forwarded to the listener; the channel name and uid are only logged.
            mOnLiveVideoHandler.onJoinRoomSuccess();
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            LogUtil.e(TAG, "RemoteVideoDecoded: " + uid + "||" + width + "||" + height);
            // The numeric uid is passed as a string; renderRemoteStream parses it back with
            // Integer.parseInt, so it round-trips as the remote stream id.
            mOnLiveVideoHandler.onRemoteVideoStream(String.valueOf(uid));
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            LogUtil.e(TAG, "onUserJoined: " + uid);

        }

        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
        }

        @Override
        public void onRtcStats(RtcStats stats) {
            super.onRtcStats(stats);
        }

        @Override
        public void onLastmileQuality(int quality) {
            super.onLastmileQuality(quality);
        }

        //网络质量
        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            super.onNetworkQuality(uid, txQuality, rxQuality);
        }

        //声音质量
        @Override
        public void onAudioQuality(int uid, int quality, short delay, short lost) {
            super.onAudioQuality(uid, quality, delay, lost);
        }

        //远端视频质量
        @Override
        public void onRemoteVideoStats(RemoteVideoStats stats) {
            super.onRemoteVideoStats(stats);
        }

        //key过期
        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            super.onTokenPrivilegeWillExpire(token);
            // Fetches a new key and renews it on the running session instead of rejoining.
            getChannelKey(roomID, userID);

        }
    };

    //token过期时重新获取并调用renewToken
    public void getChannelKey(String channelID, String uid) {
        // Posts ChannelID, UserID and the encoded MECHANISM_ID. The returned key is applied with
        // renewToken, not joinChannel, so the current session continues.
        HttpUtil httpUtil = new HttpUtil();
        RequestBody requestBody = new RequestBody();
        requestBody.put("ChannelID", channelID);
        requestBody.put("UserID", uid);
        requestBody.put("VerificationKey", SecurityUtil.encode(Constants.MECHANISM_ID));
        httpUtil.post(Constants.getAgoraChannelKey(), requestBody,
                LiveVideoKeyBean.class, new NetCallBack<LiveVideoKeyBean>() {
                    @Override
                    public void onData(LiveVideoKeyBean data) {
                        // Skips the renewal when the server reports failure or when the engine was
                        // destroyed while the request was in flight.
                        if (data.isResult() && mLiveEngine != null) {
                            mLiveEngine.renewToken(data.getChannelKey());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        LogUtil.e(TAG, "getChannelKey error:" + msg);
                    }
                });
    }

    //使用已有的key加入聊天室
    public void joinLiveRoom(String roomId, String uid, String key) {
        // The ids are stored first so that later key refreshes target this room. uid must be a
        // decimal int string or parseInt throws, and init must have run because mLiveEngine is
        // used without a check.
        roomID = roomId;
        userID = uid;
        mLiveEngine.joinChannel(key, roomId, "", Integer.parseInt(uid));
    }

    //加入聊天室 直接调用
    public void joinLiveRoom(String roomId, String uid) {
        // Stores the same state as the three-argument overload, but the key comes from the server
        // and the join happens later, inside the callback.
        roomID = roomId;
        userID = uid;
        HttpUtil httpUtil = new HttpUtil();
        RequestBody requestBody = new RequestBody();
        requestBody.put("ChannelID", roomId);
        requestBody.put("UserID", uid);
        requestBody.put("VerificationKey", SecurityUtil.encode(Constants.MECHANISM_ID));
        httpUtil.post(Constants.getAgoraChannelKey(), requestBody,
                LiveVideoKeyBean.class, new NetCallBack<LiveVideoKeyBean>() {
                    @Override
                    public void onData(LiveVideoKeyBean data) {
                        // If the server reports failure or the engine is already gone, the join is
                        // skipped without any log; only transport failures are logged, in onFail.
                        if (data.isResult() && mLiveEngine != null) {
                            mLiveEngine.joinChannel(data.getChannelKey(), roomId, "", Integer.parseInt(uid));
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        LogUtil.e(TAG, "getChannelKey error:" + msg);
                    }
                });
    }

    //离开聊天室
    public void leaveLiveRoom() {
        // Leaving also destroys the engine, so the next room needs init again; roomID and userID
        // are kept.
        if (mLiveEngine != null) {
            mLiveEngine.leaveChannel();
            RtcEngine.destroy();
            mLiveEngine = null;
        }
    }

    /**
     * 渲染本地流
     */
    public void renderLocalStream(final FrameLayout frameLayout, final String steamId, final boolean onTop) {
        // The view work runs on the UI thread, and the engine null check happens there when the
        // Runnable runs, not at call time.
        BaseActivity.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLiveEngine != null) {
                    // Clears the container so each FrameLayout holds exactly one renderer view.
                    if (frameLayout.getChildCount() >= 1) {
                        frameLayout.removeAllViews();
                    }
                    SurfaceView view = RtcEngine.CreateRendererView(BaseActivity.getActivity());
                    frameLayout.addView(view);
                    // onTop sets whether this surface is drawn above another SurfaceView, for
                    // example a small preview over a full-screen stream.
                    view.setZOrderMediaOverlay(onTop);
                    // The local canvas uses uid 0, while the remote variant passes the parsed
                    // stream id.
                    mLiveEngine.setupLocalVideo(new VideoCanvas(view, 1, 0));
                    view.setTag(steamId);
                }
            }
        });
    }

    /**
     * 渲染远端流
     */
    public void renderRemoteStream(final FrameLayout frameLayout, final String steamId, final boolean onTop) {
        BaseActivity.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // steamId must be non-null and numeric because it becomes the remote uid; for
                // example, "12345" binds this view to user 12345.
                if (mLiveEngine != null && steamId != null) {
                    if (frameLayout.getChildCount() >= 1) {
                        frameLayout.removeAllViews();
                    }
                    SurfaceView view = RtcEngine.CreateRendererView(BaseActivity.getActivity());
                    frameLayout.addView(view);
                    view.setZOrderMediaOverlay(onTop);
                    mLiveEngine.setupRemoteVideo(new VideoCanvas(view, 1, Integer.parseInt(steamId)));
                    view.setTag(steamId);
                }
            }
        });
    }

    //开始录制
    public void startLiveRecord(String channelid, String uid) {
        // Channel and user ids are sent as JSON numbers, so both strings must parse as ints. A
        // NumberFormatException is not caught by the JSONException handler.
        HttpUtil httpUtil = new HttpUtil();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UA", "Android");
            jsonObject.put("ChannelID", Integer.parseInt(channelid));
            jsonObject.put("UserID", Integer.parseInt(uid));
            jsonObject.put("VerificationKey", SecurityUtil.encode(Constants.MECHANISM_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpUtil.post(Constants.startAgoraRecording(), jsonObject.toString(),
                LiveVideoKeyBean.class, new NetCallBack<LiveVideoKeyBean>() {
                    @Override
                    public void onData(LiveVideoKeyBean data) {
                        // Only the result flag is logged; callers are not told the outcome.
                        LogUtil.e(TAG, "startRecording status:" + data.isResult());
                    }

                    @Override
                    public void onFail(String msg) {
                        LogUtil.e(TAG, "startRecording error:" + msg);
                    }
                });

    }

    //结束录制
    public void stopLiveRecord(String channelid, String uid) {
        // Same request body as startLiveRecord, sent to the stop endpoint.
        HttpUtil httpUtil = new HttpUtil();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UA", "Android");
            jsonObject.put("ChannelID", Integer.parseInt(channelid));
            jsonObject.put("UserID", Integer.parseInt(uid));
            jsonObject.put("VerificationKey", SecurityUtil.encode(Constants.MECHANISM_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpUtil.post(Constants.stopAgoraRecording(), jsonObject.toString(),
                LiveVideoKeyBean.class, new NetCallBack<LiveVideoKeyBean>() {
                    @Override
                    public void onData(LiveVideoKeyBean data) {
                        LogUtil.e(TAG, "stoptRecording status:" + data.isResult());
                    }

                    @Override
                    public void onFail(String msg) {
                        LogUtil.e(TAG, "stoptRecording error:" + msg);
                    }
                });

    }

    //静音本地视频流
    public void muteLocalVideoStream(boolean bl) {
        // Like the other engine calls below, this does nothing when init has not run or the engine
        // has been destroyed.
        if (mLiveEngine != null) {
            mLiveEngine.muteLocalVideoStream(bl);
        }
    }

    //静音本地音频流
    public void muteLocalAudioStream(boolean bl) {
        if (mLiveEngine != null) {
            mLiveEngine.muteLocalAudioStream(bl);
        }
    }

    //切换前后置摄像头
    public void switchCamera() {
        if (mLiveEngine != null) {
            mLiveEngine.switchCamera();
        }
    }

    //设置分辨率设置
    public void setVideoProfile(int profile) {
        if (mLiveEngine != null) {
            // The SDK return code is only logged, not returned to the caller.
            int result = mLiveEngine.setVideoProfile(profile, true);
            LogUtil.e(TAG, "setVideoProfile result:" + result);
        }
    }

    //主动开启预览
    public void startPreview() {
        if (mLiveEngine != null) {
            int result = mLiveEngine.startPreview();
            LogUtil.e(TAG, "startPreview result:" + result);
        }
    }

    //关闭预览
    public void stopPreview() {
        if (mLiveEngine != null) {
            int result = mLiveEngine.stopPreview();
            LogUtil.e(TAG, "stopPreview result:" + result);
        }
    }

    //销毁
    public void destroy() {
        // Unlike leaveLiveRoom, this does not leave the channel first; it only destroys the engine
        // and clears the reference.
        if (mLiveEngine != null) {
            RtcEngine.destroy();
            mLiveEngine = null;
        }
    }

}
