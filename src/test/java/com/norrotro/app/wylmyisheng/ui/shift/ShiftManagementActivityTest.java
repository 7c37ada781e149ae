/*
 * Opens 排班管理 from the Home tab and waits for the day's counts to show. One test sets a shift
 * through the popup and SetShiftActivity, and checks the JSON sent to setDocRankWork. The other
 * test taps a booked slot, which closes the shift screen and switches Home to the Records tab.
 */
package com.norrotro.app.wylmyisheng.ui.shift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.home.HomeFragent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The day's shift table, setting a shift, and a booked slot.
 */
public class ShiftManagementActivityTest extends AppTestCase {

    private static ShiftManagementActivity open(HomeActivity home) throws InterruptedException {
        tab(home, R.id.rbSignature, HomeFragent.class);
        click(home, "排班管理");
        ShiftManagementActivity shifts = next();
        // The counts load from the server, so the wait ensures the table is filled before the
        // first click.
        waitFor(() -> assertTrue(texts(root(shifts)).contains("今日排班号源数：12\n今日排班挂号数：5\n")));
        return shifts;
    }

    @Test
    public void setsAShiftOnTheDay() throws Exception {
        HomeActivity home = start();
        ShiftManagementActivity shifts = open(home);
        click(shifts, "设置");
        // 设置 opens a popup window rather than an activity, and tv_setShift in it opens the setting
        // screen.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_setShift));
        SetShiftActivity set = next();
        click(set, "提交当前排班信息");
        // Submitting with no slot chosen is rejected.
        assertEquals("请选择需要排班的时间段！", ShadowToast.getTextOfLatestToast());

        click(set, "晚上");
        // The day's last slot never lies in the past.
        click(set, "23:45-24:00");
        click(set, "提交当前排班信息");
        waitFor(() -> assertEquals("排班成功...", ShadowToast.getTextOfLatestToast()));
        String sent = lastRequest("setDocRankWork").params.get("jsonStr");
        // The assertion message prints the sent JSON; the slot and the timeRegion value must both
        // appear in it.
        assertTrue(sent, sent.contains("\"timeOfplan\":\"23:45-24:00\"") && sent.contains("\"timeRegion\":\"705003\""));
    }

    @Test
    public void aBookedSlotLeadsToTheClinicTab() throws Exception {
        HomeActivity home = start();
        ShiftManagementActivity shifts = open(home);
        click(shifts, "上午");
        // The morning list shows 查看 only under the booked slot.
        assertTrue(texts(root(shifts)).contains("09:00\n09:00~09:15\n查看\n09:15~09:30\n"));
        click(shifts, "查看");
        waitFor(() -> assertTrue(shifts.isFinishing()));
        assertEquals("rw1002", lastRequest("findRankWorkIsPay").params.get("rankWorkDtlId"));
        // 查看 closes the shift screen and checks the Records tab on Home.
        assertTrue(((RadioButton) home.findViewById(R.id.rbRecords)).isChecked());
    }
}
