package com.norrotro.libbase.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.IOException;

/**
 * Plays one video from an address: setPath, then load prepares it; a tap starts or pauses it.
 */
public class MyVideoPlayView extends FrameLayout implements SurfaceHolder.Callback {

    private final SurfaceView surfaceView;
    private final TextView tv_state;
    private MediaPlayer player;
    private String path;
    private boolean prepared;

    public MyVideoPlayView(Context context) {
        this(context, null);
    }

    public MyVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tv_state = new TextView(context);
        tv_state.setTextColor(Color.WHITE);
        tv_state.setGravity(Gravity.CENTER);
        addView(tv_state, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.BLACK);
        surfaceView.getHolder().addCallback(this);
        setOnClickListener(v -> {
            if (!prepared) return;
            if (player.isPlaying()) {
                pause();
            } else {
                player.start();
                tv_state.setText("");
            }
        });
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Prepares the video at the path in the background; it shows "点击播放" once ready.
     */
    public void load() throws IOException {
        if (path == null) return;
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(mp -> {
                prepared = true;
                tv_state.setText("点击播放");
            });
            player.setOnCompletionListener(mp -> tv_state.setText("点击播放"));
            player.setOnErrorListener((mp, what, extra) -> {
                prepared = false;
                tv_state.setText("视频加载失败");
                return true;
            });
        }
        prepared = false;
        player.reset();
        player.setDataSource(path);
        if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
            player.setDisplay(surfaceView.getHolder());
        }
        tv_state.setText("加载中...");
        player.prepareAsync();
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
            tv_state.setText("点击播放");
        }
    }

    public void stop() {
        if (prepared) {
            player.stop();
            prepared = false;
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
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
            player.setDisplay(null);
        }
    }
}
