/*
 * Walks through the business application screen reached from the personal tab, and its record
 * list. The businesses helper waits until three rows exist. Row 0 is an approved business whose
 * button reads exit, and row 1 is one not yet applied for. Applying and exiting both go through a
 * CommonDialog confirmation and the same userApplyPlatBusi request, and the businessId sent tells
 * them apart. The exit test checks that a refusal from the server shows its message as a toast.
 */
package com.norrotro.app.wylmyisheng.ui.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.personal.PersonalFragment;
import com.norrotro.libbase.widget.CommonDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The doctor applies to open a platform business, then reads the application records. */
public class BusinessApplicationActivityTest extends AppTestCase {

    /**
     * Reads the text of one child view inside a given adapter row of the list.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) row(list, row).findViewById(id)).getText().toString();
    }

    private static BusinessApplicationActivity businesses() throws InterruptedException {
        HomeActivity home = start();
        tab(home, R.id.rbPersonal, PersonalFragment.class);
        click(home, "业务申请");
        BusinessApplicationActivity activity = next();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> assertEquals(3, list.getAdapter().getItemCount()));
        return activity;
    }

    @Test
    public void appliesForABusinessAndSeesTheRecords() throws Exception {
        BusinessApplicationActivity activity = businesses();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals("已通过", text(list, 0, R.id.tv_status));
        assertEquals("视频问诊", text(list, 1, R.id.tv_title));
        assertEquals("未申请", text(list, 1, R.id.tv_status));

        tap(row(list, 1).findViewById(R.id.tv_application));
        // The dialog's whole decor view is searched, because the prompt text names the business of
        // the tapped row, here the one in row 1.
        waitFor(() -> assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定申请开通视频问诊？")));
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_dialog_confirm));
        waitFor(() -> assertEquals("申请已提交", ShadowToast.getTextOfLatestToast()));
        assertEquals("b2", lastRequest("userApplyPlatBusi").params.get("businessId"));
        assertEquals("1", lastRequest("userApplyPlatBusi").params.get("applyType"));

        click(activity, "申请记录");
        BusinessApplicationRecordActivity records = next();
        RecyclerView recordList = records.findViewById(R.id.rv_list);
        // The records list is wrapped in an LRecyclerViewAdapter. The count of real items
        // therefore comes from its inner adapter, since the outer count also includes the refresh
        // header.
        waitFor(() -> assertEquals(2, ((LRecyclerViewAdapter) recordList.getAdapter()).getInnerAdapter().getItemCount()));
        // row 0 is the list's refresh header
        assertEquals("申请中", text(recordList, 2, R.id.tv_status));
    }

    @Test
    public void aRefusedExitShowsTheServerMessage() throws Exception {
        RecyclerView list = businesses().findViewById(R.id.rv_list);
        TextView quit = row(list, 0).findViewById(R.id.tv_application);
        assertEquals("退出", quit.getText().toString());
        tap(quit);
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定退出图文问诊？", ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        tap(dialog.findViewById(R.id.tv_dialog_confirm));
        waitFor(() -> assertEquals("该业务尚有未完成的问诊，暂不能退出", ShadowToast.getTextOfLatestToast()));
        // The refused exit still sent b1, the id of row 0. This shows the request was made and the
        // toast message came back from it.
        assertEquals("b1", lastRequest("userApplyPlatBusi").params.get("businessId"));
    }
}
