/*
 * Shows a ZXing CaptureFragment in the container, asks for phone-state, storage and camera
 * permissions through EasyPermissions, and acts on the decoded QR text. The text is parsed as
 * JSON. If it contains codeCachKey, that key is passed to PCLoginActivity. Otherwise the document
 * fields are read, and FileDisplayActivity opens the file at the signature server address plus
 * objPath, but only when the scanned doctorId matches the stored login id. Every successful decode
 * ends the activity, including one whose text fails to parse, while a failed decode shows a toast
 * and leaves the scanner open.
 */
package com.norrotro.app.wylmyisheng.ui.home.signature.activity;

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
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.home.signature.filedisplay.FileDisplayActivity;
import com.norrotro.app.wylmyisheng.ui.personal.scan.PCLoginActivity;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SignatureScanActivity extends XActivity implements EasyPermissions.PermissionCallbacks{

    @BindView(R.id.fl_my_container)
    FrameLayout flMyContainer;

    /**
     * 扫码所需权限
     */
    private String[] perms;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // The scanner fragment is attached before the permission check, and onPermissionsGranted
        // does nothing more, so granting a permission does not rebuild the scanner.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
        perms = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Uses request code 0; the answer arrives in onRequestPermissionsResult, which hands it to
        // EasyPermissions so the granted and denied callbacks below fire.
        if (!EasyPermissions.hasPermissions(context, perms)) {
            //没有申请过权限，现在去申请
            EasyPermissions.requestPermissions(context, "扫码需要申请的权限", 0, perms);
        }
    }

    @Override
    protected void setSettings() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, EasyPermissions never calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 当权限请求成功的回调
     *
     * @param requestCode 请求码（和请求时传的一样）
     * @param list        请求成功的权限列表
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    /**
     * 当权限请求失败的回调
     *
     * @param requestCode 请求码（和请求时传的一样）
     * @param list        请求失败的权限列表
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Only a permanent denial ("don't ask again") leads to the settings dialog; an ordinary
        // denial shows nothing and the scanner stays open.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            AppSettingsDialog dialog = new AppSettingsDialog.Builder(this)
                    .setTitle("获取权限")
                    .setRationale("此功能需要打开权限，否则无法正常使用，是否去设置")
                    .setPositiveButton("去设置")
                    .setNegativeButton("关闭")
                    .build();
            dialog.show();
        }
    }

    @Override
    protected String getMessage() {
        return "加载中...";
    }

    @Override
    protected boolean IsActivity() {
        return true;
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {

            try {
                XLog.e(result);
                // The route is chosen by a substring test on the raw text before any parsing; for
                // example, {"codeCachKey":"abc"} opens PC login with "abc".
                if (result.contains("codeCachKey")){
                    JSONObject jsonObject = new JSONObject(result);
                    String codeCachKey = jsonObject.getString("codeCachKey");
                    Router.newIntent(context).to(PCLoginActivity.class).putString("codeCachKey", codeCachKey).launch();
                    finish();
                }else {
                    // getString throws JSONException when any of these six keys is missing, so a
                    // partial payload ends in the catch block; the type key is read in lowercase
                    // as "objtype".
                    JSONObject jsonObject = new JSONObject(result);
                    String doctorId = jsonObject.getString("doctorId");
                    String objId = jsonObject.getString("objId");
                    String objCode = jsonObject.getString("objCode");
                    String objPath = jsonObject.getString("objPath");
                    String objType = jsonObject.getString("objtype");
                    String objOther = jsonObject.getString("objOther");
                    // doctorId cannot be null here because getString throws on a missing key, so
                    // equals is safe to call on it; a missing stored id simply fails the match.
                    String loginId = (String) SPUtils.get(context, "DoctorId", "key_doctorId");
                    if (doctorId.equals(loginId)) {
                        // Only type "6" passes objOther as an extra argument. For example, objType
                        // "6" with objPath "/a.pdf" opens Api.Wylm_SingaTrueServer + "/a.pdf" with
                        // objOther attached.
                        if (!"6".equals(objType)) {
                            FileDisplayActivity.actionStart(context, Api.Wylm_SingaTrueServer + objPath,
                                    "电子签名", objCode, objId, objType);
                        } else {
                            FileDisplayActivity.actionStart(context, Api.Wylm_SingaTrueServer + objPath,
                                    "电子签名", objCode, objId, objType, objOther);
                        }
                    } else {
                        ToastUtil.showShort(context, "当前账号信息不匹配");
                    }
                }
                // Reached after either branch, including a mismatched account, so the scanner
                // closes once the toast is shown.
                finish();
            } catch (JSONException e) {
                // Covers text that is not JSON and JSON that lacks a required key.
                ToastUtil.showShort(context, "请换个二维码试试");
                e.printStackTrace();
                finish();
            }
        }

        @Override
        public void onAnalyzeFailed() {
            // Does not call finish, so the user can try another code.
            ToastUtil.showShort(context, "请换个二维码试试");

        }
    };
}
