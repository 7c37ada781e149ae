/*
 * Plays short mp3 prompts bundled in the assets folder through one shared MediaPlayer held by a
 * lazily created singleton. Each play method stops and releases the current player, opens its
 * asset and hands it to playMedia, which builds a new player. The calling tone repeats until
 * stopMedia is called, while the hang-up and message tips play once and release themselves on
 * completion.
 */
package com.ll.liveengine.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

public class MediaUtils {

    private static MediaUtils mInstance = null;
    private MediaPlayer mAudioPlayer;
    private final String TAG = "MediaUtils";

    public MediaUtils() {
        if(mAudioPlayer == null){
            mAudioPlayer = new MediaPlayer();
        }
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static MediaUtils getInstance() {
        if(mInstance == null){
            mInstance = new MediaUtils();
        }
        return mInstance;
    }

    public void playCalling(Context context) {
        try {
            if (mAudioPlayer != null) {
                mAudioPlayer.stop();
                mAudioPlayer.release();
                mAudioPlayer = null;
            }
            AssetFileDescriptor fileDescriptor = context.getAssets().openFd("call.mp3");
            playMedia(fileDescriptor, Mode.REPEAT);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "playCalling error:"+ e.getMessage());
        }
    }

    public void playHangUp(Context context) {
        try {
            if (mAudioPlayer != null) {
                mAudioPlayer.stop();
                mAudioPlayer.release();
                mAudioPlayer = null;
            }
            AssetFileDescriptor fileDescriptor = context.getAssets().openFd("hang_up.mp3");
            playMedia(fileDescriptor, Mode.SINGLE);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "playHangUp error:"+ e.getMessage());
        }

    }

    public void playMsgTip(Context context) {
        try {
            if (mAudioPlayer != null) {
                mAudioPlayer.stop();
                mAudioPlayer.release();
                mAudioPlayer = null;
            }
            AssetFileDescriptor fileDescriptor = context.getAssets().openFd("msg_tip.mp3");
            playMedia(fileDescriptor, Mode.SINGLE);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "playMsgTip error:"+ e.getMessage());
        }
    }


    public enum Mode {
        //单次
        SINGLE,
        //重复
        REPEAT
    }

    public void playMedia(final AssetFileDescriptor fileDescriptor, final Mode mode) {
        try {
            mAudioPlayer = new MediaPlayer();
            mAudioPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            // prepare runs synchronously, before the descriptor is closed and playback starts.
            mAudioPlayer.prepare();
            fileDescriptor.close();
            // Half volume on both channels, on a scale from 0.0 to 1.0.
            mAudioPlayer.setVolume(0.5f, 0.5f);
            mAudioPlayer.start();
            mAudioPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // For REPEAT, the first completion restarts playback and turns on looping,
                    // after which the player loops on its own.
                    if (mode == Mode.REPEAT) {
                        mAudioPlayer.start();
                        mAudioPlayer.setLooping(true);
                    }else if(mode == Mode.SINGLE){
                        // SINGLE releases the player and clears the field, so a later stopMedia
                        // finds no player.
                        mAudioPlayer.stop();
                        mAudioPlayer.release();
                        mAudioPlayer = null;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopMedia() {
        try {
            // With no current player, the call fails here and the exception is caught and printed.
            mAudioPlayer.stop();
            mAudioPlayer.release();
            mAudioPlayer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
