/*
 * Shows the camera preview and, while spotting, decodes preview frames. startCamera opens the
 * camera and starts the preview, and surfaceCreated restarts it whenever the surface comes back.
 * startSpot arms a one-shot frame callback. onPreviewFrame hands the frame to processData on
 * ThreadPool and posts the outcome to the UI thread, which reports text to the delegate or re-arms
 * for the next frame. stopCamera or onDestroy clears spotting and releases the camera.
 */
package cn.valnetia.spark.cm.sdk.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import cn.valnetia.spark.cm.sdk.utils.ThreadPool;

/**
 * Camera preview that looks for a code in the preview frames while spotting, and reports the first
 * one found to the delegate on the main thread. Subclasses decode the frames.
 */
public abstract class QrCodeView extends FrameLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private static final String TAG = "spark-cm-sdk";

    private final SurfaceView surfaceView;
    private final ScanBoxView scanBoxView;
    private Camera camera;
    private boolean previewing;
    /**
     * Checked again when a decode result is posted, so a stopSpot that arrived in the meantime
     * drops that result.
     */
    private volatile boolean spotting;
    private Delegate delegate;

    public QrCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(View.GONE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * A second call while a camera is held does nothing; Camera.open() gives the first back-facing
     * camera, or null when there is none.
     */
    public void startCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                throw new IllegalStateException("no camera");
            }
            // Rotates only the on-screen preview for portrait; the frames given to processData
            // keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            startPreview();
        } catch (Exception e) {
            Log.e(TAG, "camera open failed: " + e.getMessage());
            camera = null;
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    private void startPreview() {
        // previewing guards against starting twice when both startCamera and surfaceCreated reach
        // here.
        if (camera == null || previewing) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            previewing = true;
            // Re-arms frame delivery when spotting began before the preview started, or after the
            // surface was recreated.
            if (spotting) {
                camera.setOneShotPreviewCallback(this);
            }
        } catch (Exception e) {
            Log.e(TAG, "camera preview failed: " + e.getMessage());
        }
    }

    public void stopCamera() {
        // Spotting is cleared before release, so a pending decode result is dropped instead of
        // touching the camera.
        stopSpot();
        if (camera != null) {
            if (previewing) {
                camera.stopPreview();
                previewing = false;
            }
            camera.release();
            camera = null;
        }
    }

    public void startSpot() {
        spotting = true;
        if (camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    public void stopSpot() {
        spotting = false;
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
        }
    }

    public void showScanRect() {
        scanBoxView.setVisibility(View.VISIBLE);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera frameCamera) {
        if (!spotting || data == null || frameCamera == null) {
            return;
        }
        // Width and height are copied here so the worker needs only the byte array and two ints.
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The callback is re-armed from the posted result and not here, so frames are
                // requested at the pace decoding finishes.
                final String result = processData(data, width, height);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (!spotting) {
                            return;
                        }
                        // After a success the callback is not re-armed, so scanning pauses until
                        // startSpot is called again, even though spotting stays true.
                        if (result != null && delegate != null) {
                            delegate.onScanQRCodeSuccess(result);
                        } else if (camera != null) {
                            camera.setOneShotPreviewCallback(QrCodeView.this);
                        }
                    }
                });
            }
        });
    }

    /**
     * Decodes one NV21 preview frame.
     *
     * @return the text of the code found, or null
     */
    protected abstract String processData(byte[] data, int width, int height);

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the preview stops here; the camera stays open so surfaceCreated can restart it.
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * The frame the user holds the code in.
     */
    private static class ScanBoxView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ScanBoxView(Context context) {
            super(context);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The box is two thirds of the shorter side, centred: a 1080x1920 view gets side 720
            // at left 180, top 600.
            int side = Math.min(getWidth(), getHeight()) * 2 / 3;
            int left = (getWidth() - side) / 2;
            int top = (getHeight() - side) / 2;
            canvas.drawRect(left, top, left + side, top + side, paint);
        }
    }
}
