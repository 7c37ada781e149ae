/*
 * Shows a camera scanner inside fl_my_container and turns a decoded code into a PCLoginActivity
 * launch. initData installs a CaptureFragment with a custom layout and analyzeCallback, then
 * requests the camera permission if it is missing. Permission results pass through EasyPermissions
 * to the callbacks below. A decoded result must be JSON carrying codeCachKey; that value is
 * forwarded and this screen finishes. Text that is not JSON, or lacks the key, shows a toast and
 * also finishes.
 */
package com.norrotro.app.wylmyisheng.ui.personal.scan;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.router.Router;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.util.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ScanActivity extends XActivity implements EasyPermissions.PermissionCallbacks {


    @BindView(R.id.fl_my_container)
    FrameLayout flMyContainer;
    private String[] perms;

    @Override
    protected boolean IsActivity() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected String getMessage() {
        return "电脑端登陆中...";
    }

    @Override
    public Object newP() {
        return null;
    }


    @Override
    protected void setSettings() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        // analyzeCallback is a field initialized at construction, so it is already non-null when
        // initData runs.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        /**
         * 替换我们的扫描控件
         */
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
        perms = new String[]{Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // Request code 0 is what onPermissionsDenied receives back; nothing else in this class
            // checks it.
            EasyPermissions.requestPermissions(this, "扫码需要申请相机的权限", 0, perms);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog; an ordinary denial does nothing, and
        // the scanner is left without camera access.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("获取权限")
                    .setRationale("此功能需要打开权限，否则无法正常使用，是否去设置")
                    .setPositiveButton("去设置")
                    .setNegativeButton("关闭")
                    .build()
                    .show();
        }

    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            XLog.e(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                // getString throws JSONException when the key is absent, so a valid JSON code
                // without codeCachKey takes the same catch path as text that is not JSON.
                String codeId = jsonObject.getString("codeCachKey");
                    Router.newIntent(context)
                            .to(PCLoginActivity.class)
                            .putString("codeCachKey", codeId)
                            .launch();
                    finish();
            } catch (JSONException e) {
                ToastUtil.showShort(context, "请换个二维码试试");
                e.printStackTrace();
                finish();
            }

        }

        @Override
        public void onAnalyzeFailed() {
            // Unlike a JSON error, a failed decode keeps the screen open so scanning can continue.
            ToastUtil.showShort(context, "请换个二维码试试");
        }
    };
}
