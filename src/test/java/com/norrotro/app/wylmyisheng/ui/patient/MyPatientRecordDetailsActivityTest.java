/*
 * Walks the app under Robolectric from the home screen into the records tab of the patients
 * screen, then into single follow-up records. It checks the text each screen shows, the screens
 * and intents it opens, its toasts and what it sends to PlatformApiServer. Later screens are taken
 * with next() in the order they open, and waitFor repeats its check until loaded data has arrived.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.patient.response.VideoRecordUrlResponse;
import com.norrotro.app.wylmyisheng.ui.personal.activity.DoctorWorkStationActivity;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Test;

import java.io.File;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The follow-up records are listed on their tab; a record's details play its recordings and delete it. */
public class MyPatientRecordDetailsActivityTest extends AppTestCase {
    @Test
    public void reviewsRecordsAndPlaysTheirRecordings() throws Exception {
        HomeActivity home = start();
        click(home, "我的患者");
        MyPatientActivity2 patients = next();
        click(patients, "记录");
        waitFor(() -> assertNotNull(findText(root(patients), "视频通话")));
        assertTrue(texts(root(patients)).contains("电话通话"));

        // The doctor's and the patient's sides of record fr3002 each have their own file, and the
        // player screen is checked for both labels.
        for (String side : new String[] {"doctor", "patient"}) {
            // A recording must be known to ShadowMediaPlayer before the app sets it as a data
            // source, or the shadow player throws; MediaInfo(60000, 0) gives a 60000 ms (one
            // minute) duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/recordings/fr3002-" + side + ".mp4"),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        click(patients, "视频通话");
        MyPatientRecordDetailsActivity video = next();
        waitFor(() -> assertNotNull(findText(root(video), "SF20261205001")));
        assertTrue(texts(root(video)).contains("10分钟"));
        waitFor(() -> {  // tapped again until the recording's address has come
            tap(video.findViewById(R.id.iv_recording));
            // peekNextStartedActivity leaves the started intent in place, so next() below can
            // still take the player screen it names.
            assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        });
        MyVideoPlayActivity play = next();
        assertTrue(texts(root(play)).contains("医生") && texts(root(play)).contains("患者"));

        click(patients, "电话通话");
        MyPatientRecordDetailsActivity phone = next();
        waitFor(() -> assertNotNull(findText(root(phone), "SF20261210001")));
        assertTrue(texts(root(phone)).contains("3分钟"));
        // The phone recording is keyed by a Uri resolved against the activity rather than by a
        // path string, so the key matches how this screen sets its source; 185000 ms is three
        // minutes and five seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(phone, Uri.parse("/recordings/pr3001.mp3")),
                new ShadowMediaPlayer.MediaInfo(185000, 0));
        tap(phone.findViewById(R.id.iv_recording));
        waitFor(() -> assertEquals("开始播放", ShadowToast.getTextOfLatestToast()));

        click(phone, "截图");
        Intent pick = nextIntent();
        // Robolectric never answers the gallery intent, so its action is checked here and the
        // picked file is handed back by hand below.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = File.createTempFile("screenshot", ".png");
        // A real temporary PNG is returned as the picked image, so the upload has an existing file
        // to read.
        shadowOf(phone).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> assertEquals("图片上传成功", ShadowToast.getTextOfLatestToast()));

        click(phone, "用药调整");
        Intent adjust = nextIntent();
        assertEquals(DoctorWorkStationActivity.class.getName(), adjust.getComponent().getClassName());
        assertEquals("tr9001", adjust.getStringExtra("rid"));

        click(phone, "删除记录");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        waitFor(() -> assertTrue(phone.isFinishing()));
        // The id sent is fr3001, the phone record's, not fr3002, whose recordings were registered
        // above.
        assertEquals("fr3001", lastRequest("deleteFollowRecord").params.get("id"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesARangeThatStartsAfterItEnds() throws Exception {
        HomeActivity home = start();
        click(home, "我的患者");
        MyPatientActivity2 patients = next();
        click(patients, "记录");
        waitFor(() -> assertNotNull(findText(root(patients), "视频通话")));
        click(patients, "分类");
        // The popup content is laid out so the year wheel has a measured size for the touches
        // below to land in.
        View range = laidOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        tap(range.findViewById(R.id.tv_startDate));  // today, where the wheels start
        tap(range.findViewById(R.id.tv_endDate));
        View years = range.findViewById(R.id.wv_year);  // a tap above the centre: an earlier year
        // Coordinates are relative to the wheel: x 10, y 1 is one pixel below its top edge, and a
        // DOWN followed by an UP at the same point makes the tap.
        years.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 1, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 1, 0));
        // The count is taken just before confirming, so the check after it proves the refused
        // range sent nothing.
        int sent = PlatformApiServer.requests().size();
        tap(range.findViewById(R.id.tv_sure));
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, PlatformApiServer.requests().size());
    }

    @Test
    public void closesTheVideoPlayerWhileTheRecordingIsNotReady() {
        // The player is built directly with a freshly constructed VideoRecordUrlResponse that has
        // nothing set on it, and setup() alone is enough for it to toast and finish.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyVideoPlayActivity.class);
        intent.putExtra("IntentSerializableType", new VideoRecordUrlResponse());
        MyVideoPlayActivity play = Robolectric.buildActivity(MyVideoPlayActivity.class, intent).setup().get();
        assertEquals("视频录像还没有完成，请耐心等待。", ShadowToast.getTextOfLatestToast());
        assertTrue(play.isFinishing());
    }
}
