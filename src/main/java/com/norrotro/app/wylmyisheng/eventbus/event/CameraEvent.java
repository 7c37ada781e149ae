/*
 * Carries a Uri and a flag telling subscribers whether taking the picture succeeded. Both are set
 * through setters after construction and default to null and false.
 */
package com.norrotro.app.wylmyisheng.eventbus.event;

import android.net.Uri;

/**
 * Posted on the EventBus; carries what its subscribers read.
 */
public class CameraEvent {
    private Uri uri;
    private boolean takePictureSuccess;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public boolean isTakePictureSuccess() {
        return takePictureSuccess;
    }

    public void setTakePictureSuccess(boolean takePictureSuccess) {
        this.takePictureSuccess = takePictureSuccess;
    }
}
