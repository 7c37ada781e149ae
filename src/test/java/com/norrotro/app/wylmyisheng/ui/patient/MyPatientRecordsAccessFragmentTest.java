package com.norrotro.app.wylmyisheng.ui.patient;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** J57: the follow-up records are listed on their tab, and one record's details open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyPatientRecordsAccessFragmentTest extends PatientTestSupport {
    @Test
    public void opensARecordFromTheList() throws Exception {
        MyPatientActivity2 activity = Robolectric.buildActivity(MyPatientActivity2.class).setup().get();
        activity.findViewById(R.id.rbRecordsAccess).performClick();
        idle();
        View tab = activity.getSupportFragmentManager().getFragments().get(1).getView();
        LRecyclerView list = tab.findViewById(R.id.rv_list);
        RecyclerView.Adapter records = ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
        assertEquals(3, records.getItemCount());
        RecyclerView.ViewHolder holder = records.createViewHolder(list, records.getItemViewType(0));
        records.bindViewHolder(holder, 0);
        assertEquals("电话通话", text(holder.itemView, R.id.tv_interviewMethod));

        holder.itemView.performClick();
        Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
        MyPatientRecordDetailsActivity details = Robolectric.buildActivity(MyPatientRecordDetailsActivity.class, open).setup().get();
        idle();
        View page = details.getWindow().getDecorView();
        assertEquals("SF20261210001", text(page, R.id.tv_numbering));
        assertEquals("电话通话", text(page, R.id.tv_method));
        assertEquals("3分钟", text(page, R.id.tv_duration));
    }
}
