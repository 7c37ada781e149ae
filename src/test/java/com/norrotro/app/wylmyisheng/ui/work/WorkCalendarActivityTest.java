package com.norrotro.app.wylmyisheng.ui.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.ConsultTestSupport;
import com.norrotro.app.wylmyisheng.eventbus.SelectHomeActivityFragmentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w480dp-h1200dp")
public class WorkCalendarActivityTest {

    private SelectHomeActivityFragmentEvent received;

    @Subscribe
    public void onEvent(SelectHomeActivityFragmentEvent event) {
        received = event;
    }

    @Test
    public void showsTodaysBookingsAndOpensTheClinicTab() throws Exception {
        ConsultTestSupport.loginDoctor();
        WorkCalendarActivity activity = Robolectric.setupActivity(WorkCalendarActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_outpatientList);
        ConsultTestSupport.waitUntil(() -> ConsultTestSupport.rowWithText(list, R.id.tv_name, "患者姓名：刘芳") != null);
        View row = ConsultTestSupport.rowWithText(list, R.id.tv_name, "患者姓名：王小明");
        assertNotNull(row);

        EventBus.getDefault().register(this);
        try {
            row.findViewById(R.id.tv_button1).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(2, received.getSelectFragment());
        assertTrue(activity.isFinishing());
    }
}
