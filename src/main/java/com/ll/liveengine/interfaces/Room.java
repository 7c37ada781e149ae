/*
 * Contracts for the live video room. ISRoom starts and stops streaming and controls the camera and
 * windows. OnSRoomListener supplies the local and remote render containers and receives offline
 * and stop events, and the view and status listeners carry the same stop and offline outcomes to
 * their layers.
 */
package com.ll.liveengine.interfaces;

import android.widget.FrameLayout;

/**
 * 直播间提供对外接口
 **/

public class Room {
    /**
     * 加入房间(上麦)
     **/
    public interface ISRoom {
        /**
         * Start and stop both take the listener that supplies the render containers and receives
         * the room's events.
         */
        void startVideoLive(OnSRoomListener mOnSRoomListener); //上麦
        void stopVideoLive(OnSRoomListener mOnSRoomListener); //下麦
        void switchCamera();  //切换摄像头
        void changeVideoWindow(); //切换窗口
        void updateVideoView();//更新Video View
    }

    /**
     * 房间监听
     **/
    public interface OnSRoomListener{
        FrameLayout renderLocalStream();
        FrameLayout renderRemoteStream();
        void onUserOffline();
        void onStopVideoLive(); //下麦

    }

    /**
     * 直播间视图
     **/
    public interface ISRoomView {
        FrameLayout getLVContainer(); //本地流容器
        FrameLayout getSVContainer(); //远端流容器
        void onStopVideoLive();
        void onUserOffline();
    }

    /**
     * 直播状态监听(Model->Presenter)
     **/
    public interface OnLiveStatusListener{
        void onStopLive();
        void onUserOffline();
    }
}
