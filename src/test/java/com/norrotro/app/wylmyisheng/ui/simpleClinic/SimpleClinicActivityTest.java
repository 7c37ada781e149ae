/*
 * Drives the simple-clinic screens from Home's signature tab. openClinic opens the order list and
 * returns once a known row is drawn. Each test then grabs an order, meets a refused grab, or opens
 * and searches the order history. Results are read from the views, the latest toast and the
 * parameters of the last request sent to each endpoint.
 */
package com.norrotro.app.wylmyisheng.ui.simpleClinic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.home.HomeFragent;
import com.norrotro.app.wylmyisheng.ui.records.RecordsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The simple clinic's grab-able orders and its order history, from the Home tab. */
public class SimpleClinicActivityTest extends AppTestCase {

    /**
     * Shared entry for all three tests; it returns only after the row for a known order is shown,
     * so later checks start on a filled list.
     */
    private static SimpleClinicActivity openClinic(HomeActivity home) throws InterruptedException {
        tab(home, R.id.rbSignature, HomeFragent.class);
        click(home, "简易门诊");
        SimpleClinicActivity clinic = next();
        waitFor(() -> assertNotNull(findText(root(clinic), "姓名：吴刚")));
        return clinic;
    }

    @Test
    public void grabbingAnOrderSwitchesHomeToTheRecordsTab() throws Exception {
        HomeActivity home = start();
        SimpleClinicActivity clinic = openClinic(home);
        // The row text is each field on its own line, ending with the grab label; any change in
        // field order breaks this exact match.
        assertTrue(texts(root(clinic)).contains("MZ20261217011\n姓名：陈晨\n性别：女\n年龄：28\n创建时间：2026-12-17 08:55:00\n抢单"));

        click(clinic, "抢单");
        waitFor(() -> assertTrue(clinic.isFinishing()));
        // The grab sends the order's rid together with the logged-in doctor's id.
        assertEquals("r9001", lastRequest("sop/docRobSingle").params.get("rid"));
        assertEquals("d1001", lastRequest("sop/docRobSingle").params.get("doctorId"));
        // A successful grab finishes the clinic and moves Home to the Records tab; the fragment
        // check also needs RecordsFragment to be visible, not merely added.
        waitFor(() -> assertTrue(((RadioButton) home.findViewById(R.id.rbRecords)).isChecked()));
        assertTrue(home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RecordsFragment && f.isVisible()));
    }

    @Test
    public void aRefusedGrabShowsTheServersMessageAndKeepsTheList() throws Exception {
        SimpleClinicActivity clinic = openClinic(start());
        RecyclerView list = clinic.findViewById(R.id.rv_list);
        // Row 2 is the order the server refuses; its message comes back as the toast, and the
        // clinic stays open.
        tap(row(list, 2).findViewById(R.id.tv_grabOrder));
        waitFor(() -> assertEquals("该订单已被其他医生接诊", ShadowToast.getTextOfLatestToast()));
        assertFalse(clinic.isFinishing());
    }

    @Test
    public void historyShowsTotalsAndSearchesByOrderAndName() throws Exception {
        SimpleClinicActivity clinic = openClinic(start());
        click(clinic, "历史订单");
        SimpleClinicOrderHistoryActivity history = next();
        // The header shows the order count and the amount total as formatted text, here 2 and
        // 30.00.
        waitFor(() -> assertEquals("2", ((TextView) history.findViewById(R.id.tv_OrderNumber)).getText().toString()));
        assertEquals("30.00", ((TextView) history.findViewById(R.id.tv_OrderTotal)).getText().toString());
        assertTrue(texts(root(history)).contains("MZ20261216008"));

        ((EditText) history.findViewById(R.id.et_order)).setText("MZ20261216008");
        ((EditText) history.findViewById(R.id.et_name)).setText("黄磊");
        // One search sends both fields together, orderNo and patientName on the same
        // getSimpleOutPatient request.
        tap(history.findViewById(R.id.tv_search));
        waitFor(() -> assertEquals("黄磊", lastRequest("sop/getSimpleOutPatient").params.get("patientName")));
        assertEquals("MZ20261216008", lastRequest("sop/getSimpleOutPatient").params.get("orderNo"));
    }
}
