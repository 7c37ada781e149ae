package com.norrotro.app.wylmyisheng.ui.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.PersonalTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.libbase.widget.CommonDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BusinessApplicationActivityTest extends PersonalTestCase {

    private RecyclerView open() throws Exception {
        BusinessApplicationActivity activity = Robolectric.buildActivity(BusinessApplicationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> assertEquals(3, list.getAdapter().getItemCount()));
        return list;
    }

    @Test
    public void listsTheBusinessesOfThePlatform() throws Exception {
        RecyclerView list = open();
        assertEquals("视频问诊", ((TextView) row(list, 1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("未申请", ((TextView) row(list, 1).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("已通过", ((TextView) row(list, 0).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void applyingChecksTheRuleThenSendsTheApplication() throws Exception {
        RecyclerView list = open();
        row(list, 1).findViewById(R.id.tv_application).performClick();
        waitFor(() -> assertTrue(ShadowDialog.getLatestDialog() instanceof CommonDialog));
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定申请开通视频问诊？", ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(() -> assertEquals("申请已提交", ShadowToast.getTextOfLatestToast()));
        assertEquals("b2", lastRequest("userApplyPlatBusi").params.get("businessId"));
        assertEquals("1", lastRequest("userApplyPlatBusi").params.get("applyType"));
    }

    @Test
    public void theRecordsListTheApplications() throws Exception {
        BusinessApplicationRecordActivity activity = Robolectric.buildActivity(BusinessApplicationRecordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> assertEquals(2, ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount()));
        // row 0 is the list's refresh header
        assertEquals("申请中", ((TextView) row(list, 2).findViewById(R.id.tv_status)).getText().toString());
    }
}
