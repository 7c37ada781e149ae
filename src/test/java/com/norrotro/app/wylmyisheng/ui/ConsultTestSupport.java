package com.norrotro.app.wylmyisheng.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.http.common.NetConfig;
import com.norrotro.standin.api.PlatformApiServer;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Shared set-up of the consultation tests: the platform stand-in on the example data folder and
 * the example doctor logged in.
 */
public final class ConsultTestSupport {

    private ConsultTestSupport() {
    }

    /** Starts the stand-in once per run (the app reads its address once) and stores the doctor. */
    public static void loginDoctor() throws Exception {
        if (System.getProperty(NetConfig.PROPERTY_SERVER) == null) {
            int port = PlatformApiServer.start(new File("standin-data"));
            NetConfig.setServerRoot("http://localhost:" + port + "/");
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId("u1001");
        userInfo.setDoctorId("d1001");
        userInfo.setDoctorName("张医生");
        userInfo.setSessionId("session-d1001");
        userInfo.setKey("key-d1001");
        SaveUserInfoUtils.getInstance().setUserInfo(userInfo);
    }

    /** The first row of the list whose view {@code id} shows {@code text}, or null. */
    public static View rowWithText(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View v = row.findViewById(id);
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            // Advancing the clock lets the frame callbacks (layout passes) run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
