/*
 * Follows the prescription-pool flow from the Home screen through to signing. A prescription is
 * viewed read-only, then claimed so that it leaves the pool. The doctor's list then shows an
 * unsigned prescription, which is signed with a PIN on the pad screen. A second test opens an
 * already signed prescription straight into its PDF, with no sign button.
 */
package com.norrotro.app.wylmyisheng.ui.prescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.home.signature.SigningTest;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Claiming prescriptions from the pool, then signing mine. */
public class PrescriptionSigningTest extends AppTestCase {

    /** The list row that shows the text. */
    private static View rowWith(Activity activity, String text) {
        // The assertion names the missing text, so a failure shows which row was absent.
        View view = findText(root(activity), text);
        assertNotNull("no row with " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    @Test
    public void claimsAPrescriptionThenSignsMine() throws Exception {
        HomeActivity home = start();
        tap(home.findViewById(R.id.tv_pickUp));
        Activity pool = next();
        waitFor(() -> assertNotNull(findText(root(pool), "患者姓名：张三")));
        tap(rowWith(pool, "患者姓名：张三").findViewById(R.id.tv_details));
        Activity details = next();
        waitFor(() -> assertNotNull(findText(root(details), "布洛芬缓释胶囊")));
        assertTrue(texts(root(details)).contains("韩国医生："));
        // The pool's details page is read-only and offers no 确定 button.
        assertNull(findText(root(details), "确定"));
        // The details screen is closed by hand so the pool is back in front for the next tap.
        details.finish();

        tap(rowWith(pool, "患者姓名：张三").findViewById(R.id.tv_receive));
        waitFor(() -> assertEquals("领取成功", ShadowToast.getTextOfLatestToast()));
        // After the claim, only the claimed row leaves the pool and the others remain.
        assertNull(findText(root(pool), "患者姓名：张三"));
        assertNotNull(findText(root(pool), "患者姓名：李四"));
        PlatformApiServer.Request claim = lastRequest("by/docapp/medical/doctorReceive");
        assertEquals("WS0001", claim.params.get("id"));
        // signdocid is the signed-in doctor, not a value read from the row.
        assertEquals("d1001", claim.params.get("signdocid"));

        click(pool, "我的处方");
        Activity mine = next();
        waitFor(() -> assertNotNull(findText(root(mine), "患者姓名：王五")));
        // An unsigned row shows 否 and offers the signature button opened next.
        assertTrue(texts(rowWith(mine, "患者姓名：王五")).contains("是否签名： 否"));
        tap(rowWith(mine, "患者姓名：王五").findViewById(R.id.tv_signature));
        Activity sheet = next();
        waitFor(() -> assertNotNull(findText(root(sheet), "阿莫西林胶囊")));
        assertTrue(texts(root(sheet)).contains("姓名：王五"));
        click(sheet, "确定");
        Activity pad = next();
        // SigningTest.signWith enters the PIN on the pad screen, and the signing request follows.
        SigningTest.signWith(pad, "123456");
        waitFor(() -> assertEquals("签名成功", ShadowToast.getTextOfLatestToast()));
        PlatformApiServer.Request sent = lastRequest("wylm/doctor/electronicSignatureNew");
        assertEquals("SRMD0001", sent.params.get("objId"));
        assertEquals("CF202612170021", sent.params.get("code"));
        assertEquals("2", sent.params.get("type"));
    }

    @Test
    public void aSignedPrescriptionOpensItsSignedSheetWithoutSigning() throws Exception {
        HomeActivity home = start();
        tap(home.findViewById(R.id.tv_chufang));
        Activity mine = next();
        waitFor(() -> assertNotNull(findText(root(mine), "患者姓名：赵六")));
        assertTrue(texts(rowWith(mine, "患者姓名：赵六")).contains("是否签名： 是"));
        tap(rowWith(mine, "患者姓名：赵六"));
        Activity viewer = next();
        // A signed prescription loads its signed PDF from the server address instead of opening
        // the sign sheet.
        assertEquals(PlatformApiServer.url() + "files/pres/RMD0002-signed.pdf",
                shadowOf(SigningTest.webView(root(viewer))).getLastLoadedUrl());
        assertNull(SigningTest.signButton(viewer));
    }
}
