/*
 * Handles in-stream settings. setting chooses which dialog the view shows, and the test and
 * resolution methods forward to a SettingModel it creates, passing this presenter as the listener.
 * The model reports microphone levels and requests a render container through this presenter,
 * which relays both to the view.
 */
package com.ll.liveengine.presenter;

import android.widget.FrameLayout;

import com.ll.liveengine.interfaces.Setting;
import com.ll.liveengine.model.SettingModel;

/**
 * <pre>
 *     desc   : 直播内部设置
 * </pre>
 */
public class SettingPresenter implements Setting.OnLiveSettingListener {

    private Setting.ILiveSettingView mSettingView;
    private Setting.ILiveSetting mSettingModel;

    public SettingPresenter(Setting.ILiveSettingView iLiveSettingView) {
        this.mSettingView = iLiveSettingView;
        mSettingModel = new SettingModel();
    }

    /**
     * 设置
     *
     * @param type 设置项
     */
    public void setting(String type) {
        // type must not be null or equals throws; any other value does nothing, for example
        // "audio" matches no branch and no dialog opens.
        if (type.equals("camera")) {
            //摄像头测试
            mSettingView.showTestDialog("camera");
        } else if (type.equals("mic")) {
            //麦克风测试
            mSettingView.showTestDialog("mic");
        } else if (type.equals("resolution")) {
            //分辨率
            mSettingView.showResolutionDialog();
        }
    }

    public void startMicTest() {
        mSettingModel.startMicTest(this);
    }

    public void stopMicTest() {
        mSettingModel.stopMicTest(this);
    }

    public void startCameraTest() {
        mSettingModel.startCameraTest(this);
    }

    public void stopCameraTest() {
        mSettingModel.stopCameraTest(this);
    }

    public void setResolution() {
        mSettingModel.setResolution(this);
    }

    @Override
    public void onMicDecibel(int decibel) {
        // Each decibel reading from the mic test is passed straight to the view to update the test
        // UI.
        mSettingView.upMicTestUI(decibel);
    }

    @Override
    public FrameLayout onRenderView() {
        return mSettingView.onRenderView();
    }

}
