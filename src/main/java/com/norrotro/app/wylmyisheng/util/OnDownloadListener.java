package com.norrotro.app.wylmyisheng.util;

/**
 * Progress of a file download by DownloadUtils, reported on the main thread.
 */
public interface OnDownloadListener {
    void onDownloadSuccess();

    void onDownloading(int progress);

    void onDownloadFailed();
}
