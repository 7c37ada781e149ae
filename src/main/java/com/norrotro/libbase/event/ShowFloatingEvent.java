/*
 * Holds one stream ID string, null until setStreamID is called.
 */
package com.norrotro.libbase.event;

/**
 * desc：显示悬浮窗事件
 */
public class ShowFloatingEvent {

    private String streamID;

    public String getStreamID() {
        return streamID;
    }

    public void setStreamID(String streamID) {
        this.streamID = streamID;
    }
}
