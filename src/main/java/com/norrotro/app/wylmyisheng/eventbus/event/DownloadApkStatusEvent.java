package com.norrotro.app.wylmyisheng.eventbus.event;

/**
 * Posted on the EventBus; carries what its subscribers read.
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
