/*
 * Opens the home screen, switches to the Personal tab and checks the text it shows, first for the
 * default doctor and then for a user started with TYPE_ELEVEN. The doctor test also waits for the
 * certification label, which fills in after the doctor-info request whose doctorId it checks, and
 * then checks which rows are present and which are absent.
 */
package com.norrotro.app.wylmyisheng.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;

import org.junit.Test;

/** The Personal tab shows my profile, my certification state and the rows of my user type. */
public class PersonalFragmentTest extends AppTestCase {

    @Test
    public void showsMyProfileAndCertification() throws Exception {
        HomeActivity home = start();
        View view = tab(home, R.id.rbPersonal, PersonalFragment.class).getView();
        String shown = texts(view);
        // The expected text puts the phone number and the name on consecutive lines, so moving or
        // relabelling either header line fails here.
        assertTrue(shown, shown.contains("13800000001\n张医生\n"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.iv_doctorCertification).getVisibility());
        waitFor(() -> assertTrue(texts(view.findViewById(R.id.stv_doc_certification)).contains("认证成功")));
        assertEquals("d1001", lastRequest("findDoctorInfoBydocId").params.get("doctorId"));
        assertTrue(shown.contains("我的银行卡") && shown.contains("意见反馈") && shown.contains("切换机构"));
        assertFalse(shown.contains("处方审核") || shown.contains("我的处方") || shown.contains("调试开关"));
    }

    @Test
    public void otherStaffSeeOnlyTheirRows() throws Exception {
        HomeActivity home = start(TYPE_ELEVEN);
        String shown = texts(tab(home, R.id.rbPersonal, PersonalFragment.class).getView());
        assertTrue(shown, shown.contains("13800000011\n李助理\n") && shown.contains("修改密码"));
        assertFalse(shown.contains("医师认证") || shown.contains("我的银行卡") || shown.contains("业务申请") || shown.contains("意见反馈"));
    }
}
