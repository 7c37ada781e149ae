package com.norrotro.app.wylmyisheng.ui.tuikit;

import static com.norrotro.app.wylmyisheng.ui.tuikit.ChatTestSupport.DOCTOR;
import static com.norrotro.app.wylmyisheng.ui.tuikit.ChatTestSupport.PATIENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.eventbus.event.UpdateOnlineInfoEvent;
import com.norrotro.libbase.event.EndOfChatEvent;
import com.norrotro.standin.api.PlatformApiServer;
import com.tencent.imsdk.v2.LocalServer;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** J16: the doctor chats with the patient of a visit; the chat ends on the end-of-chat message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TuiKitUIActivityTest {
    private static final String VISIT = "visit-3001";
    private final List<UpdateOnlineInfoEvent> updates = new ArrayList<>();
    private org.robolectric.android.controller.ActivityController<TuiKitUIActivity> screen;

    @Subscribe
    public void onEvent(UpdateOnlineInfoEvent e) {
        updates.add(e);
    }

    @After
    public void tearDown() throws Exception {
        if (screen != null) screen.pause().stop().destroy();
        ChatTestSupport.restoreServer();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /** Opens the visit's chat as the records page does, with a prescription card to send. */
    private TuiKitUIActivity openVisitChat(String card) throws Exception {
        LocalServer.get().createGroupAs(DOCTOR, VISIT, "王小明的问诊", PATIENT);
        Application app = RuntimeEnvironment.getApplication();
        if (card == null) MTuiUtils.startTuiKitUIActivity(app, VISIT, "王小明的问诊");
        else MTuiUtils.startTuiKitUIActivity(app, VISIT, "王小明的问诊", card);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(TuiKitUIActivity.class.getName(), started.getComponent().getClassName());
        screen = Robolectric.buildActivity(TuiKitUIActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        return screen.get();
    }

    private static ChatLayout chat(TuiKitUIActivity a) {
        return a.findViewById(R.id.chat_layout);
    }

    @Test
    public void chatsWithThePatientAndSendsThePrescriptionCard() throws Exception {
        ChatTestSupport.start(new File("standin-data"));
        LocalServer.get().createGroupAs(DOCTOR, VISIT, "王小明的问诊", PATIENT);
        LocalServer.get().postText(PATIENT, null, VISIT, "医生您好，我头疼三天了");

        CustomMessageDraw.CustomMessageData card = new CustomMessageDraw.CustomMessageData();
        card.setTitle("第一人民医院");
        card.setMessage("药品名称：布洛芬缓释胶囊\n规格：0.3g*20粒\n");
        TuiKitUIActivity a = openVisitChat(card.toString());
        ChatLayout chat = chat(a);

        // The patient's picture arrives while the screen is open.
        File photo = File.createTempFile("photo", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalServer.get().postImage(PATIENT, null, VISIT, photo.getPath());
        ShadowLooper.idleMainLooper();

        // The doctor answers from the input bar.
        chat.getInputLayout().getInputText().setText("请把体温告诉我");
        ((ViewGroup) chat.getInputLayout()).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();

        ChatTestSupport.layout(chat.getMessageLayout());
        String shown = ChatTestSupport.shown(chat);
        assertTrue(shown, shown.startsWith("王小明的问诊|"));
        assertTrue(shown, shown.contains("王小明|医生您好，我头疼三天了|"));
        assertTrue(shown, shown.contains("第一人民医院|药品名称：布洛芬缓释胶囊\n规格：0.3g*20粒\n|"));
        assertEquals(1, ChatTestSupport.count(chat.getMessageLayout(), android.widget.ImageView.class));
        assertTrue(shown, shown.contains("请把体温告诉我|"));

        // The patient's side of the group holds the card and the answer.
        List<V2TIMMessage> patientSees = LocalServer.get().messagesOf(PATIENT, VISIT, true);
        V2TIMMessage last = patientSees.get(patientSees.size() - 1);
        assertEquals("请把体温告诉我", last.getTextElem().getText());
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, patientSees.get(1).getElemType());
    }

    @Test
    public void endOfChatWithStatusFinishedHidesTheInputBar() throws Exception {
        File data = ChatTestSupport.dataCopy();
        ChatTestSupport.write(data, "wylm/doc/onlineCousult/getConsultType", "{\"status\":\"4\"}");
        ChatTestSupport.start(data);
        EventBus.getDefault().register(this);
        TuiKitUIActivity a = openVisitChat(null);
        assertEquals(View.VISIBLE, chat(a).getInputLayout().getVisibility());

        EventBus.getDefault().post(new EndOfChatEvent(VISIT, true));
        ChatTestSupport.settle();

        assertEquals(View.GONE, chat(a).getInputLayout().getVisibility());
        assertEquals("聊天已结束！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, updates.size());
        assertEquals("2", updates.get(0).getType());
        PlatformApiServer.Request asked = PlatformApiServer.requests().get(PlatformApiServer.requests().size() - 1);
        assertEquals("wylm/doc/onlineCousult/getConsultType", asked.path);
        assertEquals(VISIT, asked.params.get("orderId"));
        assertEquals("d1001", asked.params.get("userId"));
    }

    @Test
    public void endOfChatOfAnotherChatOrWithStatusOpenKeepsTheInputBar() throws Exception {
        ChatTestSupport.start(new File("standin-data"));
        TuiKitUIActivity a = openVisitChat(null);
        int before = PlatformApiServer.requests().size();

        EventBus.getDefault().post(new EndOfChatEvent("visit-other", true));
        ChatTestSupport.settle();
        assertTrue(ChatTestSupport.requestsSince(before).isEmpty());

        // The example data answers status "2": the consultation is still open.
        EventBus.getDefault().post(new EndOfChatEvent(VISIT, true));
        ChatTestSupport.settle();
        assertEquals(1, ChatTestSupport.requestsSince(before).size());
        assertEquals(View.VISIBLE, chat(a).getInputLayout().getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyStatusCountsAsEnded() throws Exception {
        File data = ChatTestSupport.dataCopy();
        ChatTestSupport.write(data, "wylm/doc/onlineCousult/getConsultType", "{\"status\":\"\"}");
        ChatTestSupport.start(data);
        TuiKitUIActivity a = openVisitChat(null);

        EventBus.getDefault().post(new EndOfChatEvent(VISIT, true));
        ChatTestSupport.settle();

        assertEquals(View.GONE, chat(a).getInputLayout().getVisibility());
        assertEquals("聊天已结束！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedStatusAnswerLeavesTheChatOpen() throws Exception {
        ChatTestSupport.start(new File("standin-data"));
        TuiKitUIActivity a = openVisitChat(null);
        PlatformApiServer.stop();

        EventBus.getDefault().post(new EndOfChatEvent(VISIT, true));
        ChatTestSupport.settle();

        assertEquals(View.VISIBLE, chat(a).getInputLayout().getVisibility());
        assertTrue(a.isFinishing() == false);
    }
}
