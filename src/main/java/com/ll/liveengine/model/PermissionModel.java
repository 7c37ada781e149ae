/*
 * Asks for camera, audio-recording and external-storage permissions through AvoidOnResult on the
 * current BaseActivity. It turns the per-permission callbacks into one outcome for the
 * OnPermissionListener. Every callback updates flags and then calls processPermission, which picks
 * the outcome from them. Below Android 6.0 all three permissions are treated as granted at once.
 */
package com.ll.liveengine.model;

import android.Manifest;
import android.os.Build;

import com.ll.liveengine.base.BaseActivity;
import com.ll.liveengine.interfaces.Permission;
import com.ll.liveengine.utils.permission.AvoidOnResult;

public class PermissionModel implements Permission.IPermission {
    /**
     * The granted flags are set once and never cleared, so grants from an earlier getPermission
     * call still count.
     */
    private boolean isCameraPermission;
    private boolean isRecordPermission;
    private boolean isStoragePermission;
    /**
     * These flags are reset at the start of each getPermission call, so a refusal or rationale
     * only affects the results of the request in which it happened.
     */
    private boolean isPermissionRefuse;
    private boolean isPermissionNext;
    private String TAG = "PermissionModel";
    private Permission.OnPermissionListener mOnPermissionListener;

    public PermissionModel() {
    }

    @Override
    public void getPermission(Permission.OnPermissionListener mOnPermissionListener) {
        this.mOnPermissionListener = mOnPermissionListener;
        isPermissionRefuse = false;
        isPermissionNext = false;

        AvoidOnResult avoidOnResult = new AvoidOnResult(BaseActivity.getActivity());

        String[] perssions = {Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Runtime permission requests exist from Android 6.0 (API 23); older versions grant
        // permissions at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            avoidOnResult.getPermissions(BaseActivity.getActivity(), perssions, new AvoidOnResult.OnPermissionsListener() {
                @Override
                public void onPermissionGranted(String permission, boolean isToSetting) {
                    if (permission.equals(Manifest.permission.CAMERA)) {
                        isCameraPermission = true;

                    } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                        isRecordPermission = true;

                    } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        isStoragePermission = true;
                    }

                    processPermission();

                }

                @Override
                public void onPermissionRationale(String permission, boolean isToSetting) {
                    isPermissionNext = true;
                    processPermission();
                }

                @Override
                public void onPermissionRefuse(String permission, boolean isToSetting) {
                    isPermissionRefuse = true;
                    processPermission();
                }
            });
        } else {
            isCameraPermission = true;
            isRecordPermission = true;
            isStoragePermission = true;
            processPermission();
        }


    }


    /**
     * Reports with a fixed priority: any refusal gives onPermissionNo, otherwise any rationale
     * gives onPermissionNext, otherwise all three grants give onPermissionOK; if none of these
     * holds, nothing is reported yet. Because it runs after every callback, an outcome can be
     * reported more than once; for example, camera refused and then audio granted calls
     * onPermissionNo twice.
     */
    private void processPermission() {
        if (isPermissionRefuse) {
            mOnPermissionListener.onPermissionNo();
        } else if (isPermissionNext) {
            mOnPermissionListener.onPermissionNext();
        } else if (isCameraPermission && isRecordPermission && isStoragePermission) {
            mOnPermissionListener.onPermissionOK();
        }

    }


}
