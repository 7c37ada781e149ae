/*
 * Walks the doctor's app from the home screen to a patient's page and checks both ways of calling
 * the patient back. patientPage grants the media permissions and navigates to the page. videoCall
 * taps the video button, starts by hand the service that tap asked for, and waits for the room
 * view. The first test checks the bridged phone dialog and dial intent, then a video call's start
 * and end reports. The second creates the home screen's background service itself and checks the
 * video log request, the floating window and its notification, and the return to the room.
 */
package com.ll.liveengine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.ll.liveengine.conf.Constants;
import com.ll.liveengine.service.VideoLiveService;
import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.service.BackgroundService;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.patient.MyPatientActivity2;
import com.norrotro.app.wylmyisheng.ui.patient.MyPatientInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.TimeUnit;


/**
 * From a patient's page the doctor calls the patient back by phone (bridge number) or by video.
 * The background service the home screen starts logs the video call and keeps it in a floating window.
 */
public class LRoomActivityTest extends AppTestCase {

    /** Home -> My patients -> 王建国's page. */
    private static MyPatientInfoActivity patientPage(HomeActivity home) throws InterruptedException {
        // Granted up front so no runtime permission prompt interrupts the walk through the
        // screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(home.findViewById(R.id.tv_myPatient));
        MyPatientActivity2 patients = next();
        tap(patients.findViewById(R.id.rbMyPatient));
        // The patient list fills in later, so the test polls for the patient's row before clicking
        // it.
        waitFor(() -> assertTrue(texts(root(patients)).contains("王建国")));
        click(patients, "王建国");
        MyPatientInfoActivity patient = next();
        // The page counts as loaded once the patient's phone number is shown.
        waitFor(() -> assertTrue(texts(root(patient)).contains("13900000001")));
        return patient;
    }

    /** The video call-back: the room protocol starts the video service, which opens the room and calls the patient. */
    private static LRoomActivity videoCall(MyPatientInfoActivity patient) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Cleared so that the next started service is the one this tap asks for, not one the home
        // screen started earlier.
        shadowOf(app).clearStartedServices();
        tap(patient.findViewById(R.id.tv_videoCall));
        Intent[] service = new Intent[1];
        // Polled because the service start follows the tap later. The assignment inside the
        // assertion keeps the intent for the next lines.
        waitFor(() -> assertNotNull(service[0] = shadowOf(app).getNextStartedService()));
        assertEquals(VideoLiveService.class.getName(), service[0].getComponent().getClassName());
        // Robolectric records a started service but does not run it, so the test builds the
        // service from the captured intent and delivers the start command itself.
        Robolectric.buildService(VideoLiveService.class, service[0]).create().startCommand(0, 1);
        LRoomActivity room = next();
        // The room counts as open once rl_s_room becomes visible.
        waitFor(() -> assertEquals(View.VISIBLE, room.findViewById(R.id.rl_s_room).getVisibility()));
        return room;
    }

    @Test
    public void patientPageCallsBackByPhoneAndByVideo() throws Exception {
        MyPatientInfoActivity patient = patientPage(start());

        // By phone: the platform bridges the call through a shared number, which the dialer gets.
        tap(patient.findViewById(R.id.tv_callPhone));
        // startsWith lets the dialog text continue past the notice and the shared number.
        waitFor(() -> assertTrue(ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).startsWith("温馨提示\n本次随访使用公用号码：01012345678。")));
        // The request that fetched the shared number must have sent method 2.
        assertEquals("2", lastRequest("openPhone").params.get("method"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01012345678", dial.getDataString());

        // By video: the patient answers; the call is reported back with its start and, when the
        // patient hangs up, its end; the room then closes.
        SRoomActivityTest.Member other = SRoomActivityTest.Member.patient();
        LRoomActivity room = videoCall(patient);
        assertTrue(other.got("\"call\""));
        // The start report carries the call's id. The end report, checked next, adds
        // actualEndTime.
        waitFor(() -> assertEquals("call4002", lastRequest("finishVideoCallback").params.get("id")));
        // The patient's control message with status stop ends the call from the other side.
        other.im.SendGroupMessage(Constants.CONTROLMSGTYPE, other.group, "{\"message\":{\"type\":\"liveEngine\",\"subcommand\":\"videolive\",\"status\":\"stop\"}}");
        waitFor(() -> assertTrue(lastRequest("finishVideoCallback").params.containsKey("actualEndTime")));
        // Advances the main looper by a second so that delayed closing work has run before the
        // check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(room.isFinishing());
    }

    @Test
    public void backgroundServiceLogsTheCallAndFloatsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = start();
        Intent started;
        // Skips the other services the home screen started until the background service's intent
        // comes up; that service is then run through buildService.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(BackgroundService.class.getName()));
        BackgroundService service = Robolectric.buildService(BackgroundService.class, started).create().get();

        // The returned member is not kept; its joining is enough for this test.
        SRoomActivityTest.Member.patient();
        LRoomActivity room = videoCall(patientPage(home));
        // Joining the call posts the video log.
        waitFor(() -> assertEquals("pf2001", lastRequest("insertAppVideoLog").params.get("busiId")));
        assertEquals("3", lastRequest("insertAppVideoLog").params.get("busiType"));
        assertEquals("d1001", lastRequest("insertAppVideoLog").params.get("doctorId"));

        // The call goes into a floating window with a notification; a tap on the window returns to the room.
        ShadowSettings.setCanDrawOverlays(true);
        tap(room.findViewById(R.id.iv_showFloating));
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        View bubble = null;
        // The bubble is picked out among the service's windows by its fl_frame child. If several
        // views match, the last one wins.
        for (View v : windows.getViews()) if (v.findViewById(R.id.fl_frame) != null) bubble = v;
        assertNotNull(bubble);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 20 accompanies the bubble and must be gone once the bubble is tapped.
        assertNotNull(shadowOf(nm).getNotification(20));
        shadowOf(app).clearNextStartedActivities();
        tap(bubble);
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(nm).getNotification(20));
        Intent back = nextIntent();
        // The intent back to the room carries isNew false. A room built from it must open with
        // rl_s_room visible and finish when the hang-up button is clicked.
        assertFalse(back.getBooleanExtra("isNew", true));
        LRoomActivity again = Robolectric.buildActivity(LRoomActivity.class, back).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_s_room).getVisibility());
        click(again, "挂断");
        assertTrue(again.isFinishing());
    }
}
