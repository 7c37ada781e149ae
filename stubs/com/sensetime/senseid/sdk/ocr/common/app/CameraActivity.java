// Stand-in for SenseID OCR SDK (com.sensetime.senseid): camera screen base that hands preview frames to the subclass.
package com.sensetime.senseid.sdk.ocr.common.app;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.sensetime.senseid.sdk.ocr.common.type.ResultCode;
import com.sensetime.senseid.sdk.ocr.common.type.Size;

/**
 * Opens the back camera into the view given to initCameraView and passes each preview frame
 * (NV21) to onCameraDataFetched.
 */
public abstract class CameraActivity extends Activity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private Camera camera;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private SurfaceView surfaceView;

    public abstract void onCameraDataFetched(byte[] data, Size size);

    /**
     * @return true when every permission is granted; otherwise asks for them and returns false
     */
    protected boolean checkPermission(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (!granted) {
            requestPermissions(permissions, 0);
        }
        return granted;
    }

    /**
     * Shows the camera preview in the view (a container) of that id.
     */
    protected void initCameraView(int previewViewId, boolean frontCamera, Size previewSize, Size screenSize) {
        cameraId = frontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        View container = findViewById(previewViewId);
        surfaceView = new SurfaceView(this);
        surfaceView.getHolder().addCallback(this);
        if (container instanceof ViewGroup) {
            ((ViewGroup) container).addView(surfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        try {
            camera = Camera.open(cameraId);
            if (previewSize != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
                camera.setParameters(parameters);
            }
            camera.setPreviewCallback(this);
        } catch (RuntimeException e) {
            camera = null;
        }
    }

    protected int getCameraOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(cameraId, info);
            return info.orientation;
        } catch (RuntimeException e) {
            return 90;
        }
    }

    /**
     * Maps a scan result to the activity result code: RESULT_OK, RESULT_CANCELED, or a code of its own.
     */
    protected int convertResultCode(ResultCode code) {
        switch (code) {
            case OK:
                return RESULT_OK;
            case STID_E_CANCELED:
                return RESULT_CANCELED;
            default:
                return RESULT_FIRST_USER + code.ordinal();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        onCameraDataFetched(data, new Size(size.width, size.height));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    protected void onDestroy() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onDestroy();
    }
}
