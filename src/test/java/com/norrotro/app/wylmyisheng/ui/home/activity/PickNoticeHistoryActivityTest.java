package com.norrotro.app.wylmyisheng.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.model.NoticeModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J38: my accepted notices (history tabs) and working one in its chat screen: patient, end. */
public class PickNoticeHistoryActivityTest extends AppTestCase {

    private static View page(PickNoticeHistoryActivity history) {
        ViewPager pager = history.findViewById(R.id.viewPager);
        return laidOut(((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView());
    }

    private static void tap(View root, String text) {
        View target = findText(laidOut(root), text);
        assertNotNull("no \"" + text + "\" shown", target);
        while (!target.isClickable()) target = (View) target.getParent();
        target.performClick();
        ShadowLooper.idleMainLooper();
    }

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
        assertTrue(texts(root(history)).contains("我的揭榜\n已揭榜\n完成"));
        assertTrue(texts(page(history)), texts(page(history)).contains("术后康复训练指导\n¥80.00"));
        assertNull(findText(page(history), "发布"));

        click(history, "完成");
        waitFor(() -> assertNotNull(findText(page(history), "儿童发热用药咨询")));
        assertNotNull(findText(page(history), "发布"));
        assertNull(findText(page(history), "回复"));

        click(history, "已揭榜");
        tap(page(history), "回复");
        TuiKitNoticeActivity chat = next();
        assertEquals("n8002", ((NoticeModel) chat.getIntent().getSerializableExtra(IntentString.KEY)).getId());
        assertEquals("pu2005", lastRequest("techat/importAccount").params.get("account"));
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

        click(chat, "结束");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> assertEquals("咨询结束...", ShadowToast.getTextOfLatestToast()));
        assertEquals("n8002", lastRequest("notice/completeNotice").params.get("id"));
        assertNotNull(findText(root(chat), "发布到问答集锦"));
    }
}
