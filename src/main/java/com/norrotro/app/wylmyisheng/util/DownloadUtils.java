/*
 * Downloads a URL into a named folder under external storage with OkHttp, streaming the body to a
 * file and relaying each outcome to an OnDownloadListener on the main thread. download() builds
 * the request and enqueues it on a shared client. Its background callback copies the body in 8 KB
 * chunks into a file inside the folder from getOrCreateDir(). Every branch ends by posting
 * onDownloadFailed or onDownloadSuccess, with onDownloading posts before success while bytes
 * arrive.
 */
package com.norrotro.app.wylmyisheng.util;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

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

/**
 * Downloads a file into a folder of external storage, reporting progress on the main thread.
 */
public class DownloadUtils {
    /**
     * One client and one main-looper handler are shared by every download.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void download(String url, String dir, String fileName, OnDownloadListener listener) {
        Request request;
        try {
            // A malformed URL, such as one without an http or https scheme, makes the builder
            // throw; this is reported to the listener instead of reaching the caller.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            handler.post(listener::onDownloadFailed);
            return;
        }
        // enqueue runs these callbacks on OkHttp worker threads, so every listener call below goes
        // through the main-thread handler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(listener::onDownloadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body is closed here, because the
                // try-with-resources below is never reached on this branch.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    handler.post(listener::onDownloadFailed);
                    return;
                }
                // FileOutputStream overwrites an existing file with this name.
                File file = new File(getOrCreateDir(dir), fileName);
                // contentLength() is -1 when the server sends no length; the total > 0 check then
                // leaves out all progress posts.
                long total = body.contentLength();
                long done = 0;
                byte[] buf = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        done += len;
                        if (total > 0) {
                            // Computed in long so done * 100 cannot overflow an int: 4,096 of
                            // 16,384 bytes gives 25. Each chunk posts one message, so the same
                            // percentage can be posted many times.
                            int progress = (int) (done * 100 / total);
                            handler.post(() -> listener.onDownloading(progress));
                        }
                    }
                    handler.post(listener::onDownloadSuccess);
                } catch (IOException e) {
                    handler.post(listener::onDownloadFailed);
                }
            }
        });
    }

    /** The download folder of that name, created when missing; returns its path. */
    public static String getOrCreateDir(String dir) {
        // If the folder cannot be created, opening the file later throws an IOException and the
        // download is reported as failed.
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }
}
