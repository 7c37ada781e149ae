/*
 * Posts a direct message and a group message through LocalServer. It then checks that the patients
 * screen lists only the direct chat with the patient, and that opening it sends a reply and shows
 * a transfer-to-outpatient card posted on the EventBus. Finally it checks that the chat reaches
 * the feedback screen. The reset and the wait for the IM login come before any message is posted,
 * so the list holds just these two.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.feedback.FeedbackActivity;
import com.norrotro.app.wylmyisheng.ui.home.event.TransferOutpatientServiceEvent;
import com.norrotro.app.wylmyisheng.ui.tuikit.CustomMessageDraw;
import com.norrotro.app.wylmyisheng.ui.tuikit.MTuiUtils;
import com.tencent.imsdk.v2.LocalServer;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.List;

/** My patients' message list (one-to-one chats only) opens the chat with a patient. */
public class TuiKitMyPatientActivityTest extends AppTestCase {

    @Test
    public void patientMessageOpensTheOneToOneChat() throws Exception {
        // Messages already on the server would otherwise show in the list checked below.
        LocalServer.get().reset();
        HomeActivity home = start();
        waitFor(() -> assertTrue(MTuiUtils.isLogin()));
        LocalServer.get().setNickname("p2001", "王小明");
        // This text goes to u1001 directly, while the group text below names a group id in its
        // place; only the direct one may appear.
        LocalServer.get().postText("p2001", "u1001", null, "医生，药吃完了");
        LocalServer.get().createGroupAs("u1001", "consult-6001", "王小明的会诊", "p2001");
        LocalServer.get().postText("p2001", null, "consult-6001", "结果出来了吗？");

        tap(home.findViewById(R.id.tv_myPatient));
        MyPatientActivity2 patients = next();
        waitFor(() -> {
            String list = texts(root(patients));
            // The row shows the nickname with the unread count in brackets, one here, then the
            // last text.
            assertTrue(list, list.contains("我的消息\n王小明 (1)\n医生，药吃完了\n消息\n"));
            assertFalse(list, list.contains("结果出来了吗？"));
        });

        click(patients, "医生，药吃完了");
        TuiKitMyPatientActivity chat = next();
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        layout.getInputLayout().getInputText().setText("再开一周的量");
        // Child 1 of the input layout is tapped as the send button; the typed reply then shows in
        // the chat and reaches the patient.
        tap(layout.getInputLayout().getChildAt(1));
        // The consultation order screen turns the visit into an outpatient one: its card goes into the chat;
        // an empty card is ignored.
        CustomMessageDraw.CustomMessageData card = new CustomMessageDraw.CustomMessageData();
        card.setDocTitle("已向用户发起[咨询转门诊]申请");
        card.setUserTitle("医师向您发起[咨询转门诊]服务");
        card.setMessageType(CustomMessageDraw.CustomMessageData.CONSULTATION_TRANSFERRED_TO_OUTPATIENT_SERVICE);
        TransferOutpatientServiceEvent event = new TransferOutpatientServiceEvent();
        event.setMessage(card.toString());
        EventBus.getDefault().post(event);
        EventBus.getDefault().post(new TransferOutpatientServiceEvent());

        // The card shows its doctor-side title, and the empty event adds nothing after it.
        waitFor(() -> assertEquals("患者咨询\n意见反馈\n王小明\n医生，药吃完了\n再开一周的量\n已向用户发起[咨询转门诊]申请\n发送\n图片\n",
                texts(root(chat))));
        List<V2TIMMessage> patientSees = LocalServer.get().messagesOf("p2001", "u1001", false);
        // The patient's side holds three messages, the patient's text, the reply and the card,
        // with the reply second.
        assertEquals(3, patientSees.size());
        assertEquals("再开一周的量", patientSees.get(1).getTextElem().getText());

        click(chat, "意见反馈");
        assertEquals(FeedbackActivity.class.getName(), nextIntent().getComponent().getClassName());
    }
}
