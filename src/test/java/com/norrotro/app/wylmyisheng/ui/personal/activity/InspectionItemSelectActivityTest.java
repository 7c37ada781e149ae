/*
 * Adds a lab order and an exam order from the workstation pages by picking one item in
 * InspectionItemSelectActivity, then follows each order to the signing screen. orderWithPickedItem
 * waits for the existing order list and taps "新增". It then taps the row holding the picked name
 * and hands the picker's result code and intent to the workstation. sign delivers RESULT_OK for
 * the signing intent and waits for one more type 3 docWorkstation load. The tests check the order
 * type sent with addDocRecipes and the fields of the saved detail line.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import static com.norrotro.app.wylmyisheng.ui.personal.activity.DoctorWorkStationActivityTest.page;
import static com.norrotro.app.wylmyisheng.ui.personal.activity.DoctorWorkStationActivityTest.workstation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.home.signature.activity.SignatureActivty;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.ChecklistTwoFragment;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.InspectionTwoFragment;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


/**
 * A new lab (or exam) order opens the item picker, the picked item is saved on the order,
 * and signing the order opens the signing screen; its answer reloads the orders.
 */
public class InspectionItemSelectActivityTest extends AppTestCase {


    /**
     * The same count as prescriptionLoads in the workstation test: logged docWorkstation requests
     * of type 3.
     */
    private static long workstationLoads() {
        return PlatformApiServer.requests().stream()
                .filter(r -> r.path.endsWith("docWorkstation") && "3".equals(r.params.get("type"))).count();
    }

    /** "新增" on the tab, the picker it opens, the picked item handed back; the order list. */
    private static RecyclerView orderWithPickedItem(DoctorWorkStationActivity station, String tab,
            Class<? extends Fragment> type, String shown, String picked) throws InterruptedException {
        RecyclerView orders = page(station, tab, type).findViewById(R.id.rv_list);
        // The existing order must be on screen before "新增" is tapped, so the page has loaded.
        waitFor(() -> assertNotNull(findText(laidOut(orders), shown)));
        click(station, "新增");
        InspectionItemSelectActivity picker = next();
        RecyclerView items = picker.findViewById(R.id.rv_list);
        waitFor(() -> assertNotNull(findText(laidOut(items), picked)));
        View row = findText(items, picked);
        while (row.getParent() != items) row = (View) row.getParent();
        tap(row);
        ShadowActivity result = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        // The picker's own start intent serves as the request, and its result code and data are
        // passed on unchanged.
        shadowOf(station).receiveResult(picker.getIntent(), result.getResultCode(), result.getResultIntent());
        // The workstation saves the picked item on receiving the result, and the toast confirms
        // the save.
        waitFor(() -> assertEquals("保存成功", ShadowToast.getTextOfLatestToast()));
        return orders;
    }

    /** The order's sign button: the signing screen opens; its answer reloads the orders. */
    private static Intent sign(DoctorWorkStationActivity station, RecyclerView orders) throws InterruptedException {
        tap(row(orders, 0).findViewById(R.id.tv_sign));
        Intent signing = nextIntent();
        assertEquals(SignatureActivty.class.getName(), signing.getComponent().getClassName());
        // Counted before the result, so the wait needs exactly one new load caused by it.
        long loads = workstationLoads();
        shadowOf(station).receiveResult(signing, Activity.RESULT_OK, null);
        waitFor(() -> assertEquals(loads + 1, workstationLoads()));
        return signing;
    }

    @Test
    public void labOrderGetsItsTestAndGoesToSigning() throws Exception {
        DoctorWorkStationActivity station = workstation();
        RecyclerView orders = orderWithPickedItem(station, "检验单", InspectionTwoFragment.class, "血常规", "尿常规");
        // The lab order is created with presType "3"; the exam test expects "2".
        assertEquals("3", lastRequest("addDocRecipes").params.get("presType"));
        PlatformApiServer.Request saved = lastRequest("addOrUpdateDocRecipesDtl");
        assertEquals("尿常规", saved.params.get("advicename"));
        assertEquals("PRES0031", saved.params.get("chufangId"));
        assertEquals("静脉血", saved.params.get("sample"));

        Intent signing = sign(station, orders);
        assertEquals("PRES0031", signing.getStringExtra("businessId"));
        // Besides the order id, the signing intent carries the order's code.
        assertEquals("JY20261217001", signing.getStringExtra("code"));
    }

    @Test
    public void examOrderGetsItsExaminationAndGoesToSigning() throws Exception {
        DoctorWorkStationActivity station = workstation();
        RecyclerView orders = orderWithPickedItem(station, "检查单", ChecklistTwoFragment.class, "胸部X线", "腹部B超");
        assertEquals("2", lastRequest("addDocRecipes").params.get("presType"));
        PlatformApiServer.Request saved = lastRequest("addOrUpdateDocRecipesDtl");
        assertEquals("腹部B超", saved.params.get("advicename"));
        assertEquals("PRES0041", saved.params.get("chufangId"));
        // The exam detail line also carries chufangType "2", matching the order's presType.
        assertEquals("2", saved.params.get("chufangType"));

        assertEquals("PRES0041", sign(station, orders).getStringExtra("businessId"));
    }
}
