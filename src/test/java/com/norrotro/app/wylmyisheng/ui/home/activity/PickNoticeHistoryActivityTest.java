/*
 * Drives the notice history screen reached from the notice pool: its accepted and finished tabs,
 * and the chat that a reply opens, where the doctor sees the patient and then releases or ends the
 * notice. The first two scenarios start from openHistory, which returns only after the first tab
 * has shown its rows. Each step then checks the visible texts and the parameters of the last
 * request recorded for an endpoint. The third scenario skips navigation and builds two screens
 * directly from an Intent that carries a hand-made NoticeModel under IntentString.KEY.
 */
package com.norrotro.app.wylmyisheng.ui.home.activity;

import static com.norrotro.app.wylmyisheng.ui.home.consultation.OnlineConsultationActivityTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.model.NoticeModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My accepted notices (history tabs) and working one in its chat screen: patient, end. */
public class PickNoticeHistoryActivityTest extends AppTestCase {

    /**
     * Reuses the pool scenario and then waits for a known row on the first tab, so callers can
     * read page(history) without racing the load.
     */
    private static PickNoticeHistoryActivity openHistory() throws InterruptedException {
        NoticePoolActivity pool = NoticePoolActivityTest.openPool();
        click(pool, "我的揭榜");
        PickNoticeHistoryActivity history = next();
        waitFor(() -> assertNotNull(findText(page(history), "术后康复训练指导")));
        return history;
    }

    @Test
    public void historyTabsListAcceptedAndFinishedNoticesAndReplyOpensTheChat() throws Exception {
        PickNoticeHistoryActivity history = openHistory();
        // The joined texts must hold the screen title followed by both tab labels, in that order.
        assertTrue(texts(root(history)).contains("我的揭榜\n已揭榜\n完成"));
        assertTrue(texts(page(history)), texts(page(history)).contains("术后康复训练指导\n¥80.00"));
        // The accepted tab offers no publish action; only finished rows show it, as checked after
        // the tab switch.
        assertNull(findText(page(history), "发布"));

        // Switching tabs loads another list, so the test waits for a finished row before it
        // asserts.
        click(history, "完成");
        waitFor(() -> assertNotNull(findText(page(history), "儿童发热用药咨询")));
        assertNotNull(findText(page(history), "发布"));
        assertNull(findText(page(history), "回复"));

        click(history, "已揭榜");
        tap(page(history), "回复");
        TuiKitNoticeActivity chat = next();
        // The chat receives the whole notice as a Serializable extra, and opening it registers the
        // patient's chat account through techat/importAccount.
        assertEquals("n8002", ((NoticeModel) chat.getIntent().getSerializableExtra(IntentString.KEY)).getId());
        assertEquals("pu2005", lastRequest("techat/importAccount").params.get("account"));

        // Releasing needs a confirmation in the latest dialog; once confirmed, the chat closes and
        // cancelNotice carries the notice id.
        click(chat, "解榜");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> assertTrue(chat.isFinishing()));
        assertEquals("n8002", lastRequest("notice/cancelNotice").params.get("id"));
    }

    @Test
    public void theNoticeChatShowsThePatientAndEndsTheNotice() throws Exception {
        PickNoticeHistoryActivity history = openHistory();
        tap(page(history), "回复");
        TuiKitNoticeActivity chat = next();
        assertTrue(texts(root(chat)).contains("周杰"));

        click(chat, "患者");
        NoticePatientInfoActivity patient = next();
        waitFor(() -> assertTrue(texts(root(patient)), texts(root(patient)).contains("杭州")));
        assertTrue(texts(root(patient)).contains("周杰"));

        // Ending the notice also asks for confirmation; after the success toast, the chat offers
        // publishing to the Q&A collection.
        click(chat, "结束");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> assertEquals("咨询结束...", ShadowToast.getTextOfLatestToast()));
        assertEquals("n8002", lastRequest("notice/completeNotice").params.get("id"));
        assertNotNull(findText(root(chat), "发布到问答集锦"));
    }

    /** NoticeActivity and NoticeOrderInfoActivity: nothing in the program opens them; opened directly. */
    @Test
    public void theLegacyNoticeScreensShowTheNoticeGivenThem() throws Exception {
        // The app is started first, then both screens are built by Robolectric from the same
        // Intent.
        start();
        NoticeModel notice = new NoticeModel();
        notice.setId("n8003");
        notice.setOrderNo("JB20261215002");
        notice.setUserName("钱多多");
        notice.setUserPhone("13900000041");
        notice.setNoticeTime("2026-12-15 21:00:00");
        notice.setReward(30.0);
        notice.setNoticeState("4");
        notice.setFaqState("0");
        Intent intent = new Intent().putExtra(IntentString.KEY, notice);

        NoticeOrderInfoActivity order = Robolectric.buildActivity(NoticeOrderInfoActivity.class, intent).setup().get();
        // The order screen lists the order number, name, phone, the reward with two decimals (30.0
        // shows as ¥30.00) and the notice time, in that order.
        assertTrue(texts(root(order)), texts(root(order)).contains("JB20261215002\n钱多多\n13900000041\n¥30.00\n2026-12-15 21:00:00"));

        NoticeActivity chat = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
        assertTrue(texts(root(chat)).contains("钱多多"));
        // The publish screen receives the notice id as the plain string extra "id", not the model.
        click(chat, "发布到问答集锦");
        Activity publish = next();
        assertEquals("n8003", publish.getIntent().getStringExtra("id"));
    }
}
