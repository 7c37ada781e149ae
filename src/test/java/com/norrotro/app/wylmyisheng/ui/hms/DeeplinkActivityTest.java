/*
 * Checks two ways into a chat, using the IM SDK's LocalServer: a received group message and a
 * vendor push deep link. LocalServer is reset before the home screen starts. Login is awaited
 * before the nickname, group and message are set up, so the message arrives for a signed-in
 * account. The notification's saved intent builds the chat list screen, which must start the chat
 * screen for the same group.
 */
package com.norrotro.app.wylmyisheng.ui.hms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.messagelist.ChatMessageListActivity;
import com.norrotro.app.wylmyisheng.ui.tuikit.MTuiUtils;
import com.norrotro.app.wylmyisheng.ui.tuikit.TuiKitPublicUIActivity;
import com.tencent.imsdk.v2.LocalServer;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A message's notification opens its chat; a vendor push's deep link lands on the home tabs. */
public class DeeplinkActivityTest extends AppTestCase {

    @Test
    public void notificationOpensTheChatAndThePushLinkLandsOnHome() throws Exception {
        LocalServer.get().reset();
        HomeActivity home = start();
        waitFor(() -> assertTrue(MTuiUtils.isLogin()));
        LocalServer.get().setNickname("p2001", "王小明");
        LocalServer.get().createGroupAs("u1001", "consult-6001", "王小明的会诊", "p2001");
        LocalServer.get().postText("p2001", null, "consult-6001", "结果出来了吗？");

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected, and its text is the posted message.
        waitFor(() -> assertEquals(1, shadowOf(nm).getAllNotifications().size()));
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("结果出来了吗？", shadowOf(shown).getContentText().toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ChatMessageListActivity.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(ChatMessageListActivity.class, tap).setup();
        TuiKitPublicUIActivity chat = next();
        // The group id in the chat screen's chatInfo extra must match the group the message was
        // posted to.
        assertEquals("consult-6001", ((ChatInfo) chat.getIntent().getSerializableExtra("chatInfo")).getId());

        // The vendor push opens the deep link screen with the chat it is about; the home tabs run already.
        Intent push = Intent.parseUri("intent://com.tencent.qcloud/detail#Intent;scheme=pushscheme;"
                + "component=" + home.getPackageName() + "/.ui.hms.DeeplinkActivity;end", Intent.URI_INTENT_SCHEME);
        push.putExtra("chatInfo", ((ChatInfo) chat.getIntent().getSerializableExtra("chatInfo")));
        // Started activities are cleared, so the null check below only sees what the deep link
        // screen itself starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityController<DeeplinkActivity> link = Robolectric.buildActivity(DeeplinkActivity.class, push).setup();
        // With the home tabs already running, the deep link screen finishes and starts nothing
        // further.
        assertTrue(link.get().isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
