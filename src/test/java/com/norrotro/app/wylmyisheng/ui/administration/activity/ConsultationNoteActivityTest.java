package com.norrotro.app.wylmyisheng.ui.administration.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.ConsultTestSupport;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w480dp-h1600dp")
public class ConsultationNoteActivityTest {

    @Test
    public void showsTheCompletedConsultationNote() throws Exception {
        ConsultTestSupport.loginDoctor();
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("consId", "c3003");
        ConsultationNoteActivity activity = Robolectric.buildActivity(ConsultationNoteActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        RecyclerView doctors = activity.findViewById(R.id.recyclerView);
        ConsultTestSupport.waitUntil(() -> ConsultTestSupport.rowWithText(doctors, R.id.tv_three, "陈主任") != null);

        assertEquals("赵强", name.getText().toString());
        assertEquals("HZ20261210002", ((TextView) activity.findViewById(R.id.tv_code)).getText().toString());
        assertEquals("会诊结论:稳定型心绞痛可能性大", ((TextView) activity.findViewById(R.id.tv_conclusion)).getText().toString());
        assertNotNull(ConsultTestSupport.rowWithText(doctors, R.id.tv_four, "省人民医院"));
        PlatformApiServer.Request sent = PlatformApiServer.requests().get(PlatformApiServer.requests().size() - 1);
        assertEquals("by/doctorapp/homepage/findConsultationById", sent.path.replaceFirst("^/", ""));
        assertEquals("c3003", sent.params.get("consId"));
    }
}
