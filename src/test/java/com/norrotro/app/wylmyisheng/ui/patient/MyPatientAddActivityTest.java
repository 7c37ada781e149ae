package com.norrotro.app.wylmyisheng.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J53: a patient registered on the platform is found by ID card and added. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyPatientAddActivityTest extends PatientTestSupport {
    private static EditText field(View root, int row) {
        return root.findViewById(row).findViewById(R.id.et_info);
    }

    @Test
    public void addsARegisteredPatient() throws Exception {
        MulitOrgIdModel.DoctorOrgListBean org = new MulitOrgIdModel.DoctorOrgListBean();
        org.setOrgId("o1001");
        org.setOrgName("社区卫生服务中心");
        org.setDeptId("dp1");
        org.setDeptName("全科");
        SaveUserInfoUtils.getInstance().setDoctorOrg(org);
        MyPatientAddActivity activity = Robolectric.buildActivity(MyPatientAddActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        field(root, R.id.v_idCard).setText("110101196001010022");
        idle();
        assertEquals("赵大勇", field(root, R.id.v_name).getText().toString());
        assertEquals("13900000004", field(root, R.id.v_phone).getText().toString());

        activity.findViewById(R.id.tv_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        idle();
        PlatformApiServer.Request added = sent("by/docapp/family/addPat");
        assertEquals("p2004", added.params.get("patUserId"));
        assertEquals("1960-01-01", added.params.get("patientBirthday"));
        assertEquals("o1001", added.params.get("orgId"));
        assertTrue(added.params.get("crowdCategoryListStr").contains("c1"));
    }

    @Test
    public void refusesAShortIdCard() throws Exception {
        MyPatientAddActivity activity = Robolectric.buildActivity(MyPatientAddActivity.class).setup().get();
        int before = PlatformApiServer.requests().size();
        field(activity.getWindow().getDecorView(), R.id.v_idCard).setText("1101011960");
        activity.findViewById(R.id.tv_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals(before, PlatformApiServer.requests().size());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请"));
    }
}
