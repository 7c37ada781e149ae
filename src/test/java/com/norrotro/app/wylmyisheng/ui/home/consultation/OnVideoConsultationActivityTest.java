/*
 * Drives the video consultation list opened from the Home tab, with its per-row actions, the
 * reply-time form, room entry and keyword search. openList returns once the first tab's rows are
 * shown. The pick and collectWheels helpers set the time picker dialog by turning its wheels and
 * tapping them, and then confirm it. The assertions read texts from the pager page and the
 * parameters of the last request recorded for each endpoint.
 */
package com.norrotro.app.wylmyisheng.ui.home.consultation;

import static com.norrotro.app.wylmyisheng.ui.home.consultation.OnlineConsultationActivityTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.contrarywind.view.WheelView;
import com.ll.liveengine.activity.SRoomActivity;
import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.model.OnVideoListModel;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.home.HomeFragent;

import org.junit.Test;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Video consultations from the Home tab: reply time, the room, search. */
public class OnVideoConsultationActivityTest extends AppTestCase {

    /**
     * Switches Home to its HomeFragent tab, opens the video entry and waits for a known order
     * number on the first page.
     */
    private static FragmentActivity openList() throws InterruptedException {
        HomeActivity home = start();
        tab(home, R.id.rbSignature, HomeFragent.class);
        click(home, "视频咨询");
        FragmentActivity list = next();
        waitFor(() -> assertNotNull(texts(page(list)), findText(page(list), "SP20261216005")));
        return list;
    }

    /** The picker's wheels turned to a time (year, month, day, hour, minute), then confirmed. */
    private static void pick(int... time) {
        // The tap below aims at half of getHeight(), so the wheels need a real height.
        View picker = laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        List<WheelView> wheels = new ArrayList<>();
        collectWheels(picker, wheels);
        // Each wheel's item 0 is the value in lows, so the index is value minus low: month 12
        // becomes item 11, hour 15 item 15, minute 30 item 30. Wheels are taken in tree order and
        // fill from the first, so a shorter time array sets only the leading wheels.
        int[] lows = {1900, 1, 1, 0, 0};
        for (int i = 0; i < time.length; i++) {
            WheelView wheel = wheels.get(i);
            wheel.setCurrentItem(time[i] - lows[i]);
            // a tap on the wheel's middle row selects the item turned there
            long now = SystemClock.uptimeMillis();
            float middle = wheel.getHeight() / 2f;
            // The down and up pair at x = 1 on the middle row counts as a tap, which commits the
            // item that setCurrentItem turned there.
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, middle, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, middle, 0));
        }
        tap(picker, "确定");
    }

    /**
     * Pre-order depth-first walk, so wheels are collected in layout order; a WheelView that is
     * also a ViewGroup is added and then searched further.
     */
    private static void collectWheels(View view, List<WheelView> out) {
        if (view instanceof WheelView) out.add((WheelView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectWheels(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void aReplyTimeIsPickedOutsideThePatientsBlockedTimesAndSent() throws Exception {
        FragmentActivity list = openList();
        // An unreplied row offers reply and cancel, while a replied row shows its reply time with
        // room entry, details and cancel-reply.
        assertTrue(texts(page(list)), texts(page(list)).contains("赵强\n¥50.00\n服务时长\n15分钟\n回复\n订单信息\n取消订单"));
        assertTrue(texts(page(list)).contains("王小明\n¥50.00\n服务时长\n15分钟\n回复时间\n2026-12-17 16:00\n进入诊室\n咨询详情\n订单信息\n取消回复"));

        tap(page(list), "回复");
        OnVideoDetailActivity detail = next();
        assertEquals("vc7001", ((OnVideoListModel.ResultValueBean.ResultBean) detail.getIntent().getSerializableExtra(IntentString.KEY)).getId());
        // The detail screen loads the patient's blocked span before a time is picked, so the test
        // waits for that text.
        waitFor(() -> assertEquals("3天", ((TextView) detail.findViewById(R.id.tv_patient_time)).getText().toString()));
        click(detail, "提交");
        // Submitting with no time is refused by a toast, before any request.
        assertEquals("请填入回复时间", ShadowToast.getTextOfLatestToast());

        click(detail, "时间");
        pick(2026, 12, 17, 12, 30);
        // A time inside the patient's blocked span is rejected with a toast, and the field keeps
        // no value; the second pick lies outside the span.
        assertEquals("不可选择患者不方便时间", ShadowToast.getTextOfLatestToast());
        click(detail, "时间");
        pick(2026, 12, 17, 15, 0);
        // Only the minute is picked, so the shown time is matched by prefix and its seconds part
        // is left open.
        assertTrue(((TextView) detail.findViewById(R.id.tv_server_time)).getText().toString().startsWith("2026-12-17 15:00:"));
        click(detail, "提交");
        waitFor(() -> assertTrue(detail.isFinishing()));
        // The accepted submit closes the screen and sends the picked time with the consultation
        // id.
        assertTrue(lastRequest("docAddReplyTime").params.get("replyTime").startsWith("2026-12-17 15:00:"));
        assertEquals("vc7001", lastRequest("docAddReplyTime").params.get("id"));
    }

    @Test
    public void anUnrepliedConsultationIsCancelledAndARepliedOneEntersTheRoom() throws Exception {
        FragmentActivity list = openList();
        // The first cancel button belongs to the unreplied row, and the cancel request carries its
        // id.
        tap(page(list), "取消订单");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> assertEquals("取消成功", ShadowToast.getTextOfLatestToast()));
        assertEquals("vc7001", lastRequest("docCheckOverWhenNoReply").params.get("id"));

        tap(page(list), "进入诊室");
        // The room is a library activity, so only the started Intent is checked: its class and the
        // "active" call type.
        Intent room = nextIntent();
        assertEquals(SRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("active", room.getStringExtra("call_type"));
        // Entering the room first reports it through docEnterVideoRoom with the replied row's id.
        assertEquals("vc7002", lastRequest("docEnterVideoRoom").params.get("id"));
    }

    @Test
    public void anExpiredConsultationWithAReplyTimeShowsOneSetOfButtons() throws Exception {
        FragmentActivity list = openList();
        click(list, "取消/过期");
        waitFor(() -> assertNotNull(findText(page(list), "SP20261215003")));
        // On the cancelled/expired tab, a row with a reply time still shows the unreplied button
        // set. The trailing newline requires more text after it, and no room entry appears.
        assertTrue(texts(page(list)), texts(page(list)).contains("刘芳\n¥50.00\n服务时长\n15分钟\n回复\n订单信息\n取消订单\n"));
        assertNull(findText(page(list), "进入诊室"));
    }

    @Test
    public void searchFindsVideoConsultationsByKeyword() throws Exception {
        FragmentActivity list = openList();
        // Search opens from the title bar's right view, not from a text.
        tap(list.findViewById(R.id.ll_title_right));
        ConsultationSearchActivity search = next();
        ((EditText) search.findViewById(R.id.et_search)).setText("王小明");
        click(search, "搜索");
        waitFor(() -> assertNotNull(findText(root(search), "SP20261216005")));
        // The keyword is sent under the "profession" parameter.
        assertEquals("王小明", lastRequest("getVideoConsultByQueryAndStatus").params.get("profession"));
    }
}
