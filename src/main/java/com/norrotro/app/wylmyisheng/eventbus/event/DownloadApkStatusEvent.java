package com.norrotro.app.wylmyisheng.eventbus.event;

/**
 * Outcome of the update download: 1 downloaded, -1 failed, 0 the user chose to quit the app.
 */
public class DownloadApkStatusEvent {
    private final int status;

    public DownloadApkStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
