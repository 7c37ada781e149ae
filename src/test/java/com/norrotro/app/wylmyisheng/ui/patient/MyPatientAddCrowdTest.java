package com.norrotro.app.wylmyisheng.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.patient.code.CrowdCategoryInfo;
import com.norrotro.app.wylmyisheng.ui.patient.event.AddPatientInformationEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** J53: the crowd categories of a new patient are picked and handed back to the add screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyPatientAddCrowdTest extends PatientTestSupport {
    private AddPatientInformationEvent picked;

    @Subscribe
    public void onEvent(AddPatientInformationEvent event) {
        picked = event;
    }

    @Test
    public void picksCategoriesForANewPatient() throws Exception {
        ArrayList<CrowdCategoryInfo> already = new ArrayList<>();
        already.add(new CrowdCategoryInfo("c1", "高血压", "高"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrowdClassificationActivity.class);
        intent.putExtra("IntentSerializableListType", already);
        CrowdClassificationActivity activity = Robolectric.buildActivity(CrowdClassificationActivity.class, intent).setup().get();
        idle();
        assertEquals("确定", text(activity.getWindow().getDecorView(), R.id.tv_save));
        RecyclerView list = activity.findViewById(R.id.rv_recyclerView);
        row(list, 1).performClick();

        EventBus.getDefault().register(this);
        try {
            activity.findViewById(R.id.tv_save).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(2, picked.getList().size());
        assertEquals("高血压", picked.getList().get(0).getName());
        assertEquals("糖尿病", picked.getList().get(1).getName());
        assertTrue(activity.isFinishing());
    }
}
