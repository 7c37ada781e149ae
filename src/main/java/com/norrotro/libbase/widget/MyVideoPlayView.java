/*
 * Plays one video file from a path on a SurfaceView, with a centered play icon drawn over it.
 * load() builds a fresh MediaPlayer and prepares it in the background. The prepared flag is set by
 * the player's callback and gates start, pause, stop and isPlaying, so taps before preparation
 * finishes do nothing. The surface callbacks attach the player to the surface whenever the surface
 * exists, whether load or surface creation comes first. release() is the only place the player is
 * freed, and load calls it before building a new one.
 */
package com.norrotro.libbase.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;

/**
 * A video player: setPath() then load() prepares the video; a tap plays or pauses it, and the
 * play button shows while it is not playing.
 */
public class MyVideoPlayView extends FrameLayout implements SurfaceHolder.Callback {
    private final SurfaceView surfaceView;
    private final ImageView playButton;
    private MediaPlayer player;
    private String path;
    private boolean prepared;

    public MyVideoPlayView(Context context) {
        this(context, null);
    }

    public MyVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        surfaceView = new SurfaceView(context);
        // Added before the play button, so the button is drawn above the video.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        surfaceView.getHolder().addCallback(this);
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The whole frame takes the tap, not only the icon, and each tap toggles between pause and
        // start.
        setOnClickListener(v -> {
            if (isPlaying()) {
                pause();
            } else {
                start();
            }
        });
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** Prepares the video at the path set before; it starts on a tap. */
    public void load() throws IOException {
        if (path == null) {
            // Without a path, load leaves any current player as it is.
            return;
        }
        release();
        player = new MediaPlayer();
        player.setDataSource(path);
        if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
            // When the surface is not ready yet, surfaceCreated attaches the display later.
            player.setDisplay(surfaceView.getHolder());
        }
        player.setOnPreparedListener(mp -> prepared = true);
        // After the end of the video isPlaying is false, so the next tap calls start again.
        player.setOnCompletionListener(mp -> playButton.setVisibility(VISIBLE));
        player.prepareAsync();
    }

    private void start() {
        if (player != null && prepared) {
            player.start();
            playButton.setVisibility(GONE);
        }
    }

    public void pause() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
        playButton.setVisibility(VISIBLE);
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public void stop() {
        if (player != null && prepared) {
            player.stop();
            // A stopped MediaPlayer has to be prepared again, so taps do nothing until load runs.
            prepared = false;
        }
        playButton.setVisibility(VISIBLE);
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        playButton.setVisibility(VISIBLE);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            // Detaches the destroyed surface; a later surfaceCreated attaches the new one.
            player.setDisplay(null);
        }
    }
}
