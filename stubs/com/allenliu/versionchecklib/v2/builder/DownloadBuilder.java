// Stand-in for versionchecklib v2 (com.allenliu.versionchecklib.v2.builder.DownloadBuilder): shows the app's version dialog, downloads the APK with OkHttp into the given folder and hands the file to the install listener.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.v2.callback.CustomInstallListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final UIData uiData;
    private boolean silentDownload;
    private String downloadAPKPath;
    private String apkName = "update";
    private CustomVersionDialogListener customVersionDialogListener;
    private CustomInstallListener customInstallListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData == null ? UIData.create() : uiData;
    }

    public DownloadBuilder setSilentDownload(boolean silentDownload) {
        this.silentDownload = silentDownload;
        return this;
    }

    /** No system notification is posted by the stand-in. */
    public DownloadBuilder setShowNotification(boolean showNotification) {
        return this;
    }

    /** No progress dialog is shown by the stand-in. */
    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        return this;
    }

    public DownloadBuilder setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
        return this;
    }

    public DownloadBuilder setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadInstallListener(CustomInstallListener listener) {
        this.customInstallListener = listener;
        return this;
    }

    /** Shows the version dialog (unless silent) and starts the download; the install listener is read when it ends. */
    public void executeMission(final Context context) {
        if (!silentDownload && customVersionDialogListener != null) {
            Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
            if (dialog != null) {
                dialog.show();
            }
        }
        String url = uiData.getDownloadUrl();
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return;
        }
        String folder = downloadAPKPath != null ? downloadAPKPath : context.getExternalCacheDir() + "";
        final File apk = new File(folder, apkName + ".apk");
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            // A failed request is dropped with no message, whereas the library tells the user that
            // the download failed.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        return;
                    }
                    File parent = apk.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                    }
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // With no install listener the downloaded file is left as it is, while the
                        // library would open the system installer for it.
                        if (customInstallListener != null) {
                            customInstallListener.install(context, Uri.fromFile(apk));
                        }
                    }
                });
            }
        });
    }
}
