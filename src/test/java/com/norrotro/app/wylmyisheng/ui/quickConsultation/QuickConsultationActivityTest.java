/*
 * Opens 门诊工作站 from the Home tab and grabs a waiting patient. The grab should start
 * VideoLiveService, and the service in turn opens LRoomActivity for the same visit. Robolectric
 * runs neither the service nor the room on its own. So the test builds the service from the last
 * intent started, then builds the room from the intent the service started. The second test goes
 * from the order history to the workstation of a chosen order.
 */
package com.norrotro.app.wylmyisheng.ui.quickConsultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.liveengine.activity.LRoomActivity;
import com.ll.liveengine.activity.SRoomActivityTest;
import com.ll.liveengine.conf.Constants;
import com.ll.liveengine.service.VideoLiveService;
import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.home.HomeFragent;
import com.norrotro.libbase.info.QuickWorkStationInfo;
import com.norrotro.libbase.event.BaseEngineHelperInitEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Quick consultation (门诊工作站 on the Home tab): grab a waiting patient into the video room, the workstation. */
public class QuickConsultationActivityTest extends AppTestCase {

    private static QuickConsultationActivity openQuick() throws InterruptedException {
        HomeActivity home = start();
        tab(home, R.id.rbSignature, HomeFragent.class);
        click(home, "门诊工作站");
        QuickConsultationActivity quick = next();
        // The list loads asynchronously, so the wait ensures later text checks read filled rows.
        waitFor(() -> assertNotNull(findText(root(quick), "姓名：郑敏")));
        return quick;
    }

    @Test
    public void grabbingAWaitingPatientOpensTheVideoRoom() throws Exception {
        QuickConsultationActivity quick = openQuick();
        // texts joins each row's fields with line breaks, so one string checks the order, name,
        // sex and age together.
        assertTrue(texts(root(quick)).contains("KZ20261217005\n姓名：郑敏\n性别：女\n年龄：39"));

        click(quick, "抢单");
        waitFor(() -> assertEquals("抢单成功", ShadowToast.getTextOfLatestToast()));
        assertEquals("r9101", lastRequest("kz/docRobSingleNew").params.get("rid"));
        // The grab also registers the patient's chat account, separately from the grab request.
        assertEquals("pu2008", lastRequest("techat/importAccount").params.get("account"));

        Intent service = null; // the last one started: home starts the same service bare
        // The loop drains the queue of started services and keeps only the last intent, which is
        // the one carrying the visit.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            service = started;
        }
        assertEquals(VideoLiveService.class.getName(), service.getComponent().getClassName());
        BaseEngineHelperInitEvent init = (BaseEngineHelperInitEvent) service.getSerializableExtra("IntentSerializableType");
        assertEquals("r9101", init.getId());
        // startCommand runs the service's start path directly, and that starts the room activity
        // read next.
        Robolectric.buildService(VideoLiveService.class, service).create().startCommand(0, 1);
        Intent room = nextIntent();
        assertEquals(LRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("r9101", room.getStringExtra("groupId"));
        assertEquals("郑敏", ((QuickWorkStationInfo) room.getSerializableExtra("IntentSerializableType")).getPatientName());

        // The patient answers; the room's chat bar writes to the visit's group; back hangs up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new SRoomActivityTest.Member(3001, "张三", Constants.PATIENT, 1002);
        // The room is built from the service's intent, so it gets the same groupId and patient
        // info.
        LRoomActivity live = Robolectric.buildActivity(LRoomActivity.class, room).setup().get();
        waitFor(() -> assertEquals(View.VISIBLE, live.findViewById(R.id.rl_s_room).getVisibility()));
        // The message is typed into mchat_message_input1 after mchat_message_input is tapped.
        tap(live.findViewById(R.id.mchat_message_input));
        ((EditText) live.findViewById(R.id.mchat_message_input1)).setText("请描述一下症状");
        tap(live.findViewById(R.id.btn_send_1));
        // The message list is laid out before its texts are read, since a list that has not been
        // measured has no rows.
        waitFor(() -> assertTrue(texts(laidOut(live.findViewById(R.id.rv_messageList))).contains("请描述一下症状")));
        live.onBackPressed();
        assertTrue(live.isFinishing());
    }

    @Test
    public void orderHistoryOpensTheWorkstationForAPrescription() throws Exception {
        QuickConsultationActivity quick = openQuick();
        click(quick, "历史订单");
        QuickConsultationOrderHistoryActivity history = next();
        waitFor(() -> assertNotNull(findText(root(history), "姓名：何平")));
        // The assertion message prints the page's texts, so a failure shows what the screen did
        // hold.
        assertTrue(texts(root(history)), texts(root(history)).contains("KZ20261216002\n等待就诊\n姓名：何平"));

        RecyclerView list = history.findViewById(R.id.rv_list);
        // Row 1 is taken; its prescription button opens the workstation with the order's info.
        tap(row(list, 1).findViewById(R.id.tv_prescriptionFillOut));
        Intent workstation = nextIntent();
        assertEquals(QuickWorkStationActivity.class.getName(), workstation.getComponent().getClassName());
        QuickWorkStationInfo info = (QuickWorkStationInfo) workstation.getSerializableExtra("IntentSerializableType");
        assertEquals("r9102", info.getRid());
        // The patient's age travels as a string.
        assertEquals("47", info.getPatientAge());
    }
}
