/*
 * Exercises the four pages of the Records tab (waiting, in progress, done, missed). Each page is a
 * child fragment chosen by its position in the tab's child fragment manager. Every action goes
 * through a confirmation dialog or a row button, and the tests then check the last request sent to
 * each status endpoint. A status change confirmed on the waiting page also opens
 * DoctorWorkStationActivity for that visit.
 */
package com.norrotro.app.wylmyisheng.ui.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.home.signature.filedisplay.FileDisplayActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.DoctorWorkStationActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.ModifyMedicalRecordsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Records tab's pages list the visits; receiving a waiting patient opens the workstation, a
 * patient in the room can be passed; a finished visit opens its signed record or the case editor; a missed one
 * goes back to the queue.
 */
public class RecordsQueueTest extends AppTestCase {

    /** Opens a page of the Records tab by its title; its list once it shows the given patient. */
    static RecyclerView page(HomeActivity home, String title, int index, String patient) throws InterruptedException {
        RecordsFragment records = tab(home, R.id.rbRecords, RecordsFragment.class);
        click(home, title);
        // index is the child fragment's position, so it must match the title clicked. The page's
        // fragment must also already exist, which the click above ensures.
        RecyclerView list = records.getChildFragmentManager().getFragments().get(index).getView()
                .findViewById(R.id.recyclerView);
        // Laying out the list first means its rows exist before the patient's name is looked for.
        waitFor(() -> assertNotNull(findText(laidOut(list), patient)));
        return list;
    }

    /** Presses the button of a list row by its label. */
    private static void press(RecyclerView list, int position, String label) {
        // The label is looked for only inside the given row, so the same button label elsewhere in
        // the list is never tapped.
        TextView button = findText(row(list, position), label);
        assertNotNull("no \"" + label + "\" in row " + position, button);
        tap(button);
    }

    @Test
    public void receivingAReturningPatientStartsTheVisit() throws Exception {
        HomeActivity home = start();
        RecyclerView waiting = page(home, "等待就诊", 0, "张伟");
        // texts joins fields with line breaks, so this checks an order number and a patient name
        // sitting in adjacent fields.
        assertTrue(texts(waiting).contains("MZ202612170003\n王芳"));

        press(waiting, 0, "接诊");
        // Receiving a patient first asks whether this is a returning patient; no request is sent
        // before confirmation.
        Dialog returning = ShadowDialog.getLatestDialog();
        assertEquals("请确认该患者是否为复诊患者？", texts(returning.findViewById(R.id.tv_dialog_message)).trim());
        tap(returning.findViewById(R.id.tv_dialog_confirm));
        waitFor(() -> assertEquals("开启成功", ShadowToast.getTextOfLatestToast()));
        assertEquals("TR0001", lastRequest("updateDocTreatByRId").params.get("rid"));
        // Confirming sends two requests: one for the visit's doctor and one setting the status to
        // 1.
        assertEquals("1", lastRequest("updateDoctorTreatrecordStatus").params.get("status"));
        DoctorWorkStationActivity station = next();
        assertEquals("TR0001", station.getIntent().getStringExtra("rid"));
    }

    @Test
    public void aYoungChildIsFlaggedBeforeTheVisit() throws Exception {
        HomeActivity home = start();
        RecyclerView waiting = page(home, "等待就诊", 0, "李娜");
        press(waiting, 1, "接诊");
        Dialog child = ShadowDialog.getLatestDialog();
        // A young child raises a different message before the visit opens.
        assertEquals("该患者为（低龄）儿童", texts(child.findViewById(R.id.tv_dialog_message)).trim());
        tap(child.findViewById(R.id.tv_dialog_confirm));
        assertEquals(DoctorWorkStationActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertEquals("TR0002", lastRequest("updateDoctorTreatrecordStatus").params.get("rid"));
    }

    @Test
    public void aPatientInTheRoomCanBePassed() throws Exception {
        HomeActivity home = start();
        RecyclerView inProgress = page(home, "正在就诊", 1, "陈静");
        press(inProgress, 1, "过号");
        Dialog passing = ShadowDialog.getLatestDialog();
        assertEquals("是否确认将患者过号？", texts(passing.findViewById(R.id.tv_dialog_message)).trim());
        tap(passing.findViewById(R.id.tv_dialog_confirm));
        waitFor(() -> assertEquals("操作成功", ShadowToast.getTextOfLatestToast()));
        assertEquals("TR0012", lastRequest("updateDoctorTreatrecordStatus").params.get("rid"));
        // Passing sets the status to -1, unlike the 1 used when receiving.
        assertEquals("-1", lastRequest("updateDoctorTreatrecordStatus").params.get("status"));
    }

    @Test
    public void finishedVisitsOpenTheSignedRecordOrTheCaseEditor() throws Exception {
        HomeActivity home = start();
        RecyclerView done = page(home, "已就诊", 2, "刘洋");
        assertNotNull(findText(done, "孙丽"));

        press(done, 0, "电子病历");
        Intent viewer = nextIntent();
        assertEquals(FileDisplayActivity.class.getName(), viewer.getComponent().getClassName());
        // The record viewer gets the signed PDF's address, which is checked by its ending since
        // the host may vary.
        assertTrue(viewer.getStringExtra("fileUrl").endsWith("files/record/CASE0021-signed.pdf"));
        assertEquals("MZ202612170021", lastRequest("downLoadCompleteTreattrcord").params.get("code"));

        press(done, 1, "修改病历");
        ModifyMedicalRecordsActivity modify = next();
        EditText complain = modify.findViewById(R.id.et_complain);
        // The editor fills its fields from the server, so the wait ensures the text is there
        // before it is replaced.
        waitFor(() -> assertEquals("咳嗽1周", complain.getText().toString()));
        assertEquals("1周前受凉后咳嗽，少痰。", texts(modify.findViewById(R.id.et_case_history)).trim());
        complain.setText("复诊：头痛缓解");
        click(modify, "保存");
        waitFor(() -> assertEquals("修改成功", ShadowToast.getTextOfLatestToast()));
        assertEquals("CASE0022", lastRequest("addOrUpdateDocMzemr").params.get("id"));
        assertEquals("TR0022", lastRequest("addOrUpdateDocMzemr").params.get("rid"));
        // The save sends the record id, the visit id and the edited complaint together.
        assertEquals("复诊：头痛缓解", lastRequest("addOrUpdateDocMzemr").params.get("chiefComplain"));

        RecyclerView missed = page(home, "已过号", 3, "周杰");
        // The missed page holds exactly one visit, so row 0 is that patient.
        assertEquals(1, missed.getAdapter().getItemCount());
        press(missed, 0, "返回候诊");
        waitFor(() -> assertEquals("该订单号已返回等待就诊", ShadowToast.getTextOfLatestToast()));
        assertEquals("TR0031", lastRequest("updateDocTreatOrStatus").params.get("rid"));
    }
}
