package com.norrotro.app.wylmyisheng.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.PersonalTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SwitchingMechanismActivityTest extends PersonalTestCase {

    @Test
    public void switchesToTheChosenOrganisationAndReopensHome() throws Exception {
        MMKVUtil.saveValue(DocInfoConst.doctorId, "d1001");
        SwitchingMechanismActivity activity = Robolectric.buildActivity(SwitchingMechanismActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.lRecyclerview);
        waitFor(() -> assertEquals(2, list.getAdapter().getItemCount()));
        assertEquals("示例医院(内科)", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        row(list, 0).performClick();
        assertEquals("org1", SaveUserInfoUtils.getInstance().getDoctorOrg().getOrgId());
        assertEquals("org1", MMKVUtil.getString("orgId"));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
