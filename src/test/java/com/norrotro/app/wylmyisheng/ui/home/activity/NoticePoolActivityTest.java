/*
 * Tests the notice board reached through the workbench. It reads and accepts an open notice,
 * checks that a taken notice shows no accept button, and searches by title. The package-visible
 * openPool helper returns only once a known notice title is on screen, so rows can be tapped at
 * once. Accepting is checked through the requests it sends and the chat intent it starts, whose
 * notice model and chat info both carry the id n8002.
 */
package com.norrotro.app.wylmyisheng.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.model.NoticeModel;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.home.HomeFragent;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;

/** The notice board (揭榜), reached from the Home tab's workbench: browse, read, accept, search. */
public class NoticePoolActivityTest extends AppTestCase {

    /** Home tab -> 我的工作台 -> 我要揭榜: the board with its notices. */
    static NoticePoolActivity openPool() throws InterruptedException {
        HomeActivity home = start();
        tab(home, R.id.rbSignature, HomeFragent.class);
        click(home, "我的工作台");
        Activity workbench = next();
        click(workbench, "我要揭榜");
        NoticePoolActivity pool = next();
        // Waiting on a notice title shows that the list response has been rendered, not only that
        // the screen has opened.
        waitFor(() -> assertNotNull(findText(root(pool), "术后康复训练指导")));
        return pool;
    }

    @Test
    public void acceptingAnOpenNoticeOpensItsChat() throws Exception {
        NoticePoolActivity pool = openPool();
        assertTrue(texts(root(pool)), texts(root(pool)).contains("糖尿病患者饮食方案咨询\n¥50.00"));

        RecyclerView list = pool.findViewById(R.id.recyclerView);
        // Row 2 is the open notice n8002 and row 1 is the taken one. The detail request is sent
        // with the tapped notice's id.
        tap(row(list, 2));
        NoticeDetailActivity detail = next();
        waitFor(() -> assertNotNull(findText(root(detail), "膝关节术后一个月，请指导康复训练")));
        assertTrue(texts(root(detail)), texts(root(detail)).contains("术后康复训练指导"));
        assertEquals("n8002", lastRequest("notice/findNoticeDesc").params.get("id"));

        click(detail, "领取");
        Intent chat = nextIntent();
        assertEquals(TuiKitNoticeActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("n8002", ((NoticeModel) chat.getSerializableExtra(IntentString.KEY)).getId());
        assertEquals("n8002", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
        assertEquals("n8002", lastRequest("notice/publishNotice").params.get("id"));
        assertEquals("u1001", lastRequest("notice/publishNotice").params.get("doctorId"));
        // Besides publishing the notice for the doctor u1001, accepting sends the account pu2005
        // to importAccount and then finishes the detail screen.
        assertEquals("pu2005", lastRequest("techat/importAccount").params.get("account"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aTakenNoticeOffersNoAcceptAndSearchFindsByTitle() throws Exception {
        NoticePoolActivity pool = openPool();
        tap(row(pool.<RecyclerView>findViewById(R.id.recyclerView), 1));
        NoticeDetailActivity detail = next();
        waitFor(() -> assertNotNull(findText(root(detail), "确诊2型糖尿病半年，想请医生制定饮食方案")));
        // A taken notice still shows its content, but no view shows the accept label.
        assertNull(findText(root(detail), "领取"));

        click(pool, "搜索");
        Activity search = next();
        ((EditText) search.findViewById(R.id.et_search)).setText("康复");
        click(search, "搜索");
        // The query is sent as the title param, and the matching notice then appears on the search
        // screen.
        waitFor(() -> assertEquals("康复", lastRequest("notice/getNoticePoolList").params.get("title")));
        waitFor(() -> assertNotNull(findText(root(search), "术后康复训练指导")));

        // A new search that finds nothing leaves no row of the last one.
        ((EditText) search.findViewById(R.id.et_search)).setText("骨折");
        click(search, "搜索");
        waitFor(() -> assertEquals("骨折", lastRequest("notice/getNoticePoolList").params.get("title")));
        // The second query matches nothing, so the earlier result must be gone from the screen,
        // not merely joined by new rows.
        waitFor(() -> assertNull(findText(root(search), "术后康复训练指导")));
    }
}
