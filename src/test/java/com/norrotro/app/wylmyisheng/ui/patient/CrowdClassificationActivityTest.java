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
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPatInfoResponse;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J54: a patient's crowd tags and contact details are edited and saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrowdClassificationActivityTest extends PatientTestSupport {
    @Test
    public void savesTheCrowdTags() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrowdClassificationActivity.class);
        intent.putExtra("IntentSerializableListType", data("getPatInfo", GetPatInfoResponse.class));
        CrowdClassificationActivity activity = Robolectric.buildActivity(CrowdClassificationActivity.class, intent).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.rv_recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.cb_check)).isChecked());
        assertFalse(((CheckBox) row(list, 1).findViewById(R.id.cb_check)).isChecked());

        row(list, 1).performClick();
        activity.findViewById(R.id.tv_save).performClick();
        idle();
        PlatformApiServer.Request saved = sent("by/docapp/family/updPatInfo");
        assertEquals("pf2001", saved.params.get("id"));
        assertEquals("c1,c2,c3", saved.params.get("crowdCategoryListStr"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editsPhoneAndAddress() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPatientInformationModificationActivity.class);
        intent.putExtra("IntentSerializableType", data("getPatInfo", GetPatInfoResponse.class));
        MyPatientInformationModificationActivity activity =
                Robolectric.buildActivity(MyPatientInformationModificationActivity.class, intent).setup().get();
        assertEquals("北京市-北京市-东城区", text(activity.getWindow().getDecorView(), R.id.tv_province));
        assertEquals("高血压、老年人", text(activity.getWindow().getDecorView(), R.id.tv_crowdClassificationList));

        int before = PlatformApiServer.requests().size();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("1390000");
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(before, PlatformApiServer.requests().size());

        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900000009");
        ((EditText) activity.findViewById(R.id.et_detailedAddress)).setText("和平路15号");
        activity.findViewById(R.id.tv_save).performClick();
        idle();
        PlatformApiServer.Request saved = sent("by/docapp/family/updPatInfo");
        assertEquals("13900000009", saved.params.get("phoneNumber"));
        assertEquals("和平路15号", saved.params.get("contactAddress"));
        assertEquals("东城区", saved.params.get("currDistrict"));
        assertTrue(activity.isFinishing());
    }
}
