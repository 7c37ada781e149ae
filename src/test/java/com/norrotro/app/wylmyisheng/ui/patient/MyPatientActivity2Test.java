/*
 * Follows the patients screen opened from the home screen. The patient tab lists three patients,
 * the crowd filter narrows them to one, and a search by name finds one patient whose record and
 * follow-up records then open. A second test sets the patients screen as the start page and checks
 * that a fresh start from the welcome screen goes to home and then on to the patients screen.
 * patientsTab returns the patients fragment's own view for id lookups.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.WelcomeActivity;
import com.norrotro.app.wylmyisheng.ui.patient.fragment.MyPatientFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** My patients are listed on their tab, searched, and one patient's record opens. */
public class MyPatientActivity2Test extends AppTestCase {
    /** The patients tab's own views (the hidden messages tab holds views of the same ids). */
    private static View patientsTab(MyPatientActivity2 patients) {
        // Walks the attached fragments and returns the view of the first MyPatientFragment.
        for (Fragment tab : patients.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MyPatientFragment) return tab.getView();
        }
        throw new AssertionError("no patients tab");
    }

    @Test
    public void browsesSearchesAndOpensAPatient() throws Exception {
        HomeActivity home = start();
        click(home, "我的患者");
        MyPatientActivity2 patients = next();
        click(patients, "患者");
        waitFor(() -> assertTrue(texts(root(patients)).contains("李秀英")));
        String list = texts(root(patients));
        // 3人 is the patient count. 王建国 and the address 和平路12号 must both be in the unfiltered list.
        assertTrue(list, list.contains("3人") && list.contains("王建国") && list.contains("和平路12号"));

        click(patients, "分类");
        // The crowd categories open in a popup window rather than an activity, so its content view
        // is taken from the application's latest popup.
        View crowds = laidOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        View diabetes = findText(crowds, "糖尿病");
        // The tap goes to the parent of the 糖尿病 text, the row, rather than to the label itself.
        tap(((View) diabetes.getParent()));
        tap(crowds.findViewById(R.id.tv_sure));
        waitFor(() -> assertTrue(texts(root(patients)).contains("1人")));
        // Choosing 糖尿病 sends crowd id c2, and the list drops to 1人 without 王建国.
        assertEquals("c2", lastRequest("getPatFamilyDoctorShipList").params.get("crowdCategoryId"));
        assertTrue(!texts(root(patients)).contains("王建国"));

        tap(patientsTab(patients).findViewById(R.id.right_iv_icon));
        SearchPatientActivity search = next();
        ((EditText) search.findViewById(R.id.et_searchPatients)).setText("李秀英");
        tap(search.findViewById(R.id.tv_search));
        waitFor(() -> assertTrue(texts(root(search)).contains("解放路8号")));
        // Search uses the same list request, with patientName set.
        assertEquals("李秀英", lastRequest("getPatFamilyDoctorShipList").params.get("patientName"));
        assertTrue(!texts(root(search)).contains("王建国"));

        click(search, "解放路8号");
        MyPatientInfoActivity info = next();
        waitFor(() -> assertTrue(texts(root(info)).contains("13900000002")));
        String page = texts(root(info));
        // The address joins province, city, district and street with no separator, so 北京市 appears
        // twice.
        assertTrue(page, page.contains("北京市北京市西城区解放路8号") && page.contains("糖尿病"));

        click(info, "2026-12-05 15:00:00");  // the last follow-up: the patient's follow-up records
        MyPatientAccessRecordsActivity records = next();
        waitFor(() -> assertNotNull(findText(root(records), "视频通话")));
        // The follow-up records list the video call, and no phone call record is shown.
        assertNull(findText(root(records), "电话通话"));
    }

    @Test
    public void opensAtStartOnceSetAsHome() throws Exception {
        HomeActivity home = start();
        click(home, "我的患者");
        MyPatientActivity2 patients = next();
        click(patients, "患者");
        // tv_right opens a popup menu whose tv_setHome item stores the patients screen as the
        // start page.
        tap(patientsTab(patients).findViewById(R.id.tv_right));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_setHome));

        // The program starts again with the stored session: the home screen opens the patients.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Welcome starts home first, and home then starts the patients screen, so the next started
        // intent names MyPatientActivity2.
        assertTrue(next() instanceof HomeActivity);
        assertEquals(MyPatientActivity2.class.getName(), nextIntent().getComponent().getClassName());
    }
}
