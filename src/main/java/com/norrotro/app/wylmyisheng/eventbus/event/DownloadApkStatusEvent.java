package com.norrotro.app.wylmyisheng.eventbus.event;

/**
 * DownloadApkStatusEvent.
 */
public class DownloadApkStatusEvent {
    private int status;

    public DownloadApkStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
