package com.norrotro.app.wylmyisheng.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.PersonalTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PharmacistReviewCenterActivityTest extends PersonalTestCase {

    @Before
    public void pharmacist() {
        logIn("{\"userId\":\"u1021\",\"doctorId\":\"d1021\",\"userType\":\"4\",\"ispharmacist\":\"1\",\"status\":\"4\"}");
        MMKVUtil.saveValue(DocInfoConst.doctorId, "d1021");
    }

    private RecyclerView list(FragmentActivity activity, String page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(page)) return f.getView().findViewById(R.id.lRecyclerview);
        }
        throw new AssertionError(page + " not shown");
    }

    private static int rows(RecyclerView list) {
        return ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    @Test
    public void claimsAPrescriptionFromThePool() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(this.<FragmentActivity>screen("ui.personal.PharmacistReviewCenterActivity")).setup().get();
        RecyclerView pool = list(activity, "AuditorCenterFragmentOne");
        waitFor(() -> assertEquals(1, rows(pool)));
        View row = row(pool, 1);
        assertEquals("CF20260303001", ((TextView) row.findViewById(R.id.tv_recipe_num)).getText().toString());
        assertEquals("患者姓名：王患者", ((TextView) row.findViewById(R.id.tv_patient_name)).getText().toString());
        row.findViewById(R.id.tv_get).performClick();
        waitFor(() -> assertEquals(0, rows(pool)));
        assertEquals("pr3", lastRequest("receivepresc").params.get("presId"));
        assertEquals("d1021", lastRequest("receivepresc").params.get("doctorId"));
    }

    @Test
    public void rejectsAClaimedPrescriptionWithAReason() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(this.<FragmentActivity>screen("ui.personal.PharmacistReviewCenterActivity")).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView claimed = list(activity, "AuditorCenterFragmentTwo");
        waitFor(() -> assertEquals(1, rows(claimed)));
        View row = row(claimed, 1);
        assertEquals("待审核", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        row.findViewById(R.id.tv_refusal).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入审核不通过的原因", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_refusal)).setText("用量过大");
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> assertEquals("用量过大", lastRequest("auditnopass").params.get("pharmRemark")));
        assertEquals("pr4", lastRequest("auditnopass").params.get("prescid"));
        assertTrue(!dialog.isShowing());
    }
}
