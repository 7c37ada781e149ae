package com.norrotro.app.wylmyisheng.ui.patient.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.patient.PatientTestSupport;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;


/** J59: a planned follow-up task opens from the task list, is changed and saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskManageActivityTest extends PatientTestSupport {
    @Test
    public void changesATask() throws Exception {
        TaskManageActivity manage = Robolectric.buildActivity(TaskManageActivity.class).setup().get();
        idle();
        RecyclerView tasks = manage.findViewById(R.id.rv_list);
        assertEquals(1, tasks.getAdapter().getItemCount());
        assertEquals("高血压季度随访", text(row(tasks, 0), R.id.tv_name));

        row(tasks, 0).performClick();
        Intent edit = Shadows.shadowOf(manage).getNextStartedActivity();
        AddTaskSetActivity set = Robolectric.buildActivity(AddTaskSetActivity.class, edit).setup().get();
        assertEquals("高血压季度随访", text(set.getWindow().getDecorView(), R.id.et_taskName));
        assertEquals("月", text(set.getWindow().getDecorView(), R.id.tv_cycle));
        assertEquals("2", text(set.getWindow().getDecorView(), R.id.tv_selNum));

        ((EditText) set.findViewById(R.id.et_taskName)).setText("高血压月度随访");
        set.findViewById(R.id.tv_title_right).performClick();
        idle();
        PlatformApiServer.Request saved = sent("by/docapp/family/changeDoctorTask");
        assertEquals("t5001", saved.params.get("id"));
        assertEquals("高血压月度随访", saved.params.get("taskName"));
        assertTrue(saved.params.get("taskUserId").contains("p2002"));
    }

    @Test
    public void refusesAFrequencyAsLongAsTheCycle() throws Exception {
        TaskManageActivity manage = Robolectric.buildActivity(TaskManageActivity.class).setup().get();
        idle();
        row((RecyclerView) manage.findViewById(R.id.rv_list), 0).performClick();
        AddTaskSetActivity set = Robolectric.buildActivity(AddTaskSetActivity.class,
                Shadows.shadowOf(manage).getNextStartedActivity()).setup().get();
        int before = PlatformApiServer.requests().size();
        ((EditText) set.findViewById(R.id.et_frequency)).setText("30");
        set.findViewById(R.id.tv_title_right).performClick();
        idle();
        assertEquals(before, PlatformApiServer.requests().size());
        assertEquals("次数不能超过30", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
