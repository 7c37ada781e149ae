package com.norrotro.app.wylmyisheng.ui.patient.fragment;

import static com.norrotro.app.wylmyisheng.ui.tuikit.ChatTestSupport.DOCTOR;
import static com.norrotro.app.wylmyisheng.ui.tuikit.ChatTestSupport.PATIENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.home.event.TransferOutpatientServiceEvent;
import com.norrotro.app.wylmyisheng.ui.tuikit.ChatTestSupport;
import com.norrotro.app.wylmyisheng.ui.tuikit.CustomMessageDraw;
import com.norrotro.standin.api.PlatformApiServer;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.v2.LocalServer;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;

/** J55: the one-to-one chat with a patient (the patient chat screen's fragment). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TuiKitMyPatientFragmentTest {
    private ActivityController<FragmentActivity> host;

    @After
    public void tearDown() throws Exception {
        if (host != null) host.pause().stop().destroy();
        ChatTestSupport.restoreServer();
    }

    @Test
    public void chatsWithThePatientAndSendsTheOutpatientCard() throws Exception {
        ChatTestSupport.start(new File("standin-data"));
        LocalServer.get().postText(PATIENT, DOCTOR, null, "医生，药吃完了");

        // The arguments TuiKitMyPatientActivity gives its fragment.
        ChatInfo info = new ChatInfo();
        info.setType(TIMConversationType.C2C.value());
        info.setId(PATIENT);
        info.setChatName("聊天");
        Bundle args = new Bundle();
        args.putSerializable("chatInfo", info);
        TuiKitMyPatientFragment fragment = new TuiKitMyPatientFragment();
        fragment.setArguments(args);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        ChatLayout chat = fragment.getView().findViewById(R.id.chat_layout);

        chat.getInputLayout().getInputText().setText("再开一周的量");
        ((ViewGroup) chat.getInputLayout()).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();

        // The consultation is turned into an outpatient visit: its card goes into the chat.
        CustomMessageDraw.CustomMessageData card = new CustomMessageDraw.CustomMessageData();
        card.setDocTitle("已向用户发起[咨询转门诊]申请");
        card.setDocMessage("用户补齐网诊差价后即可开始门诊业务。");
        card.setUserTitle("医师向您发起[咨询转门诊]服务");
        card.setMessageType(CustomMessageDraw.CustomMessageData.CONSULTATION_TRANSFERRED_TO_OUTPATIENT_SERVICE);
        TransferOutpatientServiceEvent event = new TransferOutpatientServiceEvent();
        event.setMessage(card.toString());
        EventBus.getDefault().post(event);
        // An empty card is ignored.
        EventBus.getDefault().post(new TransferOutpatientServiceEvent());
        ShadowLooper.idleMainLooper();

        ChatTestSupport.layout(chat.getMessageLayout());
        assertEquals("王小明|医生，药吃完了|再开一周的量|已向用户发起[咨询转门诊]申请|用户补齐网诊差价后即可开始门诊业务。|",
                ChatTestSupport.shown(chat.getMessageLayout()));

        List<V2TIMMessage> patientSees = LocalServer.get().messagesOf(PATIENT, DOCTOR, false);
        assertEquals(3, patientSees.size());
        assertEquals("再开一周的量", patientSees.get(1).getTextElem().getText());
        assertTrue(new String(patientSees.get(2).getCustomElem().getData(), "UTF-8").contains("医师向您发起[咨询转门诊]服务"));
    }
}
