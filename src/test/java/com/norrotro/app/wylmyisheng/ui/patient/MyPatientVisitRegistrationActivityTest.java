package com.norrotro.app.wylmyisheng.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** J58: registering a follow-up visit shows the record, pre-checks its symptoms and saves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyPatientVisitRegistrationActivityTest extends PatientTestSupport {
    @Test
    public void registersTheVisit() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPatientVisitRegistrationActivity.class);
        intent.putExtra("IntentSerializableType", record());
        MyPatientVisitRegistrationActivity activity =
                Robolectric.buildActivity(MyPatientVisitRegistrationActivity.class, intent).setup().get();
        idle();
        assertEquals("王建国", text(activity.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("3分钟", text(activity.getWindow().getDecorView(), R.id.tv_callDuration));
        RecyclerView symptoms = activity.findViewById(R.id.rv_list);
        assertEquals(3, symptoms.getAdapter().getItemCount());
        assertTrue(((CheckBox) row(symptoms, 0).findViewById(R.id.cb_check)).isChecked());
        assertFalse(((CheckBox) row(symptoms, 1).findViewById(R.id.cb_check)).isChecked());

        ((EditText) activity.findViewById(R.id.et_description)).setText("复诊，血压平稳");
        activity.findViewById(R.id.tv_title_right).performClick();
        idle();
        PlatformApiServer.Request saved = sent("by/docapp/family/dengjiFollowUp");
        assertEquals("fr3001", saved.params.get("id"));
        assertEquals("s1,s3", saved.params.get("symptomId"));
        assertEquals("复诊，血压平稳", saved.params.get("content"));
        assertTrue(activity.isFinishing());
    }
}
