/*
 * Handles page permission requests and file uploads for a WebView shown in an activity. Permission
 * requests are granted only to origins that match the app's server URL. A file request from the
 * page, through onShowFileChooser or the openFileChooser overloads, stores the page's callback and
 * opens an image picker through the activity. The activity must forward its onActivityResult here.
 * This class then delivers the picked URI, or null, and clears the stored callback. Progress and
 * title events go straight to the base class.
 */
package com.norrotro.app.wylmyisheng.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.libbase.http.common.NetConfig;
import com.norrotro.libbase.utils.LogUtils;

public class MyWebChromeClient extends WebChromeClient {

    private ProgressBar bar;
    private Activity mActivity;
    private MyTitleBar myTitleBar;

    public MyWebChromeClient(Activity activity, ProgressBar progressBar) {
        this.mActivity = activity;
        this.bar = progressBar;
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(final WebView view, final String title) {
        super.onReceivedTitle(view, title);
    }


    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Only pages of the app's own server (scheme, host and port of NetConfig.getServerUrl())
        // get the resources they ask for; any other origin is refused.
        Uri server = Uri.parse(NetConfig.getServerUrl());
        Uri origin = request.getOrigin();
        // All three parts must match exactly, and Uri.getPort gives -1 when no port is written. So
        // for a server URL without a port, an origin on the same host at port 8443 is denied.
        if (origin != null && TextUtils.equals(server.getScheme(), origin.getScheme())
                && TextUtils.equals(server.getHost(), origin.getHost()) && server.getPort() == origin.getPort()) {
            request.grant(request.getResources());
        } else {
            request.deny();
        }
    }

    /**
     * Callback from the openFileChooser overloads, which expect a single URI. It is kept until
     * onActivityResult answers it.
     */
    private ValueCallback<Uri> uploadFile;
    /**
     * Callback from onShowFileChooser, which expects an array of URIs.
     */
    private ValueCallback<Uri[]> uploadFiles;
    /**
     * Marks the picker result as this class's own when it comes back through onActivityResult.
     */
    private static final int CHOOSE_REQUEST_CODE = 0x9001;

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        uploadFile = valueCallback;
        this.openFileChooseProcess();
    }

    /**
     * The acceptType and capture arguments are not used; every request opens the same image
     * picker.
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        uploadFile = valueCallback;
        this.openFileChooseProcess();
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        uploadFile = valueCallback;
        this.openFileChooseProcess();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        this.uploadFiles = filePathCallback;
        this.openFileChooseProcess();
        // Returning true tells the WebView that this client will answer the callback.
        // onActivityResult later provides that answer, either a value or null.
        return true;
    }

    private void openFileChooseProcess() {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for content that can be opened as a
        // stream, limited to images by the MIME type.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        mActivity.startActivityForResult(Intent.createChooser(i, "Choose"), CHOOSE_REQUEST_CODE);
    }

    /**
     * A RESULT_OK answer is used only when it carries CHOOSE_REQUEST_CODE. Any other result code
     * besides RESULT_CANCELED changes nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LogUtils.d("requestCode===", requestCode + "====");
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == CHOOSE_REQUEST_CODE) {
                if (null != uploadFile) {
                    Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                    uploadFile.onReceiveValue(result);
                    uploadFile = null;
                }
                if (null != uploadFiles) {
                    Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                    // The array callback always gets a one-element array, and that element is null
                    // when the picker returned no data URI.
                    uploadFiles.onReceiveValue(new Uri[]{result});
                    uploadFiles = null;
                }
            }
        } else if (Activity.RESULT_CANCELED == resultCode) {
            if (null != uploadFile) {
                // Answering with null on cancel still completes the page's request. Each callback
                // is nulled after use, so it is answered only once.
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
