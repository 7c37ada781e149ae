package com.norrotro.app.wylmyisheng.ui.patient;

import static com.norrotro.app.wylmyisheng.ui.tuikit.ChatTestSupport.DOCTOR;
import static com.norrotro.app.wylmyisheng.ui.tuikit.ChatTestSupport.PATIENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.feedback.FeedbackActivity;
import com.norrotro.app.wylmyisheng.ui.home.event.TransferOutpatientServiceEvent;
import com.norrotro.app.wylmyisheng.ui.tuikit.ChatTestSupport;
import com.norrotro.app.wylmyisheng.ui.tuikit.CustomMessageDraw;
import com.norrotro.app.wylmyisheng.util.StartActivityUtils;
import com.norrotro.standin.api.PlatformApiServer;
import com.tencent.imsdk.v2.LocalServer;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;

/** J55: the doctor chats one to one with a patient from the patient screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TuiKitMyPatientActivityTest {
    private ActivityController<TuiKitMyPatientActivity> screen;

    @After
    public void tearDown() throws Exception {
        if (screen != null) screen.pause().stop().destroy();
        ChatTestSupport.restoreServer();
    }

    @Test
    public void chatsWithThePatientAndSendsTheOutpatientCard() throws Exception {
        ChatTestSupport.start(new File("standin-data"));
        LocalServer.get().postText(PATIENT, DOCTOR, null, "医生，药吃完了");

        // As the patient's message list opens a conversation.
        Application app = RuntimeEnvironment.getApplication();
        StartActivityUtils.startTuiKitMyPatientActivity(app, PATIENT);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        screen = Robolectric.buildActivity(TuiKitMyPatientActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        TuiKitMyPatientActivity a = screen.get();
        ChatLayout chat = a.findViewById(R.id.chat_layout);

        chat.getInputLayout().getInputText().setText("再开一周的量");
        ((ViewGroup) chat.getInputLayout()).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();

        CustomMessageDraw.CustomMessageData card = new CustomMessageDraw.CustomMessageData();
        card.setDocTitle("已向用户发起[咨询转门诊]申请");
        card.setDocMessage("用户补齐网诊差价后即可开始门诊业务。");
        card.setMessageType(CustomMessageDraw.CustomMessageData.CONSULTATION_TRANSFERRED_TO_OUTPATIENT_SERVICE);
        TransferOutpatientServiceEvent event = new TransferOutpatientServiceEvent();
        event.setMessage(card.toString());
        EventBus.getDefault().post(event);
        ShadowLooper.idleMainLooper();

        ChatTestSupport.layout(a.getWindow().getDecorView());
        String shown = ChatTestSupport.shown(a.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("患者咨询|意见反馈|"));
        assertTrue(shown, shown.contains("王小明|医生，药吃完了|再开一周的量|已向用户发起[咨询转门诊]申请|用户补齐网诊差价后即可开始门诊业务。|"));

        List<V2TIMMessage> patientSees = LocalServer.get().messagesOf(PATIENT, DOCTOR, false);
        assertEquals(3, patientSees.size());
        assertEquals("再开一周的量", patientSees.get(1).getTextElem().getText());

        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals(FeedbackActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
