package com.norrotro.app.wylmyisheng.ui.patient.task;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.patient.PatientTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J60: the task statistics list the follow-ups of each patient. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskStatisticsActivityTest extends PatientTestSupport {
    @Test
    public void showsFollowUpsPerPatient() throws Exception {
        TaskStatisticsActivity activity = Robolectric.buildActivity(TaskStatisticsActivity.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("王建国", text(first, R.id.tv_name));
        assertEquals("3", text(first, R.id.tv_followedUp));
        assertEquals("1", text(first, R.id.tv_toBeFollowed));
        assertEquals("0", text(first, R.id.tv_expired));
    }
}
