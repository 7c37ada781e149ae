/*
 * Checks the update flow twice. With the installed package info lowered to 0.9, the start shows
 * the update prompt, and the settings check finds 1.0, downloads it and opens the installer. With
 * the installed version left alone, no prompt appears and repeated checks report it is current.
 * shown finds a visible dialog of a type, and checkUpdates walks Personal tab, settings and 检查更新.
 * The last part checks that a check answered after its screen is destroyed reaches no RxJava
 * global error handler.
 */
package com.norrotro.app.wylmyisheng.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.provider.OpenableColumns;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.mine.activity.SettingActivity;
import com.norrotro.app.wylmyisheng.ui.personal.PersonalFragment;
import com.norrotro.app.wylmyisheng.view.UpdatedVersionDialog;

import androidx.test.platform.app.InstrumentationRegistry;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An older build is prompted to update at start, and the settings' check finds the new version, downloads it
 * from the server's path and opens the install screen on it.
 */
public class CheckUpdatesActivityTest extends AppTestCase {

    /**
     * The last matching dialog that is still showing wins, so a newer dialog of the same type is
     * returned; the test fails if none is found.
     */
    private static Dialog shown(Class<?> type) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) found = d;
        assertNotNull(type.getSimpleName() + " not shown", found);
        return found;
    }

    private static CheckUpdatesActivity checkUpdates(HomeActivity home) throws InterruptedException {
        // The gear icon is found in the Personal tab fragment's view; the 检查更新 row then opens
        // CheckUpdatesActivity.
        tap(tab(home, R.id.rbPersonal, PersonalFragment.class).getView().findViewById(R.id.iv_setting));
        SettingActivity settings = next();
        click(settings, "检查更新");
        return next();
    }

    @Test
    public void anOlderBuildIsPromptedAtStartAndFindsTheNewVersion() throws Exception {
        // The mutable package info is changed before start(), so the app reads versionCode 0 and
        // name 0.9 from its first screen on.
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        installed.versionCode = 0;
        installed.versionName = "0.9";
        HomeActivity home = start();
        // waitFor keeps calling shown, whose assertNotNull fails until the prompt appears.
        waitFor(() -> shown(UpdatedVersionDialog.class));
        Dialog prompt = shown(UpdatedVersionDialog.class);
        assertEquals("1.0更新", ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("处方列表加载更快\n2. 修复已知问题\n立即更新\n"));
        tap(prompt.findViewById(R.id.iv_close));

        CheckUpdatesActivity activity = checkUpdates(home);
        assertEquals("当前版本: v0.9", ((TextView) activity.findViewById(R.id.tv_currentVersion)).getText().toString());
        TextView latest = activity.findViewById(R.id.tv_latestVersion);
        waitFor(() -> assertEquals("发现新版本：1.0", latest.getText().toString()));
        assertTrue(texts(shown(Dialog.class).getWindow().getDecorView()).contains("更新下载"));
        // The installed versionCode 0 is sent as the versionCode parameter.
        assertEquals("0", lastRequest("docAppVersionUpdate").params.get("versionCode"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(shown(Dialog.class).getWindow().getDecorView(), "更新下载");
        // The install intent views a content Uri typed as a package archive; querying that Uri's
        // SIZE column shows the downloaded file has the length of the apk file on disk.
        Intent install = nextIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content", install.getData().getScheme());
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (Cursor apk = activity.getContentResolver().query(install.getData(), null, null, null, null)) {
            assertTrue(apk.moveToFirst());
            assertEquals(new File("standin-data/apk/doctor-1.0.apk").length(), apk.getLong(apk.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void theCurrentBuildIsNotPromptedAndIsUpToDate() throws Exception {
        HomeActivity home = start();
        CheckUpdatesActivity activity = checkUpdates(home);
        TextView latest = activity.findViewById(R.id.tv_latestVersion);
        waitFor(() -> assertEquals("已经是最新版本", latest.getText().toString()));
        // Every dialog shown so far is checked, so no update prompt may appear at any time for the
        // current build.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertTrue(!(d instanceof UpdatedVersionDialog));
        click(activity, "检查更新");
        waitFor(() -> assertTrue(texts(shown(Dialog.class).getWindow().getDecorView()).contains("您使用的版本已经是最新版本...")));

        // The doctor leaves while a check is on its way: its answer finds the screen gone and is dropped (an error
        // that reaches RxJava's handler ends the app on a phone).
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        // Errors reaching RxJava's global handler are collected here; the finally block resets the
        // handler so later tests get the default again.
        RxJavaPlugins.setErrorHandler(uncaught::add);
        try {
            click(activity, "检查更新");
            Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
            // Pause, stop and destroy are driven right after the check starts, so its answer
            // arrives after the activity is gone.
            instrumentation.callActivityOnPause(activity);
            instrumentation.callActivityOnStop(activity);
            instrumentation.callActivityOnDestroy(activity);
            // Twenty rounds of a 50 ms sleep and a main-looper idle, about 1 s, let the background
            // answer arrive and its callbacks run.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        // An empty list prints as []; any collected error would appear in the failure message.
        assertEquals("[]", uncaught.toString());
    }
}
