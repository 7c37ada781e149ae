/*
 * A full-screen camera screen built on the CameraInterface singleton. The camera is opened on a
 * background thread, and the preview starts in cameraOpenSuccess and again after each resume.
 * Tapping the shutter writes the photo to a DCIM folder. When a successful CameraEvent carries a
 * Uri, that Uri is returned as the activity result and the screen closes. The surface holder and
 * the static mTempFile carry state between the callbacks. EventBus delivery is switched on in
 * onResume and off in onStop through EventBusConfig.
 */
package com.norrotro.app.wylmyisheng.ui.personal.certification;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.camera.CameraInterface;
import com.norrotro.app.wylmyisheng.camera.DisplayUtil;
import com.norrotro.app.wylmyisheng.camera.FileUtil;
import com.norrotro.app.wylmyisheng.camera.ImageUtil;
import com.norrotro.app.wylmyisheng.camera.MySurfaceView;
import com.norrotro.app.wylmyisheng.common.constant.Constant;
import com.norrotro.app.wylmyisheng.eventbus.EventBusConfig;
import com.norrotro.app.wylmyisheng.eventbus.event.CameraEvent;
import com.norrotro.app.wylmyisheng.util.ToastUtil;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义相机
 *
 */

public class CameraActivity extends Activity implements CameraInterface.CamOpenOverCallback, View.OnClickListener {
    private static final String TAG = "CameraActivity";
    private  ImageView switchCamera;
    private MySurfaceView vSurfaceView;
    private Button btnTakePhoto;
    private SurfaceHolder holder;
    /**
     * Public and static. Each takePhoto call reassigns it, so it holds the most recent target file
     * beyond this instance.
     */
    public static File mTempFile;
    private String TEMP_PHONE_FILENAME = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws.
        // That is why this step comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_camera_wylm);
        // initView must run before setListener, because setListener uses the buttons that initView
        // looks up.
        initView();
        setListener();
        // Opening is asynchronous. Its outcome arrives through cameraOpenSuccess or openFailed.
        openCamera();
    }

    private void openCamera() {
        // Runs off the main thread, so a slow camera open does not block onCreate.
        new Thread(new Runnable() {
            @Override
            public void run() {
                CameraInterface.getInstance().doOpenCamera(CameraActivity.this);
            }
        }).start();
    }

    private void initView() {
        setSurfaceView();
    }

    private void setSurfaceView() {
        switchCamera = findViewById(R.id.switch_camera);
        vSurfaceView = findViewById(R.id.sv_take_photo);
        ViewGroup.LayoutParams para;
        para = vSurfaceView.getLayoutParams();
        // The surface is sized to the full screen. This matches the width and height passed to
        // doStartPreview.
        para.width = DisplayUtil.getScreenWidth(this);
        para.height = DisplayUtil.getScreenHeight(this);
        vSurfaceView.setLayoutParams(para);
        btnTakePhoto = findViewById(R.id.btn_take_photo);
    }

    private void setListener() {
        btnTakePhoto.setOnClickListener(this);
        switchCamera.setOnClickListener(this);
    }

    @Override
    public void cameraOpenSuccess() {
        // Stores the holder that switchCamera later uses. Until this callback runs, holder is
        // null.
        holder = vSurfaceView.getSurfaceHolder();
        try {
            CameraInterface.getInstance().doStartPreview(getApplicationContext(),holder, DisplayUtil.getScreenWidth(this), DisplayUtil.getScreenHeight(this));
        } catch (Exception e) {
            // A preview failure here is only printed. The user sees no message.
            e.printStackTrace();
        }
    }

    @Override
    public void openFailed() {
        ToastUtil.showShort(this,"摄像头打开失败");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_take_photo:
                takePhoto();
                break;
            case R.id.switch_camera:
                // Passes the holder saved in cameraOpenSuccess.
                CameraInterface.getInstance().switchCamera(this,holder);
                break;
        }
    }

    // 拍照
    private void takePhoto() {
        String photoPath ;
        // Uses the DCIM folder on external storage when ImageUtil reports an SD card. Otherwise it
        // uses a DCIM folder under the app's internal files directory.
        if(ImageUtil.hasSdcard()) {
            photoPath = Environment.getExternalStorageDirectory()
                    + File.separator + "DCIM" + File.separator;
        }else{
            photoPath = this.getFilesDir()
                    + File.separator + "DCIM" + File.separator;
        }
        // The folder is prepared before the target File is built.
        FileUtil.prepareFile(photoPath);
        TEMP_PHONE_FILENAME = ImageUtil.getPhotoFileName();
        mTempFile  = new File(photoPath,TEMP_PHONE_FILENAME);
        try {
            // Only an exception thrown by this call shows the failure toast. A completed capture
            // is handled in onMessageEvent when a CameraEvent arrives.
            CameraInterface.getInstance().doTakePicture(mTempFile);
        } catch (Exception e) {
            ToastUtil.showShort(this,"拍照失败");
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Subscribes this activity before the preview restarts, so a capture result can be
        // delivered while the screen is visible.
        EventBusConfig.getInstance(this).enable();
        startPreview();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disabled in onStop, not onPause, so events still arrive while the activity is paused but
        // not yet stopped.
        EventBusConfig.getInstance(this).disable();
    }
    //开启预览
    private void startPreview() {
        // Polls every 50 ms until the surface is valid, then starts the preview. On resume the
        // surface may not exist yet, and waiting blocks only this worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    SurfaceHolder surfaceHolder = vSurfaceView.getSurfaceHolder();
                    while (!surfaceHolder.getSurface().isValid()){
                        Thread.sleep(50);
                    }
                    CameraInterface.getInstance().doStartPreview(getApplicationContext(),surfaceHolder, DisplayUtil.getScreenWidth(CameraActivity.this), DisplayUtil.getScreenHeight(CameraActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Runs on the main thread, as setResult and finish require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CameraEvent cameraEvent){
        // Both success and a non-null Uri are required. Any other event is ignored, and the screen
        // stays open.
        if (cameraEvent!=null&&cameraEvent.isTakePictureSuccess()) {
            if (cameraEvent.getUri()!=null) {
                Uri uri = cameraEvent.getUri();
                Intent intent = new Intent();
                intent.setDataAndType(uri,"image/*");
                setResult(Constant.CAMERA_RESULT_CODE,intent);
                // The camera is released before finish. onDestroy releases it again afterwards.
                CameraInterface.getInstance().doDestroyedCamera();
                finish();
            }
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        SurfaceHolder surfaceHolder =  vSurfaceView.getSurfaceHolder();
        // Each pause tears the surface down through MySurfaceView. This is why startPreview waits
        // for a valid surface again on resume.
        vSurfaceView.surfaceDestroyed(surfaceHolder);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera for every exit path, including a back press without a photo.
        CameraInterface.getInstance().doDestroyedCamera();
    }
}
