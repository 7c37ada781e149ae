/*
 * Lazily created singleton that forwards live-video calls to AgoraLiveHelper according to the
 * provider string stored in mLiveSDKType. init or startPreview must set that string before the
 * other forwarding methods run; only destroy returns early while it is null. Any provider other
 * than "agora" turns every call into a no-op apart from logging.
 */
package com.ll.liveengine.model;

import android.widget.FrameLayout;

import com.ll.liveengine.model.live.AgoraLiveHelper;
import com.ll.liveengine.model.live.OnLiveVideoHandler;
import com.ll.liveengine.utils.LogUtil;

public class LiveVideoHelper {
    private static LiveVideoHelper instance;

    /**
     * Provider name: init and joinLiveRoom accept any value ending in "agora", while the other
     * methods need the exact string.
     */
    private String mLiveSDKType;

    /**
     * Creates the shared instance on first call; every caller shares it and its stored provider.
     */
    public static LiveVideoHelper getInstance() {
        if (instance == null) {
            instance = new LiveVideoHelper();
        }
        return instance;
    }

    /**
     * 初始化
     *
     * @param liveSDKType 视频服务商类型
     * @param videoProfil 视频分辨率大小
     * @param handler     回调
     */
    public void init(String liveSDKType, int videoProfil, OnLiveVideoHandler handler) {
        mLiveSDKType = liveSDKType;
        LogUtil.e("LiveVideoHelper", "init " + liveSDKType);
        if (liveSDKType.endsWith("agora")) {
            AgoraLiveHelper.getInstance().init(videoProfil, handler);
        }
    }

    /**
     * 加入直播间
     *
     * @param roomID     直播间号码
     * @param userID     用户ID
     * @param channelKey 通道key
     */
    public void joinLiveRoom(String roomID, String userID, String channelKey) {
        LogUtil.e("LiveVideoHelper", "joinLiveRoom:" + roomID + ",userID:" + userID);
        if (mLiveSDKType.endsWith("agora")) {
            // With a key, the three-argument Agora join is used; a null key selects the overload
            // that joins by room and user only.
            if (channelKey != null) {
                AgoraLiveHelper.getInstance().joinLiveRoom(roomID, userID, channelKey);
            } else {
                AgoraLiveHelper.getInstance().joinLiveRoom(roomID, userID);
            }
        }
    }

    /**
     * 离开房间
     */
    public void leaveLiveRoom() {
        if (mLiveSDKType.equals("agora")) {
            AgoraLiveHelper.getInstance().leaveLiveRoom();
        }
    }

    /**
     * 显示本地视频流
     *
     * @param localView          图形窗口控件
     * @param localStreamStreamG 流ID
     * @param isZorder           层级
     */
    public void renderLocalStream(FrameLayout localView, String localStreamStreamG, boolean isZorder) {
        // Logs the frame's current size, which is 0 by 0 if it has not been laid out yet.
        LogUtil.e("LiveVideoHelper", "width:" + localView.getWidth() + " ;height:" + localView.getHeight());
        if (mLiveSDKType.equals("agora")) {
            AgoraLiveHelper.getInstance().renderLocalStream(localView, localStreamStreamG, isZorder);
        }
    }

    /**
     * 显示远端视频流
     *
     * @param remoteView         图形窗口控件
     * @param remoteStreamID 流ID
     * @param isZorder           层级
     */
    public void renderRemoteStream(FrameLayout remoteView, String remoteStreamID, boolean isZorder) {
        if (mLiveSDKType.equals("agora")) {
            AgoraLiveHelper.getInstance().renderRemoteStream(remoteView, remoteStreamID, isZorder);
        }
    }

    /**
     * 开始直播录像
     *
     * @param roomID 直播间号码
     * @param userID 用户ID
     */
    public void startLiveRecord(String roomID, String userID) {
        if (mLiveSDKType.equals("agora")) {
            AgoraLiveHelper.getInstance().startLiveRecord(roomID, userID);
        }
    }

    /**
     * 停止直播录像
     *
     * @param roomID 直播间号码
     * @param userID 用户ID
     */
    public void stopLiveRecord(String roomID, String userID) {
        if (mLiveSDKType.equals("agora")) {
            AgoraLiveHelper.getInstance().stopLiveRecord(roomID, userID);
        }
    }

    /**
     * 切换前后摄像头
     */
    public void switchCamera() {
        if (mLiveSDKType.equals("agora")) {
            AgoraLiveHelper.getInstance().switchCamera();
        }
    }

    /**
     * 设置视频分辨率
     *
     * @param videoProfile 分辨率
     */
    public void setVideoProfile(int videoProfile) {
        if (mLiveSDKType.equals("agora")) {
            AgoraLiveHelper.getInstance().setVideoProfile(videoProfile);
        }
    }

    /**
     * 设置本地视频流是否静音
     *
     * @param mute
     */
    public void muteLocalVideoStream(boolean mute) {
        if (mLiveSDKType.equals("agora")) {
            AgoraLiveHelper.getInstance().muteLocalVideoStream(mute);
        }
    }

    /**
     * 设置本地音频流是否静音
     *
     * @param mute
     */
    public void muteLocalAudioStream(boolean mute) {
        if (mLiveSDKType.equals("agora")) {
            AgoraLiveHelper.getInstance().muteLocalAudioStream(mute);
        }
    }

    /**
     * 开启相机预览
     *
     * @param liveSDKtype 类型
     * @param frameLayout 相机预览控件
     */
    public void startPreview(final String liveSDKtype, final FrameLayout frameLayout) {
        // Stores the provider here too, so destroy and the other forwarding calls after a
        // preview-only session still reach Agora.
        mLiveSDKType = liveSDKtype;
        if (liveSDKtype.equals("agora")) {
            // Initialises Agora with video profile 0 and a handler of its own. Once initialisation
            // succeeds, it renders the local camera into the given frame with an empty stream ID
            // and starts the preview. It ignores join and remote-stream callbacks, since no room
            // is joined.
            AgoraLiveHelper.getInstance().init(0, new OnLiveVideoHandler() {
                @Override
                public void onInitSuccess() {
                    AgoraLiveHelper.getInstance().renderLocalStream(frameLayout, "", true);

                    AgoraLiveHelper.getInstance().startPreview();
                }

                @Override
                public void onJoinRoomSuccess() {
                }

                @Override
                public void onRemoteVideoStream(String remoteStreamID) {

                }
            });

        }
    }

    /**
     * 停止相机预览
     *
     * @param liveSDKtype
     */
    public void stopPreview(String liveSDKtype) {
        // Dispatches on the passed provider, not on mLiveSDKType.
        if (liveSDKtype.equals("agora")) {
            AgoraLiveHelper.getInstance().stopPreview();
        }
    }

    /**
     * 摧毁相机
     */
    public void destroy() {
        // Returns quietly when neither init nor startPreview has run.
        if (mLiveSDKType == null) {
            return;
        }
        if (mLiveSDKType.equals("agora")) {
            AgoraLiveHelper.getInstance().destroy();
        }
    }
}
