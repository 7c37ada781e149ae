/*
 * Opens the doctor workstation for a visit from the Records tab's in-progress list and checks its
 * patient, case-record, Western and Chinese prescription pages. The static helpers are shared with
 * the other workstation tests. workstation opens the visit of a row and can put an
 * IntentIntegerType extra on the start intent. page clicks a tab title and returns the view of the
 * first fragment of the given type, and confirm checks and accepts the last dialog.
 * signPrescription follows a sign button to the signing screen and back. diagnosisLoads and
 * prescriptionLoads count docWorkstation requests of type 2 and type 3, so a test can wait for
 * exactly one more load.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.home.signature.activity.SignatureActivty;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.CaseFragment;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.ChineseMedicinePrescriptionFragment;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.PatientBasicInfoFragment;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.WesternMedicinePrescriptionFragment;
import com.norrotro.app.wylmyisheng.ui.records.RecordsFragment;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;


/**
 * The workstation of the visit in progress shows the patient and finishes the visit, keeps the case
 * record, and sends the Western and Chinese prescriptions to signing.
 */
public class DoctorWorkStationActivityTest extends AppTestCase {


    /** From the start: Records tab, page "in progress", the visit of 赵强 (TR0011), with the permissions granted. */
    static DoctorWorkStationActivity workstation() throws InterruptedException {
        return workstation(0);
    }

    /** The visit of the given row of the "in progress" page. */
    static DoctorWorkStationActivity workstation(int position) throws InterruptedException {
        return workstation(position, null);
    }

    /** The same, opened on the given page of its pager when one is named, as a caller may ask. */
    static DoctorWorkStationActivity workstation(int position, Integer page) throws InterruptedException {
        // The home screen is started first; the grants below go to its application.
        HomeActivity home = start();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        RecordsFragment records = tab(home, R.id.rbRecords, RecordsFragment.class);
        click(home, "正在就诊");
        // get(1) takes the second child fragment of RecordsFragment as the in-progress page, so
        // this depends on the order in which its pages are added.
        RecyclerView list = records.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        // Waiting for a known name means the list has loaded before a row is tapped by position.
        waitFor(() -> assertNotNull(findText(laidOut(list), "赵强")));
        tap(row(list, position));
        // The extra is added to the already started intent before next() is called; this lets a
        // test open the station on a given pager page with no tab tapped.
        if (page != null) shadowOf(home.getApplication()).peekNextStartedActivity().putExtra("IntentIntegerType", page.intValue());
        return next();
    }

    /** Opens a workstation tab by its title; the page's view. */
    static View page(DoctorWorkStationActivity station, String title, Class<? extends Fragment> type) {
        click(station, title);
        // The first fragment of the type in the manager's list wins; if the click shows none, the
        // error below names the title.
        for (Fragment f : station.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(title + " not shown");
    }

    /** Clicks the confirm button of the dialog shown last. */
    static void confirm(String message) {
        // Only the last dialog is looked at, so this must be called right after the action that
        // shows it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        tap(dialog.findViewById(R.id.tv_dialog_confirm));
    }

    @Test
    public void patientCardAndFinishingTheVisit() throws Exception {
        DoctorWorkStationActivity station = workstation();
        View patient = page(station, "患者", PatientBasicInfoFragment.class);
        // Waiting for the allergy text means the patient data is bound before the card text is
        // read.
        waitFor(() -> assertNotNull(findText(laidOut(patient), "青霉素过敏")));
        String card = texts(patient);
        // Name, sex and city lie on consecutive lines, as do the two history entries checked
        // below.
        assertTrue(card, card.contains("赵强\n男\n杭州市"));
        assertTrue(card, card.contains("订单号：MZ202612170011"));
        assertTrue(card, card.contains("高血压（5年）\n2型糖尿病"));

        tap(findText(patient, "完成看诊"));
        confirm("是否确认完成看诊？");
        waitFor(() -> assertTrue(station.isFinishing()));
        // Finishing the visit sends status "3" with the visit id, and the workstation closes.
        assertEquals("3", lastRequest("updateDoctorTreatrecordStatus").params.get("status"));
        assertEquals("TR0011", lastRequest("updateDoctorTreatrecordStatus").params.get("rid"));
    }

    @Test
    public void caseRecordIsCheckedSavedAndSentToSigning() throws Exception {
        DoctorWorkStationActivity station = workstation();
        View record = page(station, "病历", CaseFragment.class);
        EditText complaint = record.findViewById(R.id.et_complain);
        // Waiting for the loaded complaint means the record has arrived before the text is
        // changed.
        waitFor(() -> assertEquals("头痛、头晕3天", complaint.getText().toString()));
        // The visit's diagnoses come in beside the record, on their own request.
        waitFor(() -> assertNotNull(ReflectionHelpers.getField(FragmentManager.findFragment(record), "diagnosis")));

        // An empty complaint is refused on save with a toast, so the save is only sent once a
        // complaint is typed.
        complaint.setText("");
        tap(record.findViewById(R.id.tv_save));
        assertEquals("请输入主诉", ShadowToast.getTextOfLatestToast());
        complaint.setText("咳嗽两天");
        tap(record.findViewById(R.id.tv_save));
        waitFor(() -> assertEquals("修改成功", ShadowToast.getTextOfLatestToast()));
        assertEquals("咳嗽两天", lastRequest("addOrUpdateDocMzemr").params.get("chiefComplain"));
        assertEquals("TR0011", lastRequest("addOrUpdateDocMzemr").params.get("rid"));
        // The diagnoses go out joined by a comma, which is why the test waited for the diagnosis
        // field before saving.
        assertEquals("高血压病,眩晕病", lastRequest("addOrUpdateDocMzemr").params.get("diagnosis"));

        // Signing the record opens the signing screen for the case id and sends saveDocMzemrPDF
        // for the visit.
        tap(record.findViewById(R.id.tv_sign));
        Intent signing = nextIntent();
        assertEquals(SignatureActivty.class.getName(), signing.getComponent().getClassName());
        assertEquals("CASE0001", signing.getStringExtra("businessId"));
        assertEquals("TR0011", lastRequest("saveDocMzemrPDF").params.get("rid"));
    }

    @Test
    public void aVisitWithNothingSavedYetOpensItsCaseRecord() throws Exception {
        // 陈静's visit (TR0012): the workstation's answers hold no value, the diagnoses included.
        DoctorWorkStationActivity station = workstation(1);
        List<Throwable> crashes = new ArrayList<>();  // what would stop the app on a phone
        Thread.UncaughtExceptionHandler printing = Thread.currentThread().getUncaughtExceptionHandler();
        // Uncaught exceptions on the test thread are collected instead of reported, so a crash in
        // a callback turns into the failing assertion below.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        View record;
        try {
            // The count taken before the tab opens lets the wait tell the new diagnosis load from
            // earlier ones.
            long asked = diagnosisLoads();
            record = page(station, "病历", CaseFragment.class);
            waitFor(() -> assertTrue(diagnosisLoads() > asked));
            Thread.sleep(500);  // the answer, posted to the main looper
            // Idling the main looper runs the posted answer on this thread, while the collecting
            // handler is still installed.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restored even when the wait fails, so later tests report exceptions as usual.
            Thread.currentThread().setUncaughtExceptionHandler(printing);
        }
        // An empty list prints as [], so any collected exception fails this comparison and shows
        // up in its message.
        assertEquals("[]", crashes.toString());
        assertEquals("", ((EditText) record.findViewById(R.id.et_complain)).getText().toString());
    }

    @Test
    public void aStationOpenedOnTheWesternPageOffersANewPrescriptionAtOnce() throws Exception {
        DoctorWorkStationActivity station = workstation(0, 2);
        root(station);  // the pager lays out its pages, on page 2 from the start, with no tab tapped
        // Taken from the manager's list instead of through page, since page would click a tab
        // title, which this test must avoid.
        View west = station.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WesternMedicinePrescriptionFragment).findFirst().get().getView();
        waitFor(() -> assertNotNull(findText(laidOut(west.findViewById(R.id.rv_list)), "苯磺酸氨氯地平片")));
        click(station, "新增处方");
        // "新增处方" opens the template picker straight away, with no other step first.
        assertEquals(PrescriptionTemplateActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    /** The prescription's sign button, its confirmation: the signing screen; its answer reloads the prescriptions. */
    static Intent signPrescription(DoctorWorkStationActivity station, View prescription) throws InterruptedException {
        tap(prescription.findViewById(R.id.tv_sign));
        confirm("处方签名后无法修改，请您再次确认处方用法、用量及药品总量。");
        Intent signing = nextIntent();
        assertEquals(SignatureActivty.class.getName(), signing.getComponent().getClassName());
        assertEquals("2", signing.getStringExtra("businessType"));
        // Counted before the result is delivered, so the wait below needs exactly one new type 3
        // load, the one caused by that result.
        long loads = prescriptionLoads();
        // The signing result is handed to the workstation directly, without running the signing
        // screen.
        shadowOf(station).receiveResult(signing, Activity.RESULT_OK, null);
        waitFor(() -> assertEquals(loads + 1, prescriptionLoads()));
        return signing;
    }

    /**
     * Counts every logged docWorkstation request of type 2; callers compare counts taken before
     * and after an action.
     */
    static long diagnosisLoads() {
        return PlatformApiServer.requests().stream()
                .filter(r -> r.path.endsWith("docWorkstation") && "2".equals(r.params.get("type"))).count();
    }

    /**
     * The same count for type 3, the load that refreshes the prescriptions.
     */
    static long prescriptionLoads() {
        return PlatformApiServer.requests().stream()
                .filter(r -> r.path.endsWith("docWorkstation") && "3".equals(r.params.get("type"))).count();
    }

    @Test
    public void westernPrescriptionIsMarkedChronicSignedAndReloaded() throws Exception {
        DoctorWorkStationActivity station = workstation();
        RecyclerView list = page(station, "西药处方", WesternMedicinePrescriptionFragment.class).findViewById(R.id.rv_list);
        waitFor(() -> assertNotNull(findText(laidOut(list), "苯磺酸氨氯地平片")));
        assertTrue(texts(list).contains("口服"));

        // Ticking rb_check on the first row marks it as chronic, which is sent as isChronicdiseas
        // "1" with the prescription id.
        tap(row(list, 0).findViewById(R.id.rb_check));
        waitFor(() -> assertNotNull(lastRequest("updateISChronicdiseas")));
        assertEquals("1", lastRequest("updateISChronicdiseas").params.get("isChronicdiseas"));
        assertEquals("PRES0001", lastRequest("updateISChronicdiseas").params.get("id"));

        Intent signing = signPrescription(station, row(list, 0));
        assertEquals("PRES0001", signing.getStringExtra("businessId"));
        // Signing also sends saveAllDocRecipes for the same prescription.
        assertEquals("PRES0001", lastRequest("saveAllDocRecipes").params.get("id"));
    }

    @Test
    public void chineseDosesAreSavedAndThePrescriptionSigned() throws Exception {
        DoctorWorkStationActivity station = workstation();
        RecyclerView list = page(station, "中药处方", ChineseMedicinePrescriptionFragment.class).findViewById(R.id.rv_list);
        waitFor(() -> assertNotNull(findText(laidOut(list), "钩藤")));
        assertNotNull(findText(list, "天麻"));

        EditText doses = row(list, 0).findViewById(R.id.tv_totalName);
        // The dose is saved when the field loses focus, so focus is taken, the text set and focus
        // cleared, in that order.
        doses.requestFocus();
        doses.setText("14");
        doses.clearFocus();
        waitFor(() -> assertEquals("修改成功", ShadowToast.getTextOfLatestToast()));
        PlatformApiServer.Request saved = lastRequest("updateChineseDocRecipes");
        assertEquals("PRES0002", saved.params.get("chufangId"));
        // The dose is sent as a decimal string, so the typed 14 goes out as "14.0".
        assertEquals("14.0", saved.params.get("dose"));

        assertEquals("PRES0002", signPrescription(station, row(list, 0)).getStringExtra("businessId"));
    }
}
