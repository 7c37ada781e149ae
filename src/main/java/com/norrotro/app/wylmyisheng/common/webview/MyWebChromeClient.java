/*
 * Connects a WebView's chrome events to its host Activity. Page permission requests are granted
 * only when the page's origin matches the app server; any other origin is denied. Page file-upload
 * requests, from the openFileChooser overloads or onShowFileChooser, store the WebView's callback
 * and open a system image chooser. The Activity must forward its onActivityResult here so that the
 * stored callback receives the picked Uri, or null on cancel, and is then cleared.
 */
package com.norrotro.app.wylmyisheng.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.libbase.utils.LogUtils;

public class MyWebChromeClient extends WebChromeClient {
    /**
     * Marks the chooser launch, so onActivityResult can tell this result apart from the Activity's
     * other results.
     */
    private static final int CHOOSE_REQUEST_CODE = 0x9001;
    /**
     * Single-Uri callback set by the openFileChooser overloads, kept until a result arrives.
     */
    private ValueCallback<Uri> uploadFile;
    /**
     * Array callback set by onShowFileChooser; it is cleared after each delivery, so a later
     * result is not sent to it again.
     */
    private ValueCallback<Uri[]>  uploadFiles;
    private ProgressBar bar;

    private Activity mActivity;

    public MyWebChromeClient(Activity activity, ProgressBar bar) {
        this.mActivity = activity;
        this.bar = bar;
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }


    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Only pages of the app's own server (scheme, host and port of Api.API_BASE_URL) get the
        // resources they ask for; any other origin is refused.
        Uri server = Uri.parse(Api.API_BASE_URL);
        Uri origin = request.getOrigin();
        if (origin != null && TextUtils.equals(server.getScheme(), origin.getScheme())
                && TextUtils.equals(server.getHost(), origin.getHost()) && server.getPort() == origin.getPort()) {
            request.grant(request.getResources());
        } else {
            request.deny();
        }
    }


    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        this.uploadFile = uploadFile;
        openFileChooseProcess();
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile) {
        this.uploadFile = uploadFile;
        openFileChooseProcess();
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        this.uploadFile = uploadFile;
        openFileChooseProcess();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallbacks, FileChooserParams fileChooserParams) {
        uploadFiles = valueCallbacks;
        openFileChooseProcess();
        // Returning true tells the WebView that this class will answer valueCallbacks itself,
        // which happens in onActivityResult.
        return true;
    }


    private void openFileChooseProcess() {
        // Let the user pick an image through the system chooser
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // The result goes to the Activity, not to this class, so the Activity must pass it on to
        // onActivityResult below.
        mActivity.startActivityForResult(Intent.createChooser(intent, "Choose"), CHOOSE_REQUEST_CODE);
    }

    /**
     * The request code is checked only for RESULT_OK; a cancel clears any pending callback
     * whatever its request code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LogUtils.d("requestCode===", requestCode + "====");
        if (resultCode == Activity.RESULT_OK) {
            // RESULT_OK = -1
            if (requestCode == CHOOSE_REQUEST_CODE) {
                // 这里uploadFile就是我们的回调接口,将选择的图片地址回调给JS即可完成图片文件域的操作
                if (null != uploadFile) {
                    // The chooser may return no intent or no data; the page then receives null.
                    Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                    uploadFile.onReceiveValue(result);
                    uploadFile = null;
                }

                if (null != uploadFiles) {
                    Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                    // Always holds one element, so a missing result gives the page an array of one
                    // null, not a null array.
                    Uri[] uris = new Uri[]{result};
                    uploadFiles.onReceiveValue(uris);
                    uploadFiles = null;
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // RESULT_CANCELED = 0 取消上传图片
            if (null != uploadFile) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }
            if (null != uploadFiles) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }
    }


}
