/*
 * Covers electronic signing from the medical-record list, from a finished consultation and from a
 * scanned PC code. It also covers the signature settings choice and the refusals for a wrong
 * password or another doctor's code. Every path reaches a document viewer, whose sign button opens
 * a pad activity, where a stroke, save, and a password dialog send the signature request. The
 * public static helpers expose these steps to other test classes: allow, signWith, signButton,
 * webView, signInViewer and showToCamera. showToCamera feeds a generated QR frame straight into
 * the capture fragment's preview callback.
 */
package com.norrotro.app.wylmyisheng.ui.home.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.account.SignatureVerificationMethodActivity;
import com.norrotro.app.wylmyisheng.ui.administration.AdministrationFragment;
import com.norrotro.app.wylmyisheng.ui.personal.PersonalFragment;
import com.norrotro.standin.api.PlatformApiServer;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shared signing step: pending documents, the viewer's sign button, the pad and the password. */
public class SigningTest extends AppTestCase {

    /** The user allows storage, phone and camera when the system asks (network state is granted at install). */
    public static void allow() {
        // Granting ahead of time means no permission prompt stops a scenario midway.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    /** On the signature screen: a stroke on the pad, save, the password, OK; the password dialog. */
    public static Dialog signWith(Activity pad, String password) {
        // Down, two moves and up at 0, 50, 100 and 150 ms draw one stroke; without a stroke the
        // save button stays disabled.
        View view = root(pad).findViewById(R.id.signature_pad);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 300, 120, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 300, 120, 0));
        tap(pad.findViewById(R.id.tv_save));
        // The dialog that save opens is the latest one, and it holds the password field and the OK
        // button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pwd)).setText(password);
        tap(dialog.findViewById(R.id.tv_ok));
        return dialog;
    }

    /** The viewer's sign button (its title also holds "签名"), or null when it is hidden. */
    public static View signButton(Activity viewer) {
        // Only a Button whose text equals the word exactly matches, so the title, which merely
        // contains it, is skipped.
        return findButton(root(viewer), "签名");
    }

    private static View findButton(View view, String text) {
        // A hidden view ends the search of its whole subtree, so a hidden button yields null.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The viewer's page. */
    public static android.webkit.WebView webView(View view) {
        // Depth-first; the first WebView found wins.
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.webkit.WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the viewer's sign step, signs with the password and waits for the answer. */
    public static Activity signInViewer(Activity viewer, String password) throws InterruptedException {
        tap(signButton(viewer));
        Activity pad = next();
        Dialog dialog = signWith(pad, password);
        // every answer of the sign server closes the password dialog
        waitFor(() -> assertFalse(dialog.isShowing()));
        return pad;
    }

    @Test
    public void signsAPendingMedicalRecord() throws Exception {
        HomeActivity home = start();
        allow();
        tap(home.findViewById(R.id.tv_signature));
        Activity records = next();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // The list is laid out so its rows are bound before their texts are read.
        waitFor(() -> assertTrue(texts(laidOut(list)).contains("张三")));
        // The list begins with its header and a count of 2.
        assertTrue(texts(list).startsWith("电子病历\n2\n"));
        tap(row(list, 1));
        Activity viewer = next();
        // The viewer loads the record's PDF from the server base URL plus its relative path.
        assertEquals(PlatformApiServer.url() + "files/record/CASE0001.pdf", shadowOf(webView(root(viewer))).getLastLoadedUrl());
        Activity pad = signInViewer(viewer, "123456");
        assertEquals("签名成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pad.isFinishing());
        // The signature request carries the record's object id, its code and the logged-in
        // doctor's id.
        PlatformApiServer.Request sent = lastRequest("wylm/doctor/electronicSignatureNew");
        assertEquals("CASE0001", sent.params.get("objId"));
        assertEquals("MZ202612170001", sent.params.get("code"));
        assertEquals("d1001", sent.params.get("doctorId"));
    }

    @Test
    public void choosesTheVerificationMethodInSignatureSettings() throws Exception {
        HomeActivity home = start();
        tab(home, R.id.rbPersonal, PersonalFragment.class);
        click(home, "签名设置");
        Activity settings = next();
        click(settings, "签名时校验方式");
        SignatureVerificationMethodActivity method = next();
        click(method, "短信验证");
        // The two verification choices are exclusive: choosing SMS leaves password unchecked.
        assertTrue(((RadioButton) method.findViewById(R.id.rb_smsValidation)).isChecked());
        assertFalse(((RadioButton) method.findViewById(R.id.rb_passwordValidation)).isChecked());
    }

    @Test
    public void signsTheNoteOfAFinishedConsultation() throws Exception {
        HomeActivity home = start();
        allow();
        tab(home, R.id.rbAdministration, AdministrationFragment.class);
        click(home, "已完成");
        waitFor(() -> assertNotNull(findText(root(home), "钱敏")));
        View row = findText(root(home), "钱敏");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        tap(row.findViewById(R.id.rtv_see));
        Activity viewer = next();
        // A viewer opened from a consultation first fetches the file to sign by the consultation's
        // businessId.
        assertEquals("c3004", lastRequest("by/doctorapp/findSignaTrueFile").params.get("businessId"));
        signInViewer(viewer, "123456");
        assertEquals("签名成功", ShadowToast.getTextOfLatestToast());
        assertEquals("HZ20261212001", lastRequest("wylm/doctor/electronicSignatureNew").params.get("code"));
    }

    /** A QR code of the PC client, as the camera's preview frame (NV21: its first plane is the grey image). */
    static void showToCamera(FragmentActivity scan, String text) throws Exception {
        CaptureFragment capture = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        // The opened camera supplies the preview size, so the QR code is drawn at exactly the
        // frame's dimensions.
        Camera camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        // An NV21 frame is width × height grey bytes followed by half as many chroma bytes, left
        // at zero: 640×480 gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            // A dark module becomes 0 and a light one 255, in row-major order, which fills only
            // the grey plane.
            for (int x = 0; x < size.width; x++) frame[y * size.width + x] = (byte) (qr.get(x, y) ? 0 : 255);
        }
        capture.onPreviewFrame(frame, camera);
        camera.release();
    }

    @Test
    public void scansAPcCodeAndSignsTheDocument() throws Exception {
        HomeActivity home = start();
        allow();
        tab(home, R.id.rbPersonal, PersonalFragment.class);
        click(home, "扫一扫");
        Activity signature = next();
        click(signature, "扫一扫");
        FragmentActivity scan = next();
        // The code names the logged-in doctor, so the scan screen closes and the viewer opens for
        // the encoded document.
        showToCamera(scan, "{\"doctorId\":\"d1001\",\"objId\":\"CASE0002\",\"objCode\":\"MZ202612170002\","
                + "\"objPath\":\"files/record/CASE0002.pdf\",\"objtype\":\"1\",\"objOther\":\"\"}");
        assertTrue(scan.isFinishing());
        Activity viewer = next();
        signInViewer(viewer, "123456");
        assertEquals("签名成功", ShadowToast.getTextOfLatestToast());
        assertEquals("CASE0002", lastRequest("wylm/doctor/electronicSignatureNew").params.get("objId"));
    }

    @Test
    public void refusedSigningAndForeignCodesShowTheAppsMessage() throws Exception {
        HomeActivity home = start();
        allow();
        tap(home.findViewById(R.id.ll_elPrescription));
        Activity records = next();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor(() -> assertTrue(texts(laidOut(list)).contains("王五")));
        tap(row(list, 1));
        tap(signButton(next()));
        Activity pad = next();
        // nothing drawn yet (or wiped): nothing to save
        assertFalse(pad.findViewById(R.id.tv_save).isEnabled());
        signWith(pad, "654321");
        // A wrong password is refused with the app's message, and the pad stays open for another
        // try.
        waitFor(() -> assertEquals("签名密码错误，请重新输入", ShadowToast.getTextOfLatestToast()));
        assertFalse(pad.isFinishing());
        tap(pad.findViewById(R.id.tv_clean));
        assertFalse(pad.findViewById(R.id.tv_save).isEnabled());

        // a code made for another doctor opens nothing
        tap(home.findViewById(R.id.iv_scan));
        FragmentActivity scan = next();
        showToCamera(scan, "{\"doctorId\":\"d2002\",\"objId\":\"CASE0002\",\"objCode\":\"MZ202612170002\","
                + "\"objPath\":\"files/record/CASE0002.pdf\",\"objtype\":\"1\",\"objOther\":\"\"}");
        // A code for a different doctor id gives a mismatch toast, and the scan screen closes
        // without opening a viewer.
        assertEquals("当前账号信息不匹配", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());
    }
}
