/*
 * Runs one participant's video session. startVideoLive stores the listener, reads room details
 * from BaseEngineHelper, picks the current user and initialises the Agora path of LiveVideoHelper
 * with this object as handler. It then registers with IMHelper and starts recording. Later helper
 * callbacks join the room and render the local and remote streams into frames supplied by the
 * OnSRoomListener. mRoomInfo and mUserID from the start are reused by all later calls, so
 * startVideoLive must come first.
 */
package com.ll.liveengine.model;

import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.ll.liveengine.base.BaseEngineHelper;
import com.ll.liveengine.bean.CourseRoomDetailInfoNew;
import com.ll.liveengine.interfaces.Room;
import com.ll.liveengine.model.live.OnLiveVideoHandler;
import com.norrotro.libbase.event.ShowFloatingEvent;

import org.greenrobot.eventbus.EventBus;

public class SRoomModel implements Room.ISRoom, OnLiveVideoHandler, Room.OnLiveStatusListener {
    private Room.OnSRoomListener mOnSRoomListener;
    private CourseRoomDetailInfoNew mRoomInfo;
    private int mUserID;
    /**
     * User ID of the last remote stream seen, sent with the floating-window event; it is null
     * before any remote stream arrives.
     */
    private String streamID;

    public SRoomModel() {
    }

    @Override
    public void startVideoLive(Room.OnSRoomListener mOnSRoomListener) {
        this.mOnSRoomListener = mOnSRoomListener;

        mRoomInfo = BaseEngineHelper.getInstance().getRoomInfo();
        // The last user marked current wins; if none is marked, mUserID stays at its previous
        // value.
        for (CourseRoomDetailInfoNew.UserInfoBean bean : mRoomInfo.getUserInfo()) {
            if (bean.isCurrent()) {
                mUserID = bean.getUserID();
            }
        }
        int profileType = mRoomInfo.getVideoProfileType();
        LiveVideoHelper.getInstance().init("agora", profileType, this);
        IMHelper.getInstance().setOnStopLiveListener(this);
        LiveVideoHelper.getInstance().startLiveRecord(String.valueOf(mRoomInfo.getRoomID()), String.valueOf(mUserID));
    }

    /**
     * Leaves the room, tells IMHelper to stop, and stops recording with the room and user IDs from
     * the start.
     */
    @Override
    public void stopVideoLive(Room.OnSRoomListener mOnSRoomListener) {
        LiveVideoHelper.getInstance().leaveLiveRoom();
        IMHelper.getInstance().stopVideoLive();
        LiveVideoHelper.getInstance().stopLiveRecord(String.valueOf(mRoomInfo.getRoomID()), String.valueOf(mUserID));
    }

    @Override
    public void onInitSuccess() {
        // The room ID is used as the channel name; a null live channel key selects the keyless
        // join.
        String channelKey = String.valueOf(mRoomInfo.getRoomID());
        String userID = String.valueOf(mUserID);
        String liveChannelKey = mRoomInfo.getLiveChannelKey();
        LiveVideoHelper.getInstance().joinLiveRoom(channelKey, userID, liveChannelKey);
    }

    @Override
    public void onJoinRoomSuccess() {
        FrameLayout localView = mOnSRoomListener.renderLocalStream();
        String streamID = String.valueOf(mUserID);
        LiveVideoHelper.getInstance().renderLocalStream(localView, streamID, true);
    }

    @Override
    public void onRemoteVideoStream(String userID) {
        FrameLayout remoteView = mOnSRoomListener.renderRemoteStream();
        LiveVideoHelper.getInstance().renderRemoteStream(remoteView, userID, false);
        streamID = userID;
    }

    /**
     * Publishes the stored stream ID on the default EventBus, so subscribers render the floating
     * window.
     */
    public void showFloatingWidow() {
        ShowFloatingEvent showFloatingEvent = new ShowFloatingEvent();
        showFloatingEvent.setStreamID(streamID);
        EventBus.getDefault().post(showFloatingEvent);
    }

    /**
     * Triggered through IMHelper when the session is stopped elsewhere: it notifies the listener
     * first, then leaves the room and stops recording.
     */
    @Override
    public void onStopLive() {
        mOnSRoomListener.onStopVideoLive();
        LiveVideoHelper.getInstance().leaveLiveRoom();
        LiveVideoHelper.getInstance().stopLiveRecord(String.valueOf(mRoomInfo.getRoomID()), String.valueOf(mUserID));
    }

    @Override
    public void onUserOffline() {
        mOnSRoomListener.onUserOffline();
    }

    @Override
    public void switchCamera() {
        LiveVideoHelper.getInstance().switchCamera();
    }

    /**
     * Moves each frame's first surface into the other frame, and the surface that lands in the
     * local frame becomes a media overlay so it draws on top. Frames are emptied first because a
     * view that has a parent cannot be added elsewhere.
     */
    @Override
    public void changeVideoWindow() {
        FrameLayout localView = mOnSRoomListener.renderLocalStream();
        FrameLayout remoteView = mOnSRoomListener.renderRemoteStream();

        SurfaceView localSurfaceView = (SurfaceView) localView.getChildAt(0);
        SurfaceView remoteSurfaceView = (SurfaceView) remoteView.getChildAt(0);

        localView.removeAllViews();
        remoteView.removeAllViews();

        if (localSurfaceView != null) {
            localSurfaceView.setZOrderMediaOverlay(false);
            remoteView.addView(localSurfaceView);
        }

        if (remoteSurfaceView != null) {
            remoteSurfaceView.setZOrderMediaOverlay(true);
            localView.addView(remoteSurfaceView);
        }
    }

    /**
     * Re-renders from the String tags of the current surfaces, using "" when a frame is empty, and
     * always puts the own stream in the local frame. With user 42 and local tag "42", both streams
     * stay in place; with local tag "7" and remote tag "42", they are swapped back.
     */
    @Override
    public void updateVideoView() {
        FrameLayout localView = mOnSRoomListener.renderLocalStream();
        FrameLayout remoteView = mOnSRoomListener.renderRemoteStream();

        SurfaceView localSurfaceView = (SurfaceView) localView.getChildAt(0);
        SurfaceView remoteSurfaceView = (SurfaceView) remoteView.getChildAt(0);

        String localViewTag = "", remoteViewTag = "";
        if (localSurfaceView != null) {
            localViewTag = (String) localSurfaceView.getTag();
        }
        if (remoteSurfaceView != null) {
            remoteViewTag = (String) remoteSurfaceView.getTag();
        }

        if (String.valueOf(mUserID).equals(localViewTag)) {
            LiveVideoHelper.getInstance().renderLocalStream(localView, localViewTag, true);
            LiveVideoHelper.getInstance().renderRemoteStream(remoteView, remoteViewTag, false);
        } else {
            LiveVideoHelper.getInstance().renderLocalStream(localView, remoteViewTag, true);
            LiveVideoHelper.getInstance().renderRemoteStream(remoteView, localViewTag, false);
        }

    }
}
