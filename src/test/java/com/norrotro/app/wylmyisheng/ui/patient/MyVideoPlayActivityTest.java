package com.norrotro.app.wylmyisheng.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPhoneRecordUrlResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.VideoRecordUrlResponse;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** J57: a follow-up's video recordings play, and a record is handled from its details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyVideoPlayActivityTest extends PatientTestSupport {
    private MyVideoPlayActivity open(VideoRecordUrlResponse recording) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyVideoPlayActivity.class);
        intent.putExtra("IntentSerializableType", recording);
        return Robolectric.buildActivity(MyVideoPlayActivity.class, intent).setup().get();
    }

    @Test
    public void showsBothRecordings() throws Exception {
        String rooms = data("getPhoneRecordUrl", GetPhoneRecordUrlResponse.class).getResult();
        VideoRecordUrlResponse recording = new Gson().fromJson(rooms, VideoRecordUrlResponse.class);
        for (VideoRecordUrlResponse.RoomInfoBean.VideoInfoBean video : recording.getRoomInfo().getVideoInfo()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getUrl()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        MyVideoPlayActivity activity = open(recording);
        assertEquals("医生", text(activity.getWindow().getDecorView(), R.id.tv_title1));
        assertEquals("患者", text(activity.getWindow().getDecorView(), R.id.tv_title2));
    }

    @Test
    public void closesWhileTheRecordingIsNotReady() {
        MyVideoPlayActivity activity = open(new VideoRecordUrlResponse());
        assertEquals("视频录像还没有完成，请耐心等待。", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savesHowTheFollowUpWasHandled() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPatientFollowUpTreatmentActivity.class);
        intent.putExtra("IntentSerializableType", record());
        MyPatientFollowUpTreatmentActivity activity =
                Robolectric.buildActivity(MyPatientFollowUpTreatmentActivity.class, intent).setup().get();
        assertEquals("王建国  SF20261210001", text(activity.getWindow().getDecorView(), R.id.tv_patient));
        ((EditText) activity.findViewById(R.id.et_content)).setText("已电话提醒按时服药");
        activity.findViewById(R.id.tv_save).performClick();
        idle();
        PlatformApiServer.Request saved = sent("by/docapp/family/dengjiFollowUp");
        assertEquals("fr3001", saved.params.get("id"));
        assertEquals("已电话提醒按时服药", saved.params.get("content"));
        assertEquals("135", saved.params.get("sbp"));
        assertTrue(activity.isFinishing());
    }
}
