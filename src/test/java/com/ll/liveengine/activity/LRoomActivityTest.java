package com.ll.liveengine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.ll.liveengine.service.VideoLiveService;
import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.patient.MyPatientActivity2;
import com.norrotro.app.wylmyisheng.ui.patient.MyPatientInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import roomim.RoomImServer;

/** J56: from a patient's page the doctor calls the patient back by phone (bridge number) or by video. */
public class LRoomActivityTest extends AppTestCase {

    @BeforeClass
    public static void relay() {
        RoomImServer.start();
    }

    @Test
    public void patientPageCallsBackByPhoneAndByVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = start();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        home.findViewById(R.id.tv_myPatient).performClick();
        MyPatientActivity2 patients = next();
        patients.findViewById(R.id.rbMyPatient).performClick();
        waitFor(() -> assertTrue(texts(root(patients)).contains("王建国")));
        click(patients, "王建国");
        MyPatientInfoActivity patient = next();
        waitFor(() -> assertTrue(texts(root(patient)).contains("13900000001")));

        // By phone: the platform bridges the call through a shared number, which the dialer gets.
        patient.findViewById(R.id.tv_callPhone).performClick();
        waitFor(() -> assertTrue(ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).startsWith("温馨提示\n本次随访使用公用号码：01012345678。")));
        assertEquals("2", lastRequest("openPhone").params.get("method"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01012345678", dial.getDataString());

        // By video: the room protocol starts the video service, which opens the room and calls the patient.
        SRoomActivityTest.Patient other = new SRoomActivityTest.Patient();
        shadowOf(app).clearStartedServices();
        patient.findViewById(R.id.tv_videoCall).performClick();
        Intent[] service = new Intent[1];
        waitFor(() -> assertNotNull(service[0] = shadowOf(app).getNextStartedService()));
        assertEquals(VideoLiveService.class.getName(), service[0].getComponent().getClassName());
        Robolectric.buildService(VideoLiveService.class, service[0]).create().startCommand(0, 1);
        LRoomActivity room = next();
        waitFor(() -> assertEquals(View.VISIBLE, room.findViewById(R.id.rl_s_room).getVisibility()));
        assertTrue(other.got("\"call\""));
        // The answered call is reported back to the platform, with its start and, when the patient
        // hangs up, its end; the room then closes.
        waitFor(() -> assertEquals("call4002", lastRequest("finishVideoCallback").params.get("id")));
        other.im.SendGroupMessage(3, other.group, "{\"message\":{\"type\":\"liveEngine\",\"subcommand\":\"videolive\",\"status\":\"stop\"}}");
        waitFor(() -> assertTrue(lastRequest("finishVideoCallback").params.containsKey("actualEndTime")));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(room.isFinishing());
    }
}
