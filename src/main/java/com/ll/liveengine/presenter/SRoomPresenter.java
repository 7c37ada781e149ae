/*
 * Controls real-time video through an SRoomModel it creates, forwarding view actions to the model
 * and relaying model callbacks to the view. startVideoLive and stopVideoLive pass this presenter
 * to the model as the listener, and the view supplies the containers for the local and remote
 * streams.
 */
package com.ll.liveengine.presenter;

import android.widget.FrameLayout;

import com.ll.liveengine.base.BaseActivity;
import com.ll.liveengine.interfaces.Room;
import com.ll.liveengine.model.SRoomModel;
import com.ll.liveengine.utils.MediaUtils;

/**
 * <pre>
 *     desc   : 实时视频
 * </pre>
 */
public class SRoomPresenter implements Room.OnSRoomListener {

    private Room.ISRoomView mISRoomView;
    private Room.ISRoom mSRoomModel;

    public SRoomPresenter(Room.ISRoomView ISRoomView) {
        this.mISRoomView = ISRoomView;
        mSRoomModel = new SRoomModel();
    }

    public void startVideoLive() {
        mSRoomModel.startVideoLive(this);

    }

    /**
     * The hang-up tone plays here before the model is asked to stop; onStopVideoLive also plays it
     * whenever the model reports a stop.
     */
    public void stopVideoLive() {
        MediaUtils.getInstance().playHangUp(BaseActivity.getActivity());
        mSRoomModel.stopVideoLive(this);

    }

    public void switchCamera() {
        mSRoomModel.switchCamera();

    }

    public void changeVideoWindow() {
        mSRoomModel.changeVideoWindow();
    }

    @Override
    public FrameLayout renderLocalStream() {
        return mISRoomView.getSVContainer();
    }

    @Override
    public FrameLayout renderRemoteStream() {
        return mISRoomView.getLVContainer();
    }

    @Override
    public void onStopVideoLive() {
        MediaUtils.getInstance().playHangUp(BaseActivity.getActivity());
        mISRoomView.onStopVideoLive();
    }

    @Override
    public void onUserOffline() {
        mISRoomView.onUserOffline();
    }

    public void updateVideoView() {
        mSRoomModel.updateVideoView();
    }

    /**
     * Casts the field to SRoomModel to reach showFloatingWidow; the cast holds because the
     * constructor always assigns an SRoomModel.
     */
    public void showFloatingWidow() {
        ((SRoomModel) mSRoomModel).showFloatingWidow();
    }
}
