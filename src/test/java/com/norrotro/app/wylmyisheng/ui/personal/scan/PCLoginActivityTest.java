/*
 * Grants the needed permissions, opens the scanner from the Home tab, and feeds the scanner
 * fragment one camera frame holding a QR code. The scan screen then closes and PCLoginActivity
 * opens. Confirming it sends the code's key and the session to scavengingLogin.
 */
package com.norrotro.app.wylmyisheng.ui.personal.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.home.HomeFragent;
import com.norrotro.app.wylmyisheng.ui.home.signature.activity.SignatureScanActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The doctor scans the PC web client's QR code from the Home tab and confirms the PC login. */
public class PCLoginActivityTest extends AppTestCase {

    /** The camera sees a QR code of the text: one grey-scale (NV21 luminance) preview frame. */
    private static void showToCamera(CaptureFragment capture, String text) throws Exception {
        // NV21 keeps a full-size luminance plane followed by interleaved chroma at a quarter size
        // each. For 240 pixels that is 240×240 + 2×(120×120) = 86400 bytes, which is
        // size×size×3/2.
        int size = 240;
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] frame = new byte[size * size * 3 / 2];
        for (int y = 0; y < size; y++) {
            // Only the luminance plane is written: dark modules as 0 and light ones as 255. The
            // chroma bytes stay zero, and the decoder does not need them.
            for (int x = 0; x < size; x++) frame[y * size + x] = (byte) (qr.get(x, y) ? 0 : 255);
        }
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        // The preview size set here is the frame size the capture fragment reads from the camera,
        // so it must match the array.
        parameters.setPreviewSize(size, size);
        camera.setParameters(parameters);
        capture.onPreviewFrame(frame, camera);
    }

    @Test
    public void scansTheCodeAndConfirmsThePcLogin() throws Exception {
        // The permissions are granted before start, so the scanner can open the camera without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        HomeActivity home = start();
        tap(tab(home, R.id.rbSignature, HomeFragent.class).getView().findViewById(R.id.iv_scan));
        SignatureScanActivity scan = next();
        // The QR text is JSON whose codeCachKey value is what later travels as codeId.
        showToCamera((CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container), "{\"codeCachKey\":\"qr-42\"}");
        PCLoginActivity confirm = next();
        assertTrue(scan.isFinishing());
        click(confirm, "登录");
        waitFor(() -> assertTrue(confirm.isFinishing()));
        assertEquals("PC端登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("qr-42", lastRequest("scavengingLogin").params.get("codeId"));
        // sessionId is not part of the QR code; it belongs to the signed-in account.
        assertEquals("session-d1001", lastRequest("scavengingLogin").params.get("sessionId"));
    }
}
