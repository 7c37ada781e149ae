package com.norrotro.app.wylmyisheng.ui.consultation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.ConsultTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w480dp-h1200dp")
public class ApplyConsultationSelectTimeActivityTest {

    @Test
    public void picksAConsultationDayAndAsksForOneFirst() throws Exception {
        ApplyConsultationSelectTimeActivity activity = Robolectric.setupActivity(ApplyConsultationSelectTimeActivity.class);
        View confirm = activity.findViewById(R.id.tv_title_right);
        RecyclerView days = activity.findViewById(R.id.rv_calendarList);
        ConsultTestSupport.waitUntil(() -> days.getChildCount() > 27);

        // Today starts checked in the list but no day is chosen until one is tapped.
        confirm.performClick();
        assertEquals("请选择会诊时间", ShadowToast.getTextOfLatestToast());

        Calendar now = Calendar.getInstance();
        int day = now.get(Calendar.DAY_OF_MONTH);
        ConsultTestSupport.rowWithText(days, R.id.tv_lunarCalendar, String.valueOf(day)).performClick();
        confirm.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(String.format("%d年%02d月%02d日 08:00", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, day),
                shadowOf(activity).getResultIntent().getStringExtra("IntentStringType"));
    }
}
