/*
 * A SurfaceView that registers itself as its own holder callback, so the camera preview is stopped
 * through the CameraInterface singleton once the surface is destroyed. Surface creation and size
 * changes are ignored.
 */
package com.norrotro.app.wylmyisheng.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/** Preview surface of the custom camera; stops the preview when the surface goes away. */
public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this registration, surfaceDestroyed would never run.
        getHolder().addCallback(this);
    }

    public SurfaceHolder getSurfaceHolder() {
        return getHolder();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CameraInterface.getInstance().doStopPreview();
    }
}
