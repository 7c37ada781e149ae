/*
 * Wraps one shared android.hardware.Camera behind a lazily made singleton. doOpenCamera must run
 * before doStartPreview, and the camera stays open until doDestroyedCamera stops the preview and
 * releases it. The chosen camera id is kept across opens, and the previewing flag stops a second
 * start or a stop of a preview that is not running. Taken pictures are written to a file, and the
 * outcome is posted as a CameraEvent.
 */
package com.norrotro.app.wylmyisheng.camera;

import android.content.Context;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceHolder;

import com.norrotro.app.wylmyisheng.eventbus.event.CameraEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The custom camera (android.hardware.Camera): opens the back or front camera, previews on a surface and saves a
 * shot to a file, reporting the saved file as a CameraEvent on the EventBus.
 */
public class CameraInterface {
    public interface CamOpenOverCallback {
        void cameraOpenSuccess();

        void openFailed();
    }

    private static CameraInterface instance;
    private Camera camera;
    /**
     * Back camera by default; switchCamera flips it, and every later open uses the new value.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean previewing;

    public static synchronized CameraInterface getInstance() {
        if (instance == null) instance = new CameraInterface();
        return instance;
    }

    public synchronized void doOpenCamera(CamOpenOverCallback callback) {
        try {
            // An already open camera is reused; Camera.open throws a RuntimeException when it
            // cannot open the camera, and the catch turns that into openFailed.
            if (camera == null) camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) callback.openFailed();
        else callback.cameraOpenSuccess();
    }

    public synchronized void doStartPreview(Context context, SurfaceHolder holder, int width, int height) throws Exception {
        // Returns silently when no camera is open or a preview is already running.
        if (camera == null || previewing) return;
        Camera.Parameters parameters = camera.getParameters();
        // The third takePicture callback receives data in this format, and doTakePicture writes it
        // to the file unchanged.
        parameters.setPictureFormat(android.graphics.ImageFormat.JPEG);
        camera.setParameters(parameters);
        camera.setPreviewDisplay(holder);
        camera.startPreview();
        previewing = true;
    }

    public synchronized void doStopPreview() {
        if (camera != null && previewing) camera.stopPreview();
        // Cleared even with no camera, so a reopened camera can start its preview.
        previewing = false;
    }

    /** Switches between the back and the front camera and previews on the same surface. */
    public void switchCamera(CamOpenOverCallback callback, SurfaceHolder holder) {
        // The current camera is stopped and released before the id flips and the other one opens.
        doDestroyedCamera();
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        doOpenCamera(callback);
    }

    public synchronized void doTakePicture(final File file) {
        // The callback runs later, after this method has returned and released its lock; it
        // overwrites any existing file.
        camera.takePicture(null, null, (data, cam) -> {
            CameraEvent event = new CameraEvent();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
                event.setUri(Uri.fromFile(file));
                event.setTakePictureSuccess(true);
            } catch (Exception e) {
                // On a failed write the event is still posted, with success false and no uri set.
                event.setTakePictureSuccess(false);
            }
            EventBus.getDefault().post(event);
        });
    }

    public synchronized void doDestroyedCamera() {
        if (camera == null) return;
        // Also resets previewing, so a later open can start a fresh preview.
        doStopPreview();
        camera.release();
        // Cleared so the next doOpenCamera opens the camera again instead of reusing the released
        // one.
        camera = null;
    }
}
