/*
 * Samples the microphone on a background thread and reports a rough loudness in decibels to a
 * listener about every 200 ms until stop is called. getNoiseLevel creates the AudioRecord and the
 * thread. The thread owns the recording; when the shared isGetVoiceRun flag goes false, it stops,
 * releases and nulls the recorder so the next getNoiseLevel can build a new one.
 */
package com.ll.liveengine.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Description: 短时间麦克风音量分贝获取
 */

public class AudioTestUtils {


    private static final String TAG = "AudioTestUtils";

    //采样率
    final static int SAMPLE_RATE_IN_HZ = 8000;
    private OnMicDecibelListener mOnMicDecibelListener;
    /**
     * getMinBufferSize returns a byte count, and that same number is used below as the short-array
     * length and the read size.
     */
    final static int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ,
            AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);
    //录音对象
    AudioRecord mAudioRecord;
    //是否正在录音
    boolean isGetVoiceRun;
    Object mLock = new Object();

    public AudioTestUtils() {
    }

    public void getNoiseLevel() {

        //录音线程结束时会释放并置空 mAudioRecord，这里重新 new 一个实例
        if (isGetVoiceRun) {
            LogUtil.e(TAG, "正在录音中···");
            return;
        }

        if (null == mAudioRecord) {
            mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE_IN_HZ,
                    AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);
            isGetVoiceRun = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mAudioRecord.startRecording();
                    short[] buffer = new short[BUFFER_SIZE];
                    while (isGetVoiceRun) {
                        //r是实际读取的数据长度，一般而言r会小于buffersize
                        int r = mAudioRecord.read(buffer, 0, BUFFER_SIZE);
                        if (r > 0) {
                            long v = 0;
                            // 将 buffer 内容取出，进行平方和运算
                            for (int i = 0; i < r; i++) {
                                // Each 16-bit product is at most 32768², which fits in an int, and
                                // the sum is kept in a long.
                                v += buffer[i] * buffer[i];
                            }
                            // 平方和除以数据总长度，得到音量大小。
                            double mean = v / (double) r;
                            // This is 10·log10 of the mean square: if every sample is ±100, the
                            // mean is 10000 and the result is 40.0; an all-zero buffer gives
                            // log10(0), which is negative infinity.
                            double volume = 10 * Math.log10(mean);
                            LogUtil.d(TAG, "分贝值:" + volume);
                            // The listener is called on the recording thread, not on the caller's
                            // thread.
                            if (null != mOnMicDecibelListener)
                                mOnMicDecibelListener.onMicDecibel(volume);
                        }


                        // 每次采样间隔约200毫秒
                        synchronized (mLock) {
                            try {
                                mLock.wait(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // 录制结束
                    mAudioRecord.stop();
                    mAudioRecord.release();
                    mAudioRecord = null;
                }
            }).start();
        }

        isGetVoiceRun = true;
    }


    public void stop() {
        // This only clears the flag; the thread sees it at its next loop check, after its current
        // read and wait, so the release happens up to about 200 ms later.
        isGetVoiceRun = false;
    }


    /**
     * 麦克风分贝
     */
    public interface OnMicDecibelListener {
        /**
         * @param decibel 分贝
         */
        void onMicDecibel(double decibel);
    }

    public void setOnMicDecibelListener(OnMicDecibelListener onMicDecibelListener) {
        this.mOnMicDecibelListener = onMicDecibelListener;
    }


}
