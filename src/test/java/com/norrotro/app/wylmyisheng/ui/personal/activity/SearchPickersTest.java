/*
 * Covers the three search pickers on the Western prescription tab of a visit opened by
 * DoctorWorkStationActivityTest.workstation(). Each picker is a separate activity that finishes
 * itself once a row is tapped. pick then hands its result to the asking screen, because
 * Robolectric does not deliver results. The checks read the last request for each platform
 * endpoint, so every assertion depends on the order of the taps before it. The diagnosis flow
 * opens two screens in a row: the add form, then the search on top of it.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import static com.norrotro.app.wylmyisheng.ui.personal.activity.DoctorWorkStationActivityTest.page;
import static com.norrotro.app.wylmyisheng.ui.personal.activity.DoctorWorkStationActivityTest.workstation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.WesternMedicinePrescriptionFragment;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * The diagnosis, drug and route searches of the Western prescription list what the platform finds,
 * and the picked row is saved on the visit.
 */
public class SearchPickersTest extends AppTestCase {


    /** The Western tab of the visit in progress, once its prescription and diagnoses are shown. */
    private static View western(DoctorWorkStationActivity station) throws InterruptedException {
        // Waiting for both a drug line and a diagnosis means later lookups in this view do not
        // race the tab's two separate loads.
        View west = page(station, "西药处方", WesternMedicinePrescriptionFragment.class);
        waitFor(() -> assertNotNull(findText(laidOut(west), "苯磺酸氨氯地平片")));
        waitFor(() -> assertNotNull(findText(laidOut(west), "高血压病")));
        return west;
    }

    /** Clicks the row of a picker's list holding the text. */
    private static void tapRow(Activity picker, int listId, String text) throws InterruptedException {
        RecyclerView list = picker.findViewById(listId);
        waitFor(() -> assertNotNull(findText(laidOut(list), text)));
        // The climb stops at the direct child of the list, which is the row view the adapter
        // listens on. A tap on the inner text view alone may not reach that listener.
        View row = findText(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        tap(row);
    }

    /** Clicks the row of a picker's list holding the text; hands the picker's answer to the screen that asked. */
    private static void pick(Activity picker, int listId, String text, Activity asker) throws InterruptedException {
        tapRow(picker, listId, text);
        // The picker finishes itself on selection, so the test waits for that before reading the
        // result code and data it set.
        waitFor(() -> assertTrue(picker.isFinishing()));
        ShadowActivity answer = shadowOf(picker);
        // picker.getIntent() serves as the request that receiveResult matches against what `asker`
        // started for a result. A picker opened any other way would not match.
        shadowOf(asker).receiveResult(picker.getIntent(), answer.getResultCode(), answer.getResultIntent());
    }

    /** Taps 添加诊断 on the western tab's diagnosis list. */
    private static void addDiagnosis(DoctorWorkStationActivity station) throws InterruptedException {
        View west = western(station);
        // The 添加诊断 label sits inside a tile, so the loop climbs to the nearest clickable ancestor.
        View tile = findText(west.findViewById(R.id.rv_diagnosisList), "添加诊断");
        while (!tile.isClickable()) tile = (View) tile.getParent();
        tap(tile);
    }

    /**
     * The prescriptions are nested lists: each row of the outer rv_list holds an inner rv_list of
     * drug lines. Both levels are laid out before row 0 is taken, because an unmeasured
     * RecyclerView has no child views.
     */
    private static View firstDrugLine(View west) {
        RecyclerView prescriptions = laidOut(west).findViewById(R.id.rv_list);
        return row(laidOut(row(prescriptions, 0)).findViewById(R.id.rv_list), 0);
    }

    @Test
    public void aSearchedDiagnosisIsAddedToTheVisit() throws Exception {
        DoctorWorkStationActivity station = workstation();
        addDiagnosis(station);
        AddDiagnoseInfoActivity add = next();
        // AddDiagnoseInfoActivity opens the search screen on top of itself, so two screens are
        // taken in order.
        DiagnoseSearchActivity search = next();

        // Saving before any pick checks the empty-name guard; no diagnosis is chosen yet.
        tap(add.findViewById(R.id.tv_save));
        assertEquals("请输入诊断名称", ShadowToast.getTextOfLatestToast());

        pick(search, R.id.lRecyclerview, "2型糖尿病", add);
        assertNotNull(findText(root(add), "2型糖尿病"));
        tap(add.findViewById(R.id.tv_save));
        waitFor(() -> assertTrue(add.isFinishing()));
        PlatformApiServer.Request saved = lastRequest("addDocDiagnose");
        assertEquals("2型糖尿病", saved.params.get("diagName"));
        // TR0011 is the visit the workstation was opened on, so the diagnosis is tied to that
        // visit.
        assertEquals("TR0011", saved.params.get("rid"));
    }

    @Test
    public void aDiagnosisSearchAnsweredWithoutAValueTellsTheDoctor() throws Exception {
        DoctorWorkStationActivity station = workstation();
        addDiagnosis(station);
        next();
        DiagnoseSearchActivity search = next();
        // Waiting for the initial list first ensures the toast below comes from the typed search,
        // not from the first load.
        waitFor(() -> assertNotNull(findText(laidOut(search.findViewById(R.id.lRecyclerview)), "头痛")));

        ((EditText) search.findViewById(R.id.et_keyword)).setText("头晕");
        waitFor(() -> assertEquals("未找到相关诊断", ShadowToast.getTextOfLatestToast()));
        assertEquals("头晕", lastRequest("getDiagnoseList").params.get("ourname"));
    }

    @Test
    public void aSearchedDrugAndRouteAreSavedOnTheLine() throws Exception {
        DoctorWorkStationActivity station = workstation();
        View west = western(station);

        tap(firstDrugLine(west).findViewById(R.id.tv_drugName));
        Activity drugs = next();
        // Only tapRow is used here, not pick, because a restricted drug raises a dialog and the
        // picker must stay open.
        tapRow(drugs, R.id.lRecyclerview, "盐酸吗啡片");
        waitFor(() -> assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("该药品属于毒麻类、精神类、放射性、特殊药品，不允许开具。")));
        assertFalse(drugs.isFinishing());
        assertEquals("盐酸吗啡片", lastRequest("chackDrugsIsDuMa").params.get("drugName"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道了");
        // The drug is already on this prescription, so picking it gives a toast and changes
        // nothing.
        pick(drugs, R.id.lRecyclerview, "苯磺酸氨氯地平片", station);
        assertEquals("该处方已添加此药品", ShadowToast.getTextOfLatestToast());

        tap(firstDrugLine(west).findViewById(R.id.tv_drugName));
        // A new picker opens from the same line; picking a different drug updates that line in
        // place.
        pick(next(), R.id.lRecyclerview, "阿莫西林胶囊", station);
        waitFor(() -> assertEquals("修改成功", ShadowToast.getTextOfLatestToast()));
        assertEquals("阿莫西林胶囊", lastRequest("addOrUpdateDocRecipesDtl").params.get("advicename"));
        assertEquals("WM001", lastRequest("addOrUpdateDocRecipesDtl").params.get("wmId"));

        tap(firstDrugLine(west).findViewById(R.id.tv_usageName));
        pick(next(), R.id.lRecyclerview, "外用", station);
        waitFor(() -> assertEquals("US003", lastRequest("addOrUpdateDocRecipesDtl").params.get("druguseroad")));
        // The route update resends the line with the drug chosen earlier, so both fields end up in
        // one request.
        assertEquals("阿莫西林胶囊", lastRequest("addOrUpdateDocRecipesDtl").params.get("advicename"));
    }
}
