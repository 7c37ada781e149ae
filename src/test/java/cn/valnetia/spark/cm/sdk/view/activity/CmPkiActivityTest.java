/*
 * Drives the certificate screens end to end under Robolectric. scan encodes a PC request as a QR
 * code, feeds it to the scanner as a camera frame, and returns the screen the scanner opens; that
 * screen then signs or encrypts and posts to a test RA server's callback. enterPin answers the PIN
 * dialog, lastCallback reads the newest post, and listener captures service results. Each test
 * checks the posted values with the SDK's verify, decrypt and encrypt services or directly with
 * SM2. The static failure field is shared and must be cleared before a test reads it.
 */
package cn.valnetia.spark.cm.sdk.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.util.Base64;
import android.widget.EditText;

import cn.com.ixvolio.jcee.common.impl.key.ECDomainParametersHelper;
import cn.com.ixvolio.online.server.RaServer;
import cn.valnetia.spark.cm.sdk.R;
import cn.valnetia.spark.cm.sdk.business.CBSCertificateStore;
import cn.valnetia.spark.cm.sdk.business.service.DecryptionService;
import cn.valnetia.spark.cm.sdk.business.service.EncryptionService;
import cn.valnetia.spark.cm.sdk.business.service.VerifyService;
import cn.valnetia.spark.cm.sdk.common.DataProcessType;
import cn.valnetia.spark.cm.sdk.config.PkiDataType;
import cn.valnetia.spark.cm.sdk.data.entity.Certificate;
import cn.valnetia.spark.cm.sdk.data.response.DataProcessResponse;
import cn.valnetia.spark.cm.sdk.exception.CmSdkException;
import cn.valnetia.spark.cm.sdk.listener.ProcessListener;
import cn.valnetia.spark.cm.sdk.view.dialog.SingleInputDialog;
import cn.valnetia.spark.cm.sdk.zxing.ZXingView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.ui.home.signature.SigningTest;

import org.junit.Test;
import org.spongycastle.crypto.engines.SM2Engine;
import org.spongycastle.crypto.params.ECPrivateKeyParameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * PC requests signed and encrypted with the on-device certificate. The program starts (its consent starts the
 * SDK); nothing in it opens these screens, so the scan screen starts from its own intent.
 */
public class CmPkiActivityTest extends AppTestCase {
    /**
     * The user the scanner is started for and the certificates are issued to. PIN is the one the
     * issued keys open with.
     */
    private static final String USER = "u1001";
    private static final String PIN = "112233";

    /** The PC page's QR code, as one preview frame of the camera, filling 1/distance of it in the middle. */
    private static void showToCamera(ZXingView view, String text, ErrorCorrectionLevel level, int distance) throws Exception {
        Camera camera = Camera.open();
        // The frame's size comes from the camera's preview size, so the code drawn below always
        // fits that frame.
        Camera.Size size = camera.getParameters().getPreviewSize();
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        // distance shrinks the code. For example, with a 640x480 preview and distance 2, the code
        // is 320x240 and centred, so it starts 160 pixels from the left and 120 from the top.
        int width = size.width / distance;
        int height = size.height / distance;
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
        // Sized like an Android preview frame in the default NV21 layout, which is width*height
        // brightness bytes plus half as many colour bytes. Only the brightness bytes are written;
        // the rest stay 0.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Pixels outside the centred code are white (255). Inside it, a set module is
                // black (0), and an unset one is white.
                int codeX = x - (size.width - width) / 2;
                int codeY = y - (size.height - height) / 2;
                boolean dark = codeX >= 0 && codeX < width && codeY >= 0 && codeY < height && qr.get(codeX, codeY);
                frame[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        // The frame goes straight to the view's preview callback, as a camera would deliver it.
        view.onPreviewFrame(frame, camera);
        camera.release();
    }

    /** The PIN dialog comes up once the certificate lookup has answered. */
    private static void enterPin(String pin) throws InterruptedException {
        // The wait needs the newest dialog to be a SingleInputDialog that is showing, so another
        // dialog shown earlier does not end it.
        waitFor(() -> assertTrue(ShadowDialog.getLatestDialog() instanceof SingleInputDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_input)).setText(pin);
        // Tapping OK submits the typed PIN to whichever service opened the dialog.
        tap(dialog.findViewById(R.id.dialog_ok));
    }

    /** The form the app posted to the PC page's callback, decoded. */
    private static Map<String, String> lastCallback(boolean encoded) throws Exception {
        // Only the newest post is read. A test that needs it to be fresh compares
        // callbacks().size() before and after the action.
        String body = RaServer.callbacks().get(RaServer.callbacks().size() - 1);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            // Each pair is split at its first '=', so a value may itself contain '='. For example,
            // signature=ab== gives the key signature and the value ab==.
            int i = pair.indexOf('=');
            String value = pair.substring(i + 1);
            // When encoded is true, each value is URL-decoded as UTF-8; when it is false, the
            // value is kept exactly as posted. If a key repeats, the later pair wins.
            form.put(pair.substring(0, i), encoded ? URLDecoder.decode(value, "UTF-8") : value);
        }
        return form;
    }

    private static CmPkiActivity scan(String code) throws Exception {
        SigningTest.allow();
        // the beep (res/raw/beep.wav) plays for 300 ms: Robolectric's player knows no sound of its own
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // The intent carries USER as user_id, the same id the tests issue certificates to.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CmScanCodeActivity.class).putExtra("user_id", USER);
        CmScanCodeActivity scanner = Robolectric.buildActivity(CmScanCodeActivity.class, intent).setup().get();
        // ZXing's finder misses a few perfectly drawn codes (the callback's port changes the code, about one port in
        // a hundred): a code it can't find is held up again from twice as far at another error-correction level, as
        // a real camera would see it anew; that second look reads every port's code that the first one missed
        for (int distance = 1; distance <= 2; distance++) {
            // The loop ends as soon as the scanner finishes, so a code read on the first look is
            // never shown a second time.
            ErrorCorrectionLevel level = distance == 1 ? ErrorCorrectionLevel.L : ErrorCorrectionLevel.M;
            showToCamera(scanner.findViewById(R.id.zxingview), code, level, distance);
            // Each look gets up to 40 rounds of 50 ms, about two seconds, and each round runs the
            // main looper's queued work so the scanner's reaction can take effect.
            for (int i = 0; i < 40 && !scanner.isFinishing(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            if (scanner.isFinishing()) break;
        }
        // Fails if neither look was read. next() is expected to yield the screen the scanner
        // opened.
        assertTrue(scanner.isFinishing());
        return next();
    }

    @Test
    public void signsAPcRequestAndTheSignatureVerifies() throws Exception {
        start();
        String ra = RaServer.start(0);
        Certificate[] mine = RaServer.issue(USER, "张医生", PIN);
        // The request is JSON whose data field is itself a JSON string, hence the doubled
        // escaping. Action 1 here is the signing request, and callback points at the RA server's
        // address.
        CmPkiActivity pki = scan("{\"action\":1,\"operationType\":1,\"confirm\":true,\"callback\":\"" + ra + "/pc/callback\","
                + "\"data\":\"{\\\"type\\\":1,\\\"value\\\":\\\"处方CF202612170021\\\",\\\"description\\\":\\\"处方签名\\\"}\"}");
        String shown = texts(root(pki));
        assertTrue(shown, shown.contains("P1签名") && shown.contains("处方CF202612170021") && shown.contains("处方签名"));
        // The count is taken before signing, so the check afterwards proves that exactly one new
        // post arrived.
        int before = RaServer.callbacks().size();
        click(pki, "立即签名");
        enterPin(PIN);
        waitFor(() -> assertEquals("success", ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, RaServer.callbacks().size());

        Map<String, String> posted = lastCallback(true);
        DataProcessResponse[] verified = new DataProcessResponse[1];
        // The posted signature must verify (ret 0) against the posted certificate for the signed
        // text, and must fail (ret -1) for a text that differs only in its last digit.
        new VerifyService(DataProcessType.VERIFY_P1, USER, listener(verified))
                .verify("处方CF202612170021", posted.get("signature"), posted.get("certificate"));
        assertEquals(0, verified[0].getRet());
        new VerifyService(DataProcessType.VERIFY_P1, USER, listener(verified))
                .verify("处方CF202612170022", posted.get("signature"), posted.get("certificate"));
        assertEquals(-1, verified[0].getRet());

        // A P7 signature carries a certificate; it verifies against the doctor's certificate, not the one it carries
        String p7 = CBSCertificateStore.getInstance().signP7Text(mine[0], "处方CF202612170021", PIN).getResult();
        new VerifyService(DataProcessType.SIGNATURE_P7, USER, listener(verified)).verify("处方CF202612170021", p7, posted.get("certificate"));
        assertEquals(0, verified[0].getRet());
        // A second user's certificate, issued with the same PIN, signs the same text. Its P7
        // signature must still be refused against the first user's certificate.
        Certificate other = RaServer.issue("u1002", "李医生", PIN)[0];
        String othersP7 = CBSCertificateStore.getInstance().signP7Text(other, "处方CF202612170021", PIN).getResult();
        new VerifyService(DataProcessType.SIGNATURE_P7, USER, listener(verified)).verify("处方CF202612170021", othersP7, posted.get("certificate"));
        assertEquals(-1, verified[0].getRet());
    }

    @Test
    public void aPhoneBeforeAndroid6ScansTheCodeToo() throws Exception {
        start();
        // SDK_INT is changed through reflection and restored in finally, so later tests in the
        // same run see the real value even if the scan fails.
        int sdk = Build.VERSION.SDK_INT;
        // Android 5.1: the camera permission comes with the install, nothing is asked at run time
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            // This request carries no callback; only the screen's display of the value is checked.
            CmPkiActivity pki = scan("{\"action\":1,\"operationType\":1,\"confirm\":true,"
                    + "\"data\":\"{\\\"type\\\":1,\\\"value\\\":\\\"处方CF202612170031\\\"}\"}");
            String shown = texts(root(pki));
            assertTrue(shown, shown.contains("处方CF202612170031"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void encryptedDataDecryptsToWhatWentInAndAWrongPinIsRefused() throws Exception {
        start();
        String ra = RaServer.start(0);
        // Index 1 of the issued pair is used as the encryption certificate here, while the signing
        // test signs with index 0.
        Certificate enc = RaServer.issue(USER, "张医生", PIN)[1];
        CmPkiActivity pki = scan("{\"action\":3,\"operationType\":1,\"callback\":\"" + ra + "/pc/callback\","
                + "\"data\":\"{\\\"type\\\":1,\\\"value\\\":\\\"病历摘要：高血压二级\\\"}\"}");
        click(pki, "立即加密");
        waitFor(() -> assertEquals("success", ShadowToast.getTextOfLatestToast()));
        // The ciphertext comes back under the same signature key that signing posts, taken without
        // URL decoding.
        String cipher = lastCallback(false).get("signature");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DataProcessResponse[] opened = new DataProcessResponse[1];
        // failure is static and shared with every listener, so it is cleared before this test
        // relies on it.
        failure = null;
        new DecryptionService(host, USER, listener(opened)).decrypt(cipher, null);
        // A wrong PIN ends in doException, so the service's error message, not a result, is what
        // the test sees.
        enterPin("000000");
        assertEquals("PIN码错误", failure);
        // A fresh service is built for the second attempt, this time with the right PIN.
        new DecryptionService(host, USER, listener(opened)).decrypt(cipher, null);
        enterPin(PIN);
        assertEquals("病历摘要：高血压二级", opened[0].getResult());

        // Base64 of bytes that are no text: the very bytes are encrypted
        byte[] raw = {(byte) 0xFF, 0x00, (byte) 0x80, (byte) 0xC3, 0x28};
        DataProcessResponse[] sealed = new DataProcessResponse[1];
        new EncryptionService(host, USER, listener(sealed)).encrypt(Base64.encodeToString(raw, Base64.DEFAULT), PkiDataType.DATA_BYTE_ARRAY_BASE64_STRING, null);
        waitFor(() -> assertTrue(sealed[0] != null));
        assertEquals(0, sealed[0].getRet());
        SM2Engine sm2 = new SM2Engine();
        // Decrypts directly with SM2, using the private key opened with the PIN and bypassing
        // DecryptionService. This checks that the service's output is a plain SM2 block of the
        // original bytes.
        sm2.init(false, new ECPrivateKeyParameters(enc.getX509Certificate().getPrivateKey().open(PIN), ECDomainParametersHelper.getECDomainParameters()));
        byte[] cipherBytes = Base64.decode(sealed[0].getResult(), Base64.DEFAULT);
        assertArrayEquals(raw, sm2.processBlock(cipherBytes, 0, cipherBytes.length));
    }

    private static String failure;

    /**
     * Each listener writes into slot 0 of the array it was given, so a test can read the result
     * once the service has called back. Exceptions go to the shared failure field instead, and a
     * cancel is ignored.
     */
    private static ProcessListener<DataProcessResponse> listener(DataProcessResponse[] into) {
        return new ProcessListener<DataProcessResponse>() {
            @Override
            public void doFinish(DataProcessResponse result, String cert) {
                into[0] = result;
            }

            @Override
            public void doCancel() {
            }

            @Override
            public void doException(CmSdkException e) {
                failure = e.getMessage();
            }
        };
    }
}
