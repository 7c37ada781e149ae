package com.norrotro.app.wylmyisheng.ui.tuikit;

import static com.norrotro.app.wylmyisheng.ui.tuikit.ChatTestSupport.DOCTOR;
import static com.norrotro.app.wylmyisheng.ui.tuikit.ChatTestSupport.PATIENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.standin.api.PlatformApiServer;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.v2.LocalServer;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;

/** J10: a consultation group chat opened from the message list replies only while the consultation is open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TuiKitPublicUIActivityTest {
    private static final String GROUP = "consult-4001";
    private ActivityController<TuiKitPublicUIActivity> screen;

    @After
    public void tearDown() throws Exception {
        if (screen != null) screen.pause().stop().destroy();
        ChatTestSupport.restoreServer();
    }

    private TuiKitPublicUIActivity open() throws Exception {
        LocalServer.get().createGroupAs(DOCTOR, GROUP, "王小明的会诊", PATIENT);
        LocalServer.get().postText(PATIENT, null, GROUP, "结果出来了吗？");
        ChatInfo info = new ChatInfo();
        info.setType(TIMConversationType.Group.value());
        info.setId(GROUP);
        info.setChatName("王小明的会诊");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TuiKitPublicUIActivity.class).putExtra("chatInfo", info);
        screen = Robolectric.buildActivity(TuiKitPublicUIActivity.class, intent).setup();
        return screen.get();
    }

    private static ChatLayout chat(TuiKitPublicUIActivity a) {
        return a.findViewById(R.id.chat_layout);
    }

    @Test
    public void openConsultationShowsHistoryAndInputBar() throws Exception {
        ChatTestSupport.start(new File("standin-data"));
        TuiKitPublicUIActivity a = open();
        ChatTestSupport.settle();

        assertEquals(View.VISIBLE, chat(a).getInputLayout().getVisibility());
        ChatTestSupport.layout(chat(a).getMessageLayout());
        String shown = ChatTestSupport.shown(chat(a));
        assertTrue(shown, shown.contains("王小明的会诊|王小明|结果出来了吗？|"));
    }

    @Test
    public void finishedConsultationKeepsInputBarHiddenUntilRefreshFindsItOpen() throws Exception {
        File data = ChatTestSupport.dataCopy();
        ChatTestSupport.write(data, "wylm/doc/onlineCousult/getConsultType", "{\"status\":\"4\"}");
        ChatTestSupport.start(data);
        TuiKitPublicUIActivity a = open();
        ChatTestSupport.settle();
        assertEquals(View.GONE, chat(a).getInputLayout().getVisibility());

        // The consultation is reopened on the platform; pulling the list down asks again.
        ChatTestSupport.write(data, "wylm/doc/onlineCousult/getConsultType", "{\"status\":\"1\"}");
        int before = PlatformApiServer.requests().size();
        SwipeRefreshLayout srl = a.findViewById(R.id.srl);
        srl.setRefreshing(true);
        org.robolectric.util.ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(srl, "mListener").onRefresh();
        ChatTestSupport.settle();

        assertEquals(1, ChatTestSupport.requestsSince(before).size());
        assertEquals(View.VISIBLE, chat(a).getInputLayout().getVisibility());
    }

    @Test
    public void failedStatusAnswerKeepsInputBarHidden() throws Exception {
        ChatTestSupport.start(new File("standin-data"));
        PlatformApiServer.stop();
        TuiKitPublicUIActivity a = open();
        ChatTestSupport.settle();
        assertEquals(View.GONE, chat(a).getInputLayout().getVisibility());
    }
}
