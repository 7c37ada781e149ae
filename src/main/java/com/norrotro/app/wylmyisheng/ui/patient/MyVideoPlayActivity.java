/*
 * Plays the recorded videos described by a VideoRecordUrlResponse passed in as an intent extra,
 * with up to two of them side by side. initData rejects a missing response, a missing room info or
 * an empty video list with a toast, and finishes the screen. The first entry goes into playView
 * and tv_title1, the second into playView2 and tv_title2, and any later entries are ignored.
 * Lifecycle callbacks pause both players when the screen stops and stop and release them when it
 * is destroyed.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.ui.patient.response.VideoRecordUrlResponse;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.widget.MyVideoPlayView;

import java.io.IOException;
import java.util.List;

/**
 * 视频播放的Activity
 */
public class MyVideoPlayActivity extends XActivity {
    private String TAG = "MyVideoPlayActivityLog";

    /**
     * No presenter is created; this screen works only from its intent extra.
     */
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        VideoRecordUrlResponse videoRecordUrlResponse = (VideoRecordUrlResponse) intent
                .getSerializableExtra("IntentSerializableType");
        if (videoRecordUrlResponse == null) {
            showToast("参数错误");
            finish();
            return;
        }
        // A missing room info and an empty video list show the same message as a recording still
        // in progress, and both end the screen.
        if (videoRecordUrlResponse.getRoomInfo() == null) {
            showToast("视频录像还没有完成，请耐心等待。");
            finish();
            return;
        }
        if (ListUtils.isEmpty(videoRecordUrlResponse.getRoomInfo().getVideoInfo())) {
            showToast("视频录像还没有完成，请耐心等待。");
            finish();
            return;
        }
        LogUtils.i(TAG, "videoRecordUrlResponse = " + videoRecordUrlResponse.toString());
        List<VideoRecordUrlResponse.RoomInfoBean.VideoInfoBean> videoInfo = videoRecordUrlResponse.getRoomInfo()
                .getVideoInfo();
        // Titles and paths are assigned by position: index 0 feeds the first player and index 1
        // the second.
        if (videoInfo.size() > 0) {
            tv_title1.setText(videoInfo.get(0).getName());
            LogUtils.i(TAG, "videoInfo.get(0).getUrl() = " + videoInfo.get(0).getUrl());
            playView.setPath(videoInfo.get(0).getUrl());
        }
        if (videoInfo.size() > 1) {
            tv_title2.setText(videoInfo.get(1).getName());
            LogUtils.i(TAG, "videoInfo.get(1).getUrl() = " + videoInfo.get(1).getUrl());
            playView2.setPath(videoInfo.get(1).getUrl());
        }
        // Each view loads in its own try block, so an IOException from the first view does not skip
        // loading the second.
        try {
            playView.load();
        } catch (IOException e) {
            e.printStackTrace();
            showToast("视频加载失败");
        }
        try {
            playView2.load();
        } catch (IOException e) {
            e.printStackTrace();
            showToast("视频加载失败");
        }
    }

    @BindView(R.id.playView)
    MyVideoPlayView playView;

    @BindView(R.id.tv_title1)
    TextView tv_title1;

    @BindView(R.id.playView2)
    MyVideoPlayView playView2;

    @BindView(R.id.tv_title2)
    TextView tv_title2;

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_video_play;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing in onStop keeps playback from going on while the screen is hidden, and leaves
        // the players ready to resume.
        playView.pause();                   //离开界面时暂停播放
        playView2.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each player is stopped only while it is playing, and then always released, so both
        // players give up their resources when the screen is destroyed.
        if (playView.isPlaying()) {
            playView.stop();
        }
        playView.release();
        if (playView2.isPlaying()) {
            playView2.stop();
        }
        playView2.release();
    }
}
