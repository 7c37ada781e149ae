package com.norrotro.app.wylmyisheng.ui.shift;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.ConsultTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
}
