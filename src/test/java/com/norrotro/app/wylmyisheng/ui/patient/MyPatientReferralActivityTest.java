package com.norrotro.app.wylmyisheng.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J58: a referral takes the patient's ID card from the archive and asks for the disease first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyPatientReferralActivityTest extends PatientTestSupport {
    @Test
    public void asksForTheDiseaseBeforeSubmitting() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPatientReferralActivity.class);
        intent.putExtra("IntentSerializableType", record());
        MyPatientReferralActivity activity = Robolectric.buildActivity(MyPatientReferralActivity.class, intent).setup().get();
        idle();
        int before = PlatformApiServer.requests().size();
        activity.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请输入疾病名称", ShadowToast.getTextOfLatestToast());
        assertEquals(before, PlatformApiServer.requests().size());
        assertFalse(activity.isFinishing());
    }
}
