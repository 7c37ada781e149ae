/*
 * Drives one participant's video session. startVideoLive reads the room details held by
 * BaseEngineHelper, finds the current user, and initialises the Agora path of LiveVideoHelper with
 * this object as its callback handler. It also registers with IMHelper for stop notices and starts
 * recording. The helper then calls back onInitSuccess, which joins the room, and onJoinRoomSuccess
 * and onRemoteVideoStream, which ask the OnSRoomListener for the frames to draw into. mRoomInfo
 * and mUserID are set at start and reused by every later call, so startVideoLive must run first.
 */
package com.ll.liveengine.model;

import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.ll.liveengine.base.BaseEngineHelper;
import com.ll.liveengine.bean.CourseRoomDetailInfoNew;
import com.ll.liveengine.interfaces.Room;
import com.ll.liveengine.model.live.OnLiveVideoHandler;
import com.norrotro.libbase.utils.LogUtils;

public class LRoomModel implements Room.ISRoom, OnLiveVideoHandler, Room.OnLiveStatusListener {
    private Room.OnSRoomListener mOnSRoomListener;
    private CourseRoomDetailInfoNew mRoomInfo;
    private int mUserID;
    /**
     * User ID of the last remote stream reported by onRemoteVideoStream; it stays null until one
     * arrives.
     */
    private String streamID;

    public static String TAG = "LRoomModelLog";

    public LRoomModel() {
    }

    public void setOnSRoomListener(Room.OnSRoomListener mOnSRoomListener) {
        this.mOnSRoomListener = mOnSRoomListener;
    }

    public void startVideoLive() {
        mRoomInfo = BaseEngineHelper.getInstance().getRoomInfo();
        // If several entries are marked current, the last one wins; if none is, mUserID keeps its
        // previous value, which is 0 on a new object.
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

    @Override
    public void startVideoLive(Room.OnSRoomListener mOnSRoomListener) {
        this.mOnSRoomListener = mOnSRoomListener;
        startVideoLive();
    }

    public void stopVideoLive() {
        LiveVideoHelper.getInstance().leaveLiveRoom();
        IMHelper.getInstance().stopVideoLive();
        LiveVideoHelper.getInstance().stopLiveRecord(String.valueOf(mRoomInfo.getRoomID()), String.valueOf(mUserID));
    }

    @Override
    public void stopVideoLive(Room.OnSRoomListener mOnSRoomListener) {
        stopVideoLive();
    }

    @Override
    public void onInitSuccess() {
        // The room ID doubles as the channel name; a null live channel key makes LiveVideoHelper
        // use the join without a key.
        String channelKey = String.valueOf(mRoomInfo.getRoomID());
        String userID = String.valueOf(mUserID);
        String liveChannelKey = mRoomInfo.getLiveChannelKey();
        LiveVideoHelper.getInstance().joinLiveRoom(channelKey, userID, liveChannelKey);
    }

    @Override
    public void onJoinRoomSuccess() {
        FrameLayout localView = mOnSRoomListener.renderLocalStream();
        String userID = String.valueOf(mUserID);
        LiveVideoHelper.getInstance().renderLocalStream(localView, userID, true);
    }

    @Override
    public void onRemoteVideoStream(String userID) {
        FrameLayout remoteView = mOnSRoomListener.renderRemoteStream();
        LiveVideoHelper.getInstance().renderRemoteStream(remoteView, userID, false);
        // Stored after rendering, so the no-argument overload and showFloatingWindow redraw the
        // most recent remote user.
        streamID = userID;
    }


    public void onRemoteVideoStream() {
        FrameLayout remoteView = mOnSRoomListener.renderRemoteStream();
        LiveVideoHelper.getInstance().renderRemoteStream(remoteView, streamID, false);
    }

    /**
     * Called through IMHelper when the session is stopped elsewhere: the listener is told first,
     * then the room is left and recording is stopped with the same IDs used to start it.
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

    public void showFloatingWindow(FrameLayout frameLayout) {
        LogUtils.i(TAG, "streamID = " + streamID);
        LiveVideoHelper.getInstance().renderRemoteStream(frameLayout, streamID, false);
    }


    /**
     * Swaps the two video surfaces between frames: each frame's first child moves to the other
     * frame, and the one now in the local frame is marked as a media overlay so it draws above the
     * other surface.
     */
    @Override
    public void changeVideoWindow() {
        FrameLayout localView = mOnSRoomListener.renderLocalStream();
        FrameLayout remoteView = mOnSRoomListener.renderRemoteStream();

        SurfaceView localSurfaceView = (SurfaceView) localView.getChildAt(0);
        SurfaceView remoteSurfaceView = (SurfaceView) remoteView.getChildAt(0);

        // Both frames are emptied before re-adding, because a view that still has a parent cannot
        // be added to another.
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
     * Redraws both frames from the String tags of their current surfaces, using "" for an empty
     * frame. Either branch puts the own stream back in the local frame: with user 42, local tag
     * "7" and remote tag "42" take the else branch, rendering "42" locally and "7" remotely.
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
