/*
 * Event object carrying two independent boolean flags, both set in the constructor and changeable
 * through setters. Nothing links them, so any of the four combinations can be sent.
 */
package com.norrotro.libbase.event;

/**
 * desc：开启悬浮窗结果事件
 */
public class ShowFloatingResultEvent {

    private boolean isShowSuccess;
    private boolean isShowFloating;

    public ShowFloatingResultEvent(boolean isShowSuccess,boolean isShowFloating){
        this.isShowSuccess = isShowSuccess;
        this.isShowFloating = isShowFloating;
    }

    public boolean isShowSuccess() {
        return isShowSuccess;
    }

    public void setShowSuccess(boolean showSuccess) {
        isShowSuccess = showSuccess;
    }

    public boolean isShowFloating() {
        return isShowFloating;
    }

    public void setShowFloating(boolean showFloating) {
        isShowFloating = showFloating;
    }
}
