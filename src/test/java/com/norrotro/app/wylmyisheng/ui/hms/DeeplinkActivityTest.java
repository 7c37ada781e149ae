package com.norrotro.app.wylmyisheng.ui.hms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** J11: a push notification's deep link opens the app on the home tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeeplinkActivityTest {

    @Test
    public void pushWithChatLandsOnHome() {
        ChatInfo info = new ChatInfo();
        info.setId("consult-7001");
        info.setType(2);
        Intent push = new Intent().putExtra("chatInfo", info).putExtra("ext", "{\"groupId\":\"consult-7001\"}");
        ActivityController<DeeplinkActivity> c = Robolectric.buildActivity(DeeplinkActivity.class, push).setup();

        Intent next = Shadows.shadowOf(c.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void pushWithoutExtrasAlsoLandsOnHome() {
        ActivityController<DeeplinkActivity> c = Robolectric.buildActivity(DeeplinkActivity.class, new Intent()).setup();
        assertEquals(HomeActivity.class.getName(), Shadows.shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(c.get().isFinishing());
    }
}
