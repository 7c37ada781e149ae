package com.norrotro.app.wylmyisheng.ui.shift;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.ConsultTestSupport;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShiftManagementActivityTest {

    @Test
    public void showsTodaysShiftNumbers() throws Exception {
        ConsultTestSupport.loginDoctor();
        ShiftManagementActivity activity = Robolectric.setupActivity(ShiftManagementActivity.class);
        TextView source = activity.findViewById(R.id.tv_numberSource);
        ConsultTestSupport.waitUntil(() -> source.getText().toString().endsWith("12"));
        assertEquals("今日排班号源数：12", source.getText().toString());
        assertEquals("今日排班挂号数：5", ((TextView) activity.findViewById(R.id.tv_registeredNumber)).getText().toString());
    }

    @Test
    public void settingShiftsWithNoPeriodChosenIsRefused() throws Exception {
        ConsultTestSupport.loginDoctor();
        int before = PlatformApiServer.requests().size();
        SetShiftActivity activity = Robolectric.buildActivity(SetShiftActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("type", 1)).setup().get();
        ConsultTestSupport.waitUntil(() -> PlatformApiServer.requests().size() > before);
        activity.findViewById(R.id.tv_commit).performClick();
        assertEquals("请选择需要排班的时间段！", ShadowToast.getTextOfLatestToast());
    }
}
