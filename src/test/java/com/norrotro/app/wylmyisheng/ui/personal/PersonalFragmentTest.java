package com.norrotro.app.wylmyisheng.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norrotro.app.wylmyisheng.PersonalTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PersonalFragmentTest extends PersonalTestCase {

    private View open() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "key_phoneNumber", "13800000001");
        SPUtils.put(RuntimeEnvironment.getApplication(), "key_doctorName", "示例医院 内科 张医生");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment;
        try {
            fragment = PersonalTestCase.<Fragment>screen("ui.personal.PersonalFragment").newInstance();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /** The texts a row shows (left, centre, right). */
    private static String texts(View row) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            View child = ((ViewGroup) row).getChildAt(i);
            if (child instanceof TextView) b.append(((TextView) child).getText()).append('|');
        }
        return b.toString();
    }

    @Test
    public void showsTheDoctorAndTheCertificationState() throws Exception {
        SPUtils.put(RuntimeEnvironment.getApplication(), "key_userType", "2");
        View view = open();
        assertEquals("13800000001", ((TextView) view.findViewById(R.id.tv_docPhone)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.iv_doctorCertification).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.stv_myPrescription).getVisibility());
        waitFor(() -> assertTrue(texts(view.findViewById(R.id.stv_doc_certification)).contains("认证成功")));
    }

    @Test
    public void otherStaffSeeOnlyTheirRows() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "key_userType", "11");
        View view = open();
        assertEquals(View.GONE, view.findViewById(R.id.stv_doc_certification).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.stv_myBankCard).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.stv_applyBusiness).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.stv_feedback).getVisibility());
    }

    @Test
    public void aPharmacistSeesTheReviewCentre() {
        logIn("{\"userId\":\"u1021\",\"doctorId\":\"d1021\",\"userType\":\"4\",\"ispharmacist\":\"1\",\"status\":\"4\"}");
        View view = open();
        assertEquals(View.VISIBLE, view.findViewById(R.id.stv_verify).getVisibility());
    }
}
