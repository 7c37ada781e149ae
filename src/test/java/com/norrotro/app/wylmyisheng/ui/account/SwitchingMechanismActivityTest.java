/*
 * Drives the organisation switch from start to finish. The session starts under org1, and the
 * personal tab opens the switching screen. The test taps the second of its two rows. That tap must
 * finish both the switching screen and the old home screen and start a new home screen. After it,
 * both the stored doctor organisation and the orgId key in MMKVUtil read org2.
 */
package com.norrotro.app.wylmyisheng.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.personal.PersonalFragment;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;

import org.junit.Test;

/** The doctor switches to another organisation; home opens again under it and the tabs ask for it. */
public class SwitchingMechanismActivityTest extends AppTestCase {

    @Test
    public void switchesToTheChosenOrganisationAndReopensHome() throws Exception {
        HomeActivity home = start();
        assertEquals("org1", SaveUserInfoUtils.getInstance().getDoctorOrg().getOrgId());
        tab(home, R.id.rbPersonal, PersonalFragment.class);
        click(home, "切换机构");
        SwitchingMechanismActivity activity = next();
        RecyclerView list = activity.findViewById(R.id.lRecyclerview);
        // The row count is checked inside waitFor before any row is read, so the rows may appear
        // some time after the screen opens.
        waitFor(() -> assertEquals(2, list.getAdapter().getItemCount()));
        assertEquals("示例医院(内科)", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("示例社区卫生服务中心(全科)", ((TextView) row(list, 1).findViewById(R.id.tv_title)).getText().toString());
        tap(row(list, 1));
        HomeActivity again = next();
        assertTrue(activity.isFinishing() && home.isFinishing());
        assertEquals("org2", SaveUserInfoUtils.getInstance().getDoctorOrg().getOrgId());
        assertEquals("org2", MMKVUtil.getString("orgId"));
        tab(again, R.id.rbPersonal, PersonalFragment.class);
        // The doctor-info request is read after the personal tab opens again, to show that the new
        // orgId reaches outgoing requests and not only storage.
        waitFor(() -> assertEquals("org2", lastRequest("findDoctorInfoBydocId").params.get("orgId")));
    }
}
