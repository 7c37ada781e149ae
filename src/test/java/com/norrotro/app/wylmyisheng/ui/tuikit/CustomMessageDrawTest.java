package com.norrotro.app.wylmyisheng.ui.tuikit;

import static com.norrotro.app.wylmyisheng.ui.tuikit.ChatTestSupport.DOCTOR;
import static com.norrotro.app.wylmyisheng.ui.tuikit.ChatTestSupport.PATIENT;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.standin.api.PlatformApiServer;
import com.tencent.imsdk.v2.LocalServer;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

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

/** The app's chat cards: each side reads its own text of a consultation-to-outpatient card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CustomMessageDrawTest {
    private static final String VISIT = "visit-5001";
    private ActivityController<TuiKitUIActivity> screen;

    @After
    public void tearDown() throws Exception {
        if (screen != null) screen.pause().stop().destroy();
        ChatTestSupport.restoreServer();
    }

    private static CustomMessageDraw.CustomMessageData transferCard() {
        CustomMessageDraw.CustomMessageData card = new CustomMessageDraw.CustomMessageData();
        card.setDocTitle("已向用户发起[咨询转门诊]申请");
        card.setDocMessage("用户补齐网诊差价后即可开始门诊业务。");
        card.setUserTitle("医师向您发起[咨询转门诊]服务");
        card.setUserMessage("请补齐网诊差价: ¥ 30");
        card.setMessageType(CustomMessageDraw.CustomMessageData.CONSULTATION_TRANSFERRED_TO_OUTPATIENT_SERVICE);
        return card;
    }

    private String openAndShow(String card) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MTuiUtils.startTuiKitUIActivity(app, VISIT, "王小明的问诊", card);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        screen = Robolectric.buildActivity(TuiKitUIActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        ChatLayout chat = screen.get().findViewById(R.id.chat_layout);
        ChatTestSupport.layout(chat.getMessageLayout());
        return ChatTestSupport.shown(chat.getMessageLayout());
    }

    @Test
    public void doctorSeesTheDoctorTextAndThePatientCardShowsThePatientText() throws Exception {
        ChatTestSupport.start(new File("standin-data"));
        LocalServer.get().createGroupAs(DOCTOR, VISIT, "王小明的问诊", PATIENT);
        // A card the patient's side sent earlier, then the doctor's own card.
        LocalServer.get().postCustom(PATIENT, null, VISIT, transferCard().toString());

        String shown = openAndShow(transferCard().toString());

        assertTrue(shown, shown.contains("王小明|医师向您发起[咨询转门诊]服务|请补齐网诊差价: ¥ 30|"));
        assertTrue(shown, shown.endsWith("已向用户发起[咨询转门诊]申请|用户补齐网诊差价后即可开始门诊业务。|"));
    }

    @Test
    public void unreadablePayloadShowsAPlaceholder() throws Exception {
        ChatTestSupport.start(new File("standin-data"));
        LocalServer.get().createGroupAs(DOCTOR, VISIT, "王小明的问诊", PATIENT);

        String shown = openAndShow("group_create");

        assertTrue(shown, shown.endsWith("[自定义消息]|"));
        assertFalse(shown, shown.contains("group_create"));
    }
}
