/*
 * Drives real-name verification from the Personal tab through to the request sent to the platform
 * server. The ID-card screen opens with the name already filled in. The scan path is refused and
 * then cancelled, and the ID number is typed by hand. The face check then runs on JPEG frames the
 * test writes to disk itself. Robolectric does not deliver activity results on its own, so
 * returnResult passes each result back by hand.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.home.signature.SigningTest;
import com.norrotro.app.wylmyisheng.ui.personal.PersonalFragment;
import com.norrotro.standin.api.PlatformApiServer;
import com.sensetime.liveness.motion.MotionLivenessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Real-name verification for e-signing: ID card, then the face check, then the sign server. */
public class RealNameTest extends AppTestCase {

    /** Hands the finished screen's result back to the screen that asked for it, as the system does. */
    private static void returnResult(Activity from, Activity to) {
        // peekNextStartedActivityForResult reads the intent `to` started for a result without
        // consuming it. receiveResult finds the request code by this same intent, so the
        // started-activity queue must still hold it at this point.
        Intent request = shadowOf(to).peekNextStartedActivityForResult().intent;
        // The code and data are whatever `from` passed to setResult. A screen that finishes
        // without setting one reports RESULT_CANCELED, which is how the refused scan below leads
        // to the cancel toast.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void verifiesMyRealNameWithTheFaceCheck() throws Exception {
        HomeActivity home = start(TYPE_ELEVEN);
        SigningTest.allow();
        tab(home, R.id.rbPersonal, PersonalFragment.class);
        click(home, "电子签名认证");
        VeriCardActivity card = next();
        // The name is prefilled from the signed-in account, so only the ID number has to be
        // entered later.
        assertEquals("李助理", ((EditText) card.findViewById(R.id.editname)).getText().toString());

        // the ID-card scan: its authorisation stays refused, so the scan screen closes without a result
        tap(card.findViewById(R.id.idzhengpaizhao));
        Activity scan = next();
        assertEquals("授权未通过", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());
        // The scan screen is already finishing with no result set, so the card screen receives a
        // cancel.
        returnResult(scan, card);
        assertEquals("扫描已取消", ShadowToast.getTextOfLatestToast());

        // typed by hand instead
        tap(card.findViewById(R.id.bianji2));
        ((EditText) card.findViewById(R.id.editcard)).setText("110101199001010022");
        click(card, "提交认证");
        Activity face = next();
        // The face screen reads frames from MotionLivenessActivity.RESULT_PATH once the liveness
        // screen returns. The four 40×40 JPEGs must be on disk before that result is delivered.
        File frames = new File(MotionLivenessActivity.RESULT_PATH);
        frames.mkdirs();
        for (int i = 0; i < 4; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(frames, "frame" + i + ".jpg"))) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        }
        click(face, "开始人脸验证");
        Activity liveness = next();
        returnResult(liveness, face);
        // The upload runs off the main thread, so the toast is polled rather than read straight
        // away.
        waitFor(() -> assertEquals("验证成功", ShadowToast.getTextOfLatestToast()));
        assertTrue(face.isFinishing() && card.isFinishing());
        PlatformApiServer.Request sent = lastRequest("wylm/visitor/realNameAuthentication");
        assertEquals("李助理", sent.params.get("realName"));
        assertEquals("110101199001010022", sent.params.get("idCard"));
        // selfImg holding more than 100 characters shows that one of the written frames reached
        // the request, not an empty field.
        assertTrue(sent.params.get("selfImg").length() > 100);
    }
}
