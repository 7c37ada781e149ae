package com.norrotro.app.wylmyisheng.ui.patient.task;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.patient.PatientTestSupport;
import com.norrotro.app.wylmyisheng.ui.patient.task.fragment.WaitingFollowUpFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J60: a day's follow-ups are split into waiting and done. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskTodayActivityTest extends PatientTestSupport {
    @Test
    public void listsTheDaysWaitingFollowUps() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskTodayActivity.class);
        intent.putExtra("dateTime", "2026-12-17");
        TaskTodayActivity activity = Robolectric.buildActivity(TaskTodayActivity.class, intent).setup().get();
        idle();
        Fragment waiting = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WaitingFollowUpFragment) waiting = f;
        }
        RecyclerView list = waiting.getView().findViewById(R.id.rv_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("王建国", text(row(list, 0), R.id.tv_nickname));
        assertEquals("任务名:高血压季度随访", text(row(list, 0), R.id.tv_taskName));
    }
}
