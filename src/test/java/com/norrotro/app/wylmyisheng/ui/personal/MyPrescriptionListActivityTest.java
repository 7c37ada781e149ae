/*
 * Signs in as the doctor the class comment describes, opens 我的处方 from the personal tab and follows
 * the rejected prescription p2. It shows the rejection reason in a dialog, then the recipe list
 * and the western-medicine edit screen, and its save opens the signing screen. Each step is
 * checked against the request it sends for p2.
 */
package com.norrotro.app.wylmyisheng.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.home.signature.activity.SignatureActivty;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A doctor (user type 2) reads why a prescription was rejected, opens it, saves it again and goes to sign it. */
public class MyPrescriptionListActivityTest extends AppTestCase {

    @Test
    public void reopensARejectedPrescriptionAndSavesItForSigning() throws Exception {
        HomeActivity home = start("13800000002");
        tab(home, R.id.rbPersonal, PersonalFragment.class);
        click(home, "我的处方");
        MyPrescriptionListActivity mine = next();
        RecyclerView list = mine.findViewById(R.id.lRecyclerview);
        // The inner adapter is counted because the LRecyclerView wrapper adds a header row, so the
        // two prescriptions sit at rows 1 and 2.
        waitFor(() -> assertEquals(2, ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount()));
        // row 0 is the list's refresh header
        assertTrue(texts(row(list, 1)).contains("待审核"));
        // The newline after the code keeps CF20260302001 from matching a longer code that starts
        // the same way.
        assertTrue(texts(row(list, 2)).contains("CF20260302001\n") && texts(row(list, 2)).contains("审核未通过"));
        tap(row(list, 2).findViewById(R.id.tv_prescriptionRollback));
        waitFor(() -> assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("驳回原因\n剂量超出常规用量，请修改后重新提交")));
        // The reason is fetched by prescription id, p2 for the rejected row.
        assertEquals("p2", lastRequest("seeReason").params.get("prescid"));

        tap(row(list, 2).findViewById(R.id.tv_goToSign));
        UpdateRecipeActivity recipes = next();
        RecyclerView sheets = recipes.findViewById(R.id.rv_recyclerview);
        waitFor(() -> assertEquals(1, sheets.getAdapter().getItemCount()));
        // Opening the recipe list sends addChuFangInfo for the same p2.
        assertEquals("p2", lastRequest("addChuFangInfo").params.get("prescId"));
        assertTrue(texts(row(sheets, 0)).contains("CF20260302001"));
        tap(row(sheets, 0));
        UpdateWestMedicineRecipeActivity west = next();
        waitFor(() -> assertTrue(texts(root(west)).contains("布洛芬缓释胶囊")));
        assertTrue(texts(root(west)).contains("修改西药处方"));
        // Opening the sheet sends no updateISChronicdiseas request.
        assertNull(lastRequest("updateISChronicdiseas"));

        tap(west.findViewById(R.id.tv_save));
        // Saving sends saveAllDocRecipes for p2 and starts the signing screen with the
        // prescription code and with p2 as businessId.
        Intent sign = nextIntent();
        assertEquals(SignatureActivty.class.getName(), sign.getComponent().getClassName());
        assertEquals("CF20260302001", sign.getStringExtra("code"));
        assertEquals("p2", sign.getStringExtra("businessId"));
        assertEquals("p2", lastRequest("saveAllDocRecipes").params.get("id"));
    }
}
