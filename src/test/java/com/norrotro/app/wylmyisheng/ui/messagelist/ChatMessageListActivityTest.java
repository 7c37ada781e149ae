/*
 * Seeds the IM server with a patient nickname, a consultation group and one message each in a
 * private chat and in the group. It then checks that the home bell lists both conversations with
 * their unread counts. Opening the group must show its history and, once the consultation-type
 * request has answered, the input bar.
 */
package com.norrotro.app.wylmyisheng.ui.messagelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.tuikit.MTuiUtils;
import com.norrotro.app.wylmyisheng.ui.tuikit.TuiKitPublicUIActivity;
import com.tencent.imsdk.v2.LocalServer;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import org.junit.Test;

/** The home tab's bell opens the doctor's conversations; a consultation group opens its chat. */
public class ChatMessageListActivityTest extends AppTestCase {

    @Test
    public void bellListsConversationsAndOpensTheGroupChat() throws Exception {
        // The reset comes first so that conversations left by other tests neither appear in the
        // list nor change the unread counts.
        LocalServer.get().reset();
        HomeActivity home = start();
        waitFor(() -> assertTrue(MTuiUtils.isLogin()));
        LocalServer.get().setNickname("p2001", "王小明");
        LocalServer.get().createGroupAs("u1001", "consult-6001", "王小明的会诊", "p2001");
        // The group message names no receiver and the private one names no group, which gives one
        // conversation each. The private one is addressed to u1001, the logged-in doctor.
        LocalServer.get().postText("p2001", null, "consult-6001", "结果出来了吗？");
        LocalServer.get().postText("p2001", "u1001", null, "医生，药吃完了");

        tap(home.findViewById(R.id.iv_Notice));
        ChatMessageListActivity list = next();
        ConversationLayout conversations = list.findViewById(R.id.conversation_layout);
        String shown = texts(laidOut(conversations));
        assertTrue(shown, shown.startsWith("消息列表\n"));
        // Each conversation shows its title with the unread count in brackets, then its last
        // message. The private chat, posted last, is listed above the group.
        assertTrue(shown, shown.contains("王小明 (1)\n医生，药吃完了\n王小明的会诊 (1)\n结果出来了吗？\n"));

        click(list, "王小明的会诊");
        TuiKitPublicUIActivity chat = next();
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        // The example data's consultation is open (getConsultType status 2): the doctor can answer.
        waitFor(() -> assertEquals(View.VISIBLE, layout.getInputLayout().getVisibility()));
        assertTrue(texts(root(chat)).contains("王小明\n结果出来了吗？\n"));
        // The group id doubles as the order id in the consultation-type request.
        assertEquals("consult-6001", lastRequest("getConsultType").params.get("orderId"));
    }
}
