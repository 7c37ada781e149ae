package com.norrotro.app.wylmyisheng.ui.patient.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.CheckBox;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.patient.PatientTestSupport;
import com.norrotro.app.wylmyisheng.ui.patient.task.response.SelectDoctorTaskByIdResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** J59: patients are picked for a new follow-up task. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddTaskSelectPatientActivityTest extends PatientTestSupport {
    @Test
    @SuppressWarnings("unchecked")
    public void picksEveryPatient() throws Exception {
        AddTaskSelectPatientActivity activity = Robolectric.buildActivity(AddTaskSelectPatientActivity.class).setup().get();
        idle();
        LRecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals(3, ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount());

        ((CheckBox) activity.findViewById(R.id.cb_check)).setChecked(true);
        activity.findViewById(R.id.tv_save).performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<SelectDoctorTaskByIdResponse> picked = (ArrayList<SelectDoctorTaskByIdResponse>)
                shadow.getResultIntent().getSerializableExtra("IntentSerializableListType");
        assertEquals(3, picked.size());
        assertEquals("p2001", picked.get(0).getPatUserId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void staysOpenWhenNobodyIsPicked() throws Exception {
        AddTaskSelectPatientActivity activity = Robolectric.buildActivity(AddTaskSelectPatientActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择患者", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
