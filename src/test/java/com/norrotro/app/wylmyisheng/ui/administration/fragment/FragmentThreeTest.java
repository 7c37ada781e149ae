package com.norrotro.app.wylmyisheng.ui.administration.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.ConsultTestSupport;
import com.norrotro.app.wylmyisheng.ui.administration.activity.ConsultationNoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentThreeTest {

    @Test
    public void opensTheNoteOfACompletedConsultation() throws Exception {
        ConsultTestSupport.loginDoctor();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentThree fragment = new FragmentThree();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        ConsultTestSupport.waitUntil(() -> ConsultTestSupport.rowWithText(list, R.id.tv_name, "赵强") != null);
        View row = ConsultTestSupport.rowWithText(list, R.id.tv_name, "赵强");
        assertNotNull(row);

        row.findViewById(R.id.rtv_see).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ConsultationNoteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c3003", next.getStringExtra("consId"));
    }
}
