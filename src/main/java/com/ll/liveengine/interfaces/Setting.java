/*
 * Contracts for the device test and settings screen. ILiveSetting runs and stops camera and
 * microphone tests and sets the resolution, asking its listener for a render container and
 * reporting microphone decibel values. ILiveSettingView holds the matching UI operations, such as
 * the test display and the dialogs.
 */
package com.ll.liveengine.interfaces;

import android.widget.FrameLayout;

/**
 * 设置模块接口
 **/

public class Setting {

    /**
     * 设置接口
     **/
    public interface ILiveSetting{
        void startCameraTest(OnLiveSettingListener listener);
        void startMicTest(OnLiveSettingListener listener);
        void stopCameraTest(OnLiveSettingListener listener);
        void stopMicTest(OnLiveSettingListener listener);
        void setResolution(OnLiveSettingListener liveSettingListener);
    }

    /**
     * 监听事件
     **/

    public interface OnLiveSettingListener{
        FrameLayout onRenderView(); //本地流容器
        void onMicDecibel(int dbValue); //麦克风分贝
    }

    /**
     * 操作界面接口
     **/

    public interface ILiveSettingView{
        FrameLayout onRenderView(); //测试摄像头展示的View
        void upMicTestUI(int dbValue); //麦克风测试
        void showTestDialog(String text); //测试弹框
        void showResolutionDialog(); //设置分辨率弹框
    }
}
