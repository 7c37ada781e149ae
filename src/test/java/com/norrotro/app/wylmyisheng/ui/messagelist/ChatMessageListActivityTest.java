package com.norrotro.app.wylmyisheng.ui.messagelist;

import static com.norrotro.app.wylmyisheng.ui.tuikit.ChatTestSupport.DOCTOR;
import static com.norrotro.app.wylmyisheng.ui.tuikit.ChatTestSupport.PATIENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.WelcomeActivity;
import com.norrotro.app.wylmyisheng.ui.patient.TuiKitMyPatientActivity;
import com.norrotro.app.wylmyisheng.ui.tuikit.ChatTestSupport;
import com.norrotro.app.wylmyisheng.ui.tuikit.MTuiUtils;
import com.norrotro.app.wylmyisheng.ui.tuikit.TuiKitPublicUIActivity;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.standin.api.PlatformApiServer;
import com.tencent.imsdk.v2.LocalServer;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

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

/** J10: the message list shows the doctor's conversations; a group opens the consultation chat, a patient the patient chat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatMessageListActivityTest {
    private ActivityController<ChatMessageListActivity> screen;

    @After
    public void tearDown() throws Exception {
        if (screen != null) screen.pause().stop().destroy();
        ChatTestSupport.restoreServer();
    }

    /** Opened from the home tab's message icon. */
    private ChatMessageListActivity openFromHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatMessageListActivity.class)
                .putExtra("IntentBooleanType", false);
        screen = Robolectric.buildActivity(ChatMessageListActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return screen.get();
    }

    @Test
    public void listsConversationsAndOpensTheirChats() throws Exception {
        ChatTestSupport.start(new File("standin-data"));
        LocalServer.get().createGroupAs(DOCTOR, "consult-6001", "王小明的会诊", PATIENT);
        LocalServer.get().postText(PATIENT, null, "consult-6001", "结果出来了吗？");
        LocalServer.get().postText(PATIENT, DOCTOR, null, "医生，药吃完了");

        ChatMessageListActivity a = openFromHome();
        ConversationLayout list = a.findViewById(R.id.conversation_layout);
        ChatTestSupport.layout(list);
        String shown = ChatTestSupport.shown(list);
        assertTrue(shown, shown.startsWith("消息列表|"));
        assertTrue(shown, shown.contains("王小明 (1)|医生，药吃完了|王小明的会诊 (1)|结果出来了吗？|"));

        RecyclerView rows = list.getConversationList();
        rows.getChildAt(1).performClick();
        Intent group = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TuiKitPublicUIActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("consult-6001", ((ChatInfo) group.getSerializableExtra("chatInfo")).getId());
        assertEquals("consult-6001", SaveUserInfoUtils.getInstance().getGroupId());

        rows.getChildAt(0).performClick();
        Intent c2c = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TuiKitMyPatientActivity.class.getName(), c2c.getComponent().getClassName());
        assertEquals(PATIENT, ((ChatInfo) c2c.getSerializableExtra("chatInfo")).getId());
    }

    @Test
    public void notificationWhileLoggedOutGoesToWelcome() throws Exception {
        ChatTestSupport.start(new File("standin-data"));
        MTuiUtils.logoutTui();
        ShadowLooper.idleMainLooper();
        ChatInfo info = new ChatInfo();
        info.setId("consult-6001");
        info.setType(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatMessageListActivity.class).putExtra("chatInfo", info);
        screen = Robolectric.buildActivity(ChatMessageListActivity.class, intent).setup();

        Intent next = Shadows.shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SaveUserInfoUtils.getInstance().isNews());
        assertTrue(screen.get().isFinishing());
        assertEquals(null, Shadows.shadowOf(screen.get()).getNextStartedActivity());
    }

    @Test
    public void notificationWhileLoggedInOpensTheChatAndLeavingReturnsHome() throws Exception {
        ChatTestSupport.start(new File("standin-data"));
        ChatInfo info = new ChatInfo();
        info.setId("consult-6001");
        info.setType(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatMessageListActivity.class).putExtra("chatInfo", info);
        screen = Robolectric.buildActivity(ChatMessageListActivity.class, intent).setup();

        Intent chat = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TuiKitPublicUIActivity.class.getName(), chat.getComponent().getClassName());
        screen.get().finish();
        Intent home = Shadows.shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }
}
