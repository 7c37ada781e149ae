/*
 * Opens the task tab's calendar grid, taps today's cell, and checks the day's follow-up list and
 * the patient it leads to. It then opens the statistics screen from the 任务管理 popup and changes its
 * time filter. Today's cell index is computed from the current date, so the test does not depend
 * on the day it runs.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.patient.MyPatientActivity2;
import com.norrotro.app.wylmyisheng.ui.patient.MyPatientInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** Today's cell of the task calendar lists the day's follow-ups; the menu shows the statistics. */
public class TaskTodayActivityTest extends AppTestCase {
    @Test
    public void tracksTodaysFollowUpsAndTheStatistics() throws Exception {
        HomeActivity home = start();
        click(home, "我的患者");
        MyPatientActivity2 patients = next();
        click(patients, "任务");
        RecyclerView grid = patients.findViewById(R.id.rv_calendarList);
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The grid starts on Sunday with the previous month's last days; today's cell follows.
        int today = first.get(Calendar.DAY_OF_WEEK) - 1 + Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
        tap(row(grid, today));
        TaskTodayActivity tasks = next();
        // %tF formats the date as the ISO year-month-day form with dashes, and the day screen must
        // receive exactly that string.
        assertEquals(String.format("%tF", Calendar.getInstance()), tasks.getIntent().getStringExtra("dateTime"));
        waitFor(() -> assertNotNull(findText(root(tasks), "任务名:高血压季度随访")));
        click(tasks, "王建国");
        Intent patient = nextIntent();
        assertEquals(MyPatientInfoActivity.class.getName(), patient.getComponent().getClassName());
        // The patient screen also gets the task's id, t5001.
        assertEquals("t5001", patient.getStringExtra("taskId"));

        click(patients, "任务管理");
        // tv_other in the popup opens the statistics screen.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_other));
        TaskStatisticsActivity statistics = next();
        waitFor(() -> assertNotNull(findText(root(statistics), "王建国")));
        View top = row(statistics.findViewById(R.id.rv_list), 0);
        assertEquals("王建国", ((TextView) top.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("3", ((TextView) top.findViewById(R.id.tv_followedUp)).getText().toString());
        // The top row counts three follow-ups done and one still due for 王建国.
        assertEquals("1", ((TextView) top.findViewById(R.id.tv_toBeFollowed)).getText().toString());

        // the filter: last month, confirmed, asks for last month's statistics
        click(statistics, "选择时间");
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(filter, "上月");
        tap(filter.findViewById(R.id.tv_sure));
        // The filter sends findType "lm" for 上月; it is awaited because the request follows the
        // confirm.
        waitFor(() -> assertEquals("lm", lastRequest("family/findDocTaskStatistics").params.get("findType")));
    }
}
