// Stand-in for SenseID OCR SDK (com.sensetime.senseid): bank-card recognition; answers the next frame with what the tester handed in.
package com.sensetime.senseid.sdk.ocr.bank;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.sensetime.senseid.sdk.ocr.common.type.ResultCode;
import com.sensetime.senseid.sdk.ocr.common.type.Size;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * No recognition runs here: a test or tester hands in results with handResult/handError, and the
 * next frame passed to inputScanImage reports the oldest one on the main thread.
 */
public class BankCardApi {

    private static final Deque<Object> handed = new ArrayDeque<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static OnBankCardScanListener listener;

    public static synchronized void init(String licensePath, String modelPath, String apiKey, String apiSecret, OnBankCardScanListener scanListener) {
        listener = scanListener;
    }

    public static synchronized void handResult(BankCardInfo info) {
        handed.add(info);
    }

    public static synchronized void handError(ResultCode code) {
        handed.add(code);
    }

    public static synchronized void inputScanImage(Context context, byte[] image, Size imageSize, Rect cardRect, int orientation, Size screenSize) {
        final OnBankCardScanListener target = listener;
        final Object next = target == null ? null : handed.poll();
        if (next == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (next instanceof ResultCode) {
                    target.onError("local", (ResultCode) next);
                } else {
                    target.onSuccess("local", (BankCardInfo) next);
                }
            }
        });
    }

    public static synchronized void cancel() {
        listener = null;
    }
}
