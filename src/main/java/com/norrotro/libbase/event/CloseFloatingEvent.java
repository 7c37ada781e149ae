/*
 * Event object holding one boolean flag, given in the constructor and changeable through its
 * setter. It has no other state.
 */
package com.norrotro.libbase.event;

/**
 * desc：关闭悬浮窗事件
 */
public class CloseFloatingEvent {
    private boolean isOpenVideoActivity;

    public CloseFloatingEvent(boolean isOpenVideoActivity) {
        this.isOpenVideoActivity = isOpenVideoActivity;
    }

    public boolean isOpenVideoActivity() {
        return isOpenVideoActivity;
    }

    public void setOpenVideoActivity(boolean openVideoActivity) {
        isOpenVideoActivity = openVideoActivity;
    }
}
