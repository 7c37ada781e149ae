/*
 * Drives a video call by delegating each action to the VideoCallImpl singleton and relaying its
 * events to the room view. The constructor registers this presenter as the singleton's room
 * listener, so callbacks from the call engine reach this view once it is constructed. The view
 * supplies the containers that the engine renders the local and remote streams into. Hanging up
 * plays a tone before the view is told. The floating window is requested through an EventBus event
 * rather than through the call engine.
 */
package com.ll.liveengine.presenter;

import android.widget.FrameLayout;

import com.ll.liveengine.base.BaseActivity;
import com.ll.liveengine.impl.VideoCallImpl;
import com.ll.liveengine.interfaces.Room;
import com.ll.liveengine.utils.MediaUtils;
import com.norrotro.libbase.event.ShowFloatingEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 视频通话逻辑
 * </pre>
 */
public class LRoomPresenter implements Room.OnSRoomListener {

    private Room.ISRoomView mISRoomView;

    public LRoomPresenter(Room.ISRoomView ISRoomView) {
        this.mISRoomView = ISRoomView;
        VideoCallImpl.getInstance().setOnSRoomListener(this);
    }

    public void stopVideoLive() {
        VideoCallImpl.getInstance().stopVideoLive();
    }

    public void switchCamera() {
        VideoCallImpl.getInstance().switchCamera();
    }

    public void changeVideoWindow() {
        VideoCallImpl.getInstance().changeVideoWindow();
    }

    @Override
    public FrameLayout renderLocalStream() {
        return mISRoomView.getSVContainer();
    }

    @Override
    public FrameLayout renderRemoteStream() {
        return mISRoomView.getLVContainer();
    }

    /**
     * The hang-up tone plays on the activity returned by BaseActivity.getActivity() before the
     * view reacts to the stop.
     */
    @Override
    public void onStopVideoLive() {
        MediaUtils.getInstance().playHangUp(BaseActivity.getActivity());
        mISRoomView.onStopVideoLive();
    }

    @Override
    public void onUserOffline() {
        mISRoomView.onUserOffline();
    }

    public void answerCall() {
        VideoCallImpl.getInstance().answerCall();
    }

    public void refuseCall() {
        VideoCallImpl.getInstance().refuseCall();
    }

    public void cancelCall() {
        VideoCallImpl.getInstance().cancelCall();
    }

    public void callUser() {
        VideoCallImpl.getInstance().callUser();
    }

    public void updateVideoView() {
        VideoCallImpl.getInstance().updateVideoView();
    }

    /**
     * Posted on the default EventBus; subscribers to ShowFloatingEvent are responsible for showing
     * the window.
     */
    public void showFloatingWidow() {
        EventBus.getDefault().post(new ShowFloatingEvent());
    }

    public void showVideoWidow(){
        VideoCallImpl.getInstance().showLiveActivityWindow();
    }
}
