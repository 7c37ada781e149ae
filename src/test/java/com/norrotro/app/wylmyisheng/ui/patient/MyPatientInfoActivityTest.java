package com.norrotro.app.wylmyisheng.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.standin.api.PlatformApiServer;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J56 and J54: a patient is called back through the shared phone number, and managed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyPatientInfoActivityTest extends PatientTestSupport {
    @Test
    public void callsThePatientBackByPhone() throws Exception {
        MyPatientInfoActivity activity = open();
        activity.findViewById(R.id.tv_callPhone).performClick();
        idle();
        PlatformApiServer.Request call = sent("by/docapp/family/openPhone");
        assertEquals("2", call.params.get("method"));
        assertEquals("pf2001", call.params.get("pfdShipId"));

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        Intent dial = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01012345678", dial.getDataString());
    }

    private MyPatientInfoActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPatientInfoActivity.class);
        intent.putExtra("IntentStringType", "pf2001");
        intent.putExtra("IntentStringType1", "p2001");
        MyPatientInfoActivity activity = Robolectric.buildActivity(MyPatientInfoActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void barsCallsAndRemovesThePatient() throws Exception {
        MyPatientInfoActivity activity = open();
        SwitchButton banCall = activity.findViewById(R.id.tv_banCall);
        banCall.setChecked(true);
        idle();
        PlatformApiServer.Request bar = sent("by/docapp/family/updAllowPatCallState");
        assertEquals("0", bar.params.get("allowPatCall"));

        activity.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        idle();
        PlatformApiServer.Request removed = sent("by/docapp/family/delPatFamilyDoctorShip");
        assertEquals("pf2001", removed.params.get("idStr"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
