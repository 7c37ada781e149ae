/*
 * Follows a consultation application from its first screen through doctor selection, time choice
 * and submission, ending at the order screen awaiting payment. The first screen is built directly
 * with Robolectric after the home screen has started. Later screens are taken in order from
 * next(). The time screen's answer is handed back by hand with receiveResult, because Robolectric
 * does not deliver activity results on its own.
 */
package com.norrotro.app.wylmyisheng.ui.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * Applying for a consultation. Nothing in the program shows its tab, so after the start its first
 * screen is opened directly; the rest is walked as the user does.
 */
public class ApplyConsultationActivityTest extends AppTestCase {

    /**
     * Returns the resource id that a view's drawable was created from, so the selected and normal
     * button images can be compared by id.
     */
    private static int shown(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void appliesWithADoctorAndATime() throws Exception {
        HomeActivity home = start();
        ApplyConsultationActivity apply = Robolectric.buildActivity(ApplyConsultationActivity.class).setup().get();
        assertTrue(texts(root(apply)).contains("会诊目的\n是\n否\n是\n否\n明确诊断\n后续指导方案\n用药指导\n康复指导\n预约门诊/手术\n其他\n"));
        // Items 5 and 6 are answered by their icons or their labels.
        tap(apply.findViewById(R.id.tv_no5));
        tap(apply.findViewById(R.id.iv_yes6));
        // Tapping item 5's no label and item 6's yes icon each selects the pressed choice and
        // leaves its pair normal.
        assertEquals(R.drawable.button_selected, shown(apply, R.id.iv_no5));
        assertEquals(R.drawable.button_normal, shown(apply, R.id.iv_yes5));
        assertEquals(R.drawable.button_selected, shown(apply, R.id.iv_yes6));
        assertEquals(R.drawable.button_normal, shown(apply, R.id.iv_no6));

        click(apply, "下一步");
        ApplyConsultationSelectDoctorActivity doctors = next();
        RecyclerView.Adapter<?> chosen = ((RecyclerView) doctors.findViewById(R.id.rv_list5)).getAdapter();
        int rows = chosen.getItemCount();
        click(doctors, "新增会诊对象");
        // Adding a consultation target grows the chosen-doctor list by exactly one row.
        assertEquals(rows + 1, chosen.getItemCount());

        click(doctors, "预约时间");
        // The intent started for a result is peeked and kept, because receiveResult below needs it
        // to match the answer to this request.
        Intent asked = shadowOf(doctors).peekNextStartedActivityForResult().intent;
        ApplyConsultationSelectTimeActivity time = next();
        // No day tapped yet: the app asks for one.
        click(time, "确定");
        assertEquals("请选择会诊时间", ShadowToast.getTextOfLatestToast());
        Calendar now = Calendar.getInstance();
        int day = now.get(Calendar.DAY_OF_MONTH);
        RecyclerView days = time.findViewById(R.id.rv_calendarList);
        laidOut(days);
        // Today's cell is found by comparing each laid-out child's day number with the current day
        // of the month, and the loop taps every child that matches.
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView number = days.getChildAt(i).findViewById(R.id.tv_lunarCalendar);
            if (String.valueOf(day).equals(number.getText().toString())) tap(days.getChildAt(i));
        }
        click(time, "确定");
        assertEquals(Activity.RESULT_OK, shadowOf(time).getResultCode());

        shadowOf(doctors).receiveResult(asked, Activity.RESULT_OK, shadowOf(time).getResultIntent());
        // Calendar months start at 0, so one is added before padding to two digits. A day of 5
        // shows as 05, and the time is expected to be 08:00.
        assertEquals(String.format("%d年%02d月%02d日 08:00", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, day),
                ((TextView) doctors.findViewById(R.id.tv_consultationTime)).getText().toString());

        click(doctors, "下一步");
        Activity submit = next();
        click(submit, "进入");
        assertEquals(ConsultationOrderDetailsBePaidActivity.class, next().getClass());
    }
}
