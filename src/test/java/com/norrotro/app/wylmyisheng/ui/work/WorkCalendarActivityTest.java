/*
 * Opens the work calendar from Home's signature tab and checks its booking tabs and the jumps they
 * offer. open waits until the default tab's outpatient booking is drawn. One test switches to 咨询
 * and follows a video consultation; the other follows a consultation's notice, then the buttons
 * that return to Home's tabs.
 */
package com.norrotro.app.wylmyisheng.ui.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.administration.activity.ConsultationNoticeActivity;
import com.norrotro.app.wylmyisheng.ui.home.HomeFragent;
import com.norrotro.app.wylmyisheng.ui.home.consultation.OnVideoConsultationActivity;

import org.junit.Test;

/**
 * The day's bookings of the work calendar, each tab from its own answer, and the jumps they offer.
 */
public class WorkCalendarActivityTest extends AppTestCase {

    /**
     * Used by both tests, and twice in the second one; it returns only once the outpatient row
     * with its 开启就诊 button is drawn.
     */
    private static WorkCalendarActivity open(HomeActivity home) throws InterruptedException {
        tab(home, R.id.rbSignature, HomeFragent.class);
        click(home, "工作日历");
        WorkCalendarActivity calendar = next();
        waitFor(() -> assertTrue(texts(root(calendar)).contains(
                "门诊：09:00 - 09:20\n患者姓名：王小明\n性别：男\n年龄：34\n所在城市：杭州\n开启就诊\n")));
        return calendar;
    }

    @Test
    public void aBookedVideoConsultationOpensItsList() throws Exception {
        HomeActivity home = start();
        WorkCalendarActivity calendar = open(home);
        assertTrue(texts(root(calendar)).startsWith("工作日历\n"));

        click(calendar, "咨询");
        RecyclerView list = calendar.findViewById(R.id.rv_outpatientList);
        waitFor(() -> assertEquals("在线咨询：ZX20261217001\n在线咨询：10:00 - 10:30\n患者姓名：孙丽\n性别：女\n年龄：29\n所在城市：杭州\n回复\n"
                + "视频咨询：SP20261217001\n视频咨询：16:00 - 16:15\n患者姓名：周杰\n性别：男\n年龄：41\n所在城市：温州\n回复\n",
                texts(laidOut(list))));
        // The 咨询 tab asks docShopCalendar with buessType 2.
        assertEquals("2", lastRequest("docShopCalendar").params.get("buessType"));

        // Row 1 is the video consultation; its reply button finishes the calendar and starts
        // OnVideoConsultationActivity.
        tap(row(list, 1).findViewById(R.id.tv_button1));
        assertTrue(calendar.isFinishing());
        assertEquals(OnVideoConsultationActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void aConsultationShowsItsNoticeAndOutpatientsLeadToTheirTabs() throws Exception {
        HomeActivity home = start();
        WorkCalendarActivity calendar = open(home);
        click(calendar, "会诊");
        waitFor(() -> assertTrue(texts(root(calendar)).contains("会诊：HZ20261215004\n会诊：14:00 - 15:00\n患者姓名：刘芳\n")));
        click(calendar, "会诊通知单");
        Activity notice = next();
        assertEquals(ConsultationNoticeActivity.class, notice.getClass());
        waitFor(() -> assertTrue(texts(root(notice)).startsWith("会诊通知单\n会诊申请单号:  HZ20261215004\n刘芳\n")));
        // The notice is fetched with the consultation's id c3002 as mainid.
        assertEquals("c3002", lastRequest("findConsultationNotice").params.get("mainid"));

        // The calendar is still clicked after the notice opened; 进入诊室 finishes it and checks
        // Home's administration tab.
        click(calendar, "进入诊室");
        assertTrue(calendar.isFinishing());
        assertTrue(((RadioButton) home.findViewById(R.id.rbAdministration)).isChecked());

        // A new calendar is opened because the previous one finished; 开启就诊 on its outpatient row
        // leads to the Records tab.
        WorkCalendarActivity again = open(home);
        click(again, "开启就诊");
        assertTrue(again.isFinishing());
        assertTrue(((RadioButton) home.findViewById(R.id.rbRecords)).isChecked());
    }
}
