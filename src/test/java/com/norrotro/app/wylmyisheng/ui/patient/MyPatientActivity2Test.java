package com.norrotro.app.wylmyisheng.ui.patient;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.R;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** J52: my patients are listed on their tab, and one patient's record opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyPatientActivity2Test extends PatientTestSupport {
    @Test
    public void opensAPatientFromTheList() throws Exception {
        MyPatientActivity2 activity = Robolectric.buildActivity(MyPatientActivity2.class).setup().get();
        activity.findViewById(R.id.rbMyPatient).performClick();
        idle();
        View root = activity.getWindow().getDecorView();
        assertEquals("3人", text(root, R.id.tv_number));
        LRecyclerView list = root.findViewById(R.id.rv_list);
        RecyclerView.Adapter patients = ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
        assertEquals(3, patients.getItemCount());
        RecyclerView.ViewHolder holder = patients.createViewHolder(list, patients.getItemViewType(0));
        patients.bindViewHolder(holder, 0);
        assertEquals("王建国", text(holder.itemView, R.id.tv_nickname));

        holder.itemView.performClick();
        Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("pf2001", open.getStringExtra("IntentStringType"));
        MyPatientInfoActivity info = Robolectric.buildActivity(MyPatientInfoActivity.class, open).setup().get();
        idle();
        View page = info.getWindow().getDecorView();
        assertEquals("王建国", text(page, R.id.tv_name));
        assertEquals("13900000001", text(page, R.id.tv_phone));
        assertEquals("北京市北京市东城区和平路12号", text(page, R.id.tv_address));
    }
}
