/*
 * Builds a finished group consultation on LocalServer from several payloads, opens it through the
 * message list and compares the laid-out chat text with one exact string. Each payload is either a
 * CustomMessageDraw.CustomMessageData serialized with toString or a plain string that parses as no
 * card. The app's own account here is u1001 and the patient is p2001.
 */
package com.norrotro.app.wylmyisheng.ui.tuikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.messagelist.ChatMessageListActivity;
import com.tencent.imsdk.v2.LocalServer;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.Test;

/**
 * Chat rules: the app's cards (CustomMessageDraw) show each side its own text, a prescription card without
 * a title is "处方", a payload that is no card a placeholder; a finished consultation (status 4) has no input bar.
 */
public class TuiKitPublicUIActivityTest extends AppTestCase {

    /**
     * Both titles travel in the card; the expected text shows userTitle on the card p2001 sent and
     * docTitle on the one u1001 sent.
     */
    private static String card(String docTitle, String userTitle) {
        CustomMessageDraw.CustomMessageData card = new CustomMessageDraw.CustomMessageData();
        card.setDocTitle(docTitle);
        card.setUserTitle(userTitle);
        card.setMessageType(CustomMessageDraw.CustomMessageData.CONSULTATION_TRANSFERRED_TO_OUTPATIENT_SERVICE);
        return card.toString();
    }

    @Test
    public void finishedConsultationShowsItsCardsWithoutTheInputBar() throws Exception {
        // LocalServer is reset before start() so groups and messages left by an earlier test
        // cannot appear in the chat.
        LocalServer.get().reset();
        HomeActivity home = start();
        waitFor(() -> assertTrue(MTuiUtils.isLogin()));
        LocalServer.get().setNickname("p2001", "王小明");
        LocalServer.get().createGroupAs("u1001", "consult-6002", "王小明的会诊", "p2001");
        LocalServer.get().postCustom("p2001", null, "consult-6002", card("患者端的医生文字", "医师向您发起[咨询转门诊]服务"));
        LocalServer.get().postCustom("u1001", null, "consult-6002", card("已向用户发起[咨询转门诊]申请", "医生端的患者文字"));
        // Only the message is set, so the card renders with the default title 处方 above it.
        CustomMessageDraw.CustomMessageData prescription = new CustomMessageDraw.CustomMessageData();
        prescription.setMessage("布洛芬缓释胶囊 0.3g*20粒");
        LocalServer.get().postCustom("u1001", null, "consult-6002", prescription.toString());
        // A raw string, not a serialized card, so it renders as the placeholder under the sender's
        // nickname.
        LocalServer.get().postCustom("p2001", null, "consult-6002", "group_create");

        tap(home.findViewById(R.id.iv_Notice));
        ChatMessageListActivity list = next();
        click(list, "王小明的会诊");
        TuiKitPublicUIActivity chat = next();
        ChatLayout layout = chat.findViewById(R.id.chat_layout);

        // The nickname set for p2001 heads each run of the patient's messages, which is why it
        // appears again before the placeholder.
        waitFor(() -> assertEquals("王小明\n医师向您发起[咨询转门诊]服务\n已向用户发起[咨询转门诊]申请\n处方\n布洛芬缓释胶囊 0.3g*20粒\n"
                + "王小明\n[自定义消息]\n", texts(laidOut(layout.getMessageLayout()))));
        // Opening the chat asks getConsultType with the group id as orderId; the status in that
        // answer is what hides the input bar.
        assertEquals("consult-6002", lastRequest("getConsultType").params.get("orderId"));
        assertEquals(View.GONE, layout.getInputLayout().getVisibility());
    }
}
