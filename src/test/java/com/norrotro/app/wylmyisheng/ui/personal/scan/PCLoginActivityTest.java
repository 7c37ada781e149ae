package com.norrotro.app.wylmyisheng.ui.personal.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norrotro.app.wylmyisheng.PersonalTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PCLoginActivityTest extends PersonalTestCase {

    private Intent scanned() {
        return new Intent(RuntimeEnvironment.getApplication(), PersonalTestCase.<Activity>screen("ui.personal.scan.PCLoginActivity")).putExtra("codeCachKey", "qr-42");
    }

    @Test
    public void confirmsTheWebLoginOfTheScannedCode() throws Exception {
        SPUtils.put(RuntimeEnvironment.getApplication(), "SESSIONID", "session-d1001");
        Activity activity = Robolectric.buildActivity(PersonalTestCase.<Activity>screen("ui.personal.scan.PCLoginActivity"), scanned()).setup().get();
        activity.findViewById(R.id.tv_login).performClick();
        waitFor(() -> assertTrue(activity.isFinishing()));
        assertEquals("PC端登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("qr-42", lastRequest("scavengingLogin").params.get("codeId"));
        assertEquals("session-d1001", lastRequest("scavengingLogin").params.get("sessionId"));
    }

    @Test
    public void withoutASessionTheUserLogsInFirst() {
        SPUtils.clear(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(PersonalTestCase.<Activity>screen("ui.personal.scan.PCLoginActivity"), scanned()).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.norrotro.app.wylmyisheng.ui.login.LoginActivity", next.getComponent().getClassName());
        assertEquals("qr-42", next.getStringExtra("codeCachKey"));
    }
}
