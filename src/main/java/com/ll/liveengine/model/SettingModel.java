/*
 * Backs a device test screen. The camera test checks that the back camera can be opened and then
 * starts a preview through LiveVideoHelper. The microphone test relays AudioTestUtils readings to
 * the listener as levels, and setResolution applies the current video profile constant.
 */
package com.ll.liveengine.model;

import android.hardware.Camera;
import android.widget.FrameLayout;

import com.ll.liveengine.conf.Constants;
import com.ll.liveengine.interfaces.Setting;
import com.ll.liveengine.utils.AudioTestUtils;
import com.ll.liveengine.utils.LogUtil;

public class SettingModel implements Setting.ILiveSetting, AudioTestUtils.OnMicDecibelListener {
    private AudioTestUtils mAudioTestUtils;
    private Setting.OnLiveSettingListener mOnLiveSettingListener;

    public SettingModel() {
    }

    @Override
    public void startCameraTest(Setting.OnLiveSettingListener onLiveSettingListener) {
        // When the camera cannot be opened, only a log line is written and the listener gets no
        // view request.
        if (isCameraCanUse()) {
            LogUtil.e("onCameraTest", "true");
            FrameLayout frameLayout = onLiveSettingListener.onRenderView();
            LiveVideoHelper.getInstance().startPreview("agora", frameLayout);
        } else {
            LogUtil.e("onCameraTest", "false");
        }
    }

    @Override
    public void stopCameraTest(Setting.OnLiveSettingListener onLiveSettingListener) {
        LiveVideoHelper.getInstance().stopPreview("agora");
    }

    @Override
    public void startMicTest(Setting.OnLiveSettingListener onLiveSettingListener) {
        this.mOnLiveSettingListener = onLiveSettingListener;
        // Only the first call after creation or a stop creates and starts the meter. It is cleared
        // on stop, so calls while it runs only replace the listener.
        if (mAudioTestUtils == null) {
            mAudioTestUtils = new AudioTestUtils();
            mAudioTestUtils.setOnMicDecibelListener(this);
            mAudioTestUtils.getNoiseLevel();
        }
    }

    @Override
    public void stopMicTest(Setting.OnLiveSettingListener onLiveSettingListener) {
        if (mAudioTestUtils != null) {
            mAudioTestUtils.stop();
            mAudioTestUtils = null;
        }

    }

    @Override
    public void setResolution(Setting.OnLiveSettingListener onLiveSettingListener) {
        LiveVideoHelper.getInstance().setVideoProfile(Constants.CURRENT_VIDEO_PROFILE);
    }

    /**
     * Opens the back camera as a probe and releases it when open and orientation both succeed; any
     * exception in either step counts as unusable.
     */
    private boolean isCameraCanUse() {
        boolean canPreview = true;
        Camera camera = null;
        try {
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
            camera.setDisplayOrientation(90);
        } catch (Exception e) {
            canPreview = false;

        }
        if (canPreview) {
            camera.release();
        }
        return canPreview;
    }


    @Override
    public void onMicDecibel(double db) {
        // Maps decibels to a level by tens plus one: 45.7 dB gives 4 + 1 = 5, and any value from 0
        // up to 10 dB gives 1. It needs startMicTest to have set the listener first.
        int level = (int) (db / 10) + 1;
        mOnLiveSettingListener.onMicDecibel(level);
    }
}
