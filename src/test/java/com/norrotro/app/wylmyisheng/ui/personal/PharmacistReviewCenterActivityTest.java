/*
 * Drives the pharmacist's review centre, reached from the Personal tab, through its three pages:
 * the prescription pool, the claimed list and the audited list. Each test gets a fresh activity
 * from reviewCentre. Then page clicks a tab by its title, finds that page's list by fragment class
 * name and waits until the list's inner adapter holds the expected number of rows. Actions are
 * checked by the parameters of the last request logged under each endpoint name. Signing is
 * followed from the file viewer to the signing screen, and its result is handed back to the
 * viewer.
 */
package com.norrotro.app.wylmyisheng.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.home.signature.SigningTest;
import com.norrotro.app.wylmyisheng.ui.home.signature.activity.SignatureActivty;
import com.norrotro.app.wylmyisheng.ui.home.signature.filedisplay.FileDisplayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The pharmacist claims prescriptions from the pool, audits the claimed ones and sees the audited ones. */
public class PharmacistReviewCenterActivityTest extends AppTestCase {

    private static PharmacistReviewCenterActivity reviewCentre() throws InterruptedException {
        // Granted before the home screen starts, so every screen opened later in the test finds
        // these permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        HomeActivity home = start(PHARMACIST);
        tab(home, R.id.rbPersonal, PersonalFragment.class);
        click(home, "处方审核");
        // The activity started by the tap on the review row is the one returned.
        return next();
    }

    /** The list of a page of the review centre, once it holds rows. */
    private static RecyclerView page(PharmacistReviewCenterActivity activity, String title, String page, int rows) throws InterruptedException {
        click(activity, title);
        RecyclerView list = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by simple class name, so the page string must equal the class
            // name exactly; if several match, the loop keeps the last one.
            if (f.getClass().getSimpleName().equals(page)) list = f.getView().findViewById(R.id.lRecyclerview);
        }
        assertNotNull(page, list);
        // An effectively final copy, because the lambda below cannot read list, which the loop
        // reassigns.
        RecyclerView shown = list;
        // The inner adapter is counted because the wrapping LRecyclerViewAdapter also holds the
        // refresh header, as the +1 in texts shows.
        waitFor(() -> assertEquals(rows, ((LRecyclerViewAdapter) shown.getAdapter()).getInnerAdapter().getItemCount()));
        return list;
    }

    /** Row i of a list, after the list's refresh header. */
    private static String texts(RecyclerView list, int i) {
        return texts(row(list, i + 1));
    }

    @Test
    public void claimsAPrescriptionFromThePool() throws Exception {
        PharmacistReviewCenterActivity activity = reviewCentre();
        // The pool must hold exactly one row before anything is claimed, so the drop to zero below
        // can only come from this claim.
        RecyclerView pool = page(activity, "处方池", "AuditorCenterFragmentOne", 1);
        assertTrue(texts(pool, 0).contains("CF20260303001\n") && texts(pool, 0).contains("患者姓名：王患者"));
        // Index 1 is the first data row, since index 0 is the refresh header.
        tap(row(pool, 1).findViewById(R.id.tv_get));
        waitFor(() -> assertEquals(0, ((LRecyclerViewAdapter) pool.getAdapter()).getInnerAdapter().getItemCount()));
        // The claim sends the prescription id together with the pharmacist's doctorId.
        assertEquals("pr3", lastRequest("receivepresc").params.get("presId"));
        assertEquals("d1021", lastRequest("receivepresc").params.get("doctorId"));
    }

    @Test
    public void approvesAClaimedPrescriptionBySigningAndSeesTheAudited() throws Exception {
        PharmacistReviewCenterActivity activity = reviewCentre();
        RecyclerView claimed = page(activity, "已领方", "AuditorCenterFragmentTwo", 1);
        assertTrue(texts(claimed, 0).contains("待审核") && texts(claimed, 0).contains("患者姓名：赵患者"));
        tap(row(claimed, 1).findViewById(R.id.tv_get));
        // On a claimed row, tv_get opens the file viewer instead of claiming.
        FileDisplayActivity viewer = next();
        // The viewer gets the full URL, made of Api.Wylm_SingaTrueServer and the file path, with
        // businessType "6" and the prescription id.
        assertEquals(Api.Wylm_SingaTrueServer + "files/prescription/rx4.pdf", viewer.getIntent().getStringExtra("fileUrl"));
        assertEquals("6", viewer.getIntent().getStringExtra("businessType"));
        assertEquals("pr4", viewer.getIntent().getStringExtra("businessId"));
        // The sign button is found by position, as the last child of the first view under the
        // content root, and its label is checked before tapping.
        ViewGroup page = (ViewGroup) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        Button signButton = (Button) page.getChildAt(page.getChildCount() - 1);
        assertEquals("签名", signButton.getText().toString());
        tap(signButton);
        // The request intent is kept so that the viewer's result can later be delivered for that
        // same request.
        Intent toSign = shadowOf(viewer).peekNextStartedActivityForResult().intent;
        SignatureActivty sign = next();
        SigningTest.signWith(sign, "123456");
        waitFor(() -> assertTrue(sign.isFinishing()));
        assertEquals("签名成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        assertNotNull(lastRequest("electronicSignatureNew"));
        // Handing RESULT_OK for the kept request back to the viewer makes it finish.
        shadowOf(viewer).receiveResult(toSign, Activity.RESULT_OK, null);
        assertTrue(viewer.isFinishing());

        // The audited page holds two rows: the first passed, the second rejected and of the
        // Chinese-medicine type.
        RecyclerView audited = page(activity, "已审方", "AuditorCenterFragmentThree", 2);
        assertTrue(texts(audited, 0).contains("审核通过") && texts(audited, 1).contains("审核未通过"));
        assertTrue(texts(audited, 1).contains("处方类型：中药处方"));
    }

    @Test
    public void rejectsWithAReasonOrReturnsToThePool() throws Exception {
        PharmacistReviewCenterActivity activity = reviewCentre();
        RecyclerView claimed = page(activity, "已领方", "AuditorCenterFragmentTwo", 1);
        tap(row(claimed, 1).findViewById(R.id.tv_refusal));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming before any reason is typed gives the prompt toast checked below.
        tap(dialog.findViewById(R.id.tv_confirm));
        assertEquals("请输入审核不通过的原因", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_refusal)).setText("用量过大");
        tap(dialog.findViewById(R.id.tv_confirm));
        // The rejection carries the typed reason as pharmRemark and the prescription id as
        // prescid, and the dialog is closed afterwards.
        waitFor(() -> assertNotNull(lastRequest("auditnopass")));
        assertEquals("用量过大", lastRequest("auditnopass").params.get("pharmRemark"));
        assertEquals("pr4", lastRequest("auditnopass").params.get("prescid"));
        assertFalse(dialog.isShowing());

        // The same claimed row is used for the rollback, which asks for confirmation in a second
        // dialog.
        tap(row(claimed, 1).findViewById(R.id.tv_rollback));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("是否将该处方回退到处方池？"));
        tap(confirm.findViewById(R.id.tv_dialog_confirm));
        waitFor(() -> assertNotNull(lastRequest("recipelFallback")));
        assertEquals("pr4", lastRequest("recipelFallback").params.get("prescid"));
        // The rollback carries the prescription id and the pharmacist's doctorId, like the claim.
        assertEquals("d1021", lastRequest("recipelFallback").params.get("doctorId"));
    }
}
