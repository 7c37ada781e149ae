/*
 * Exercises the settings screen reached through the Personal tab's settings icon: the cache size
 * and its clearing, the privacy and service pages in the web screen with their file chooser and
 * camera permission, and logging out. Logout is checked in three ways. The test looks at what is
 * cleared locally, and at whether the loginOut and log-upload requests still go out when the IO
 * scheduler is held back until the screen is destroyed. It also checks that a newly registered
 * doctor does not inherit the previous doctor's outpatient-transfer option.
 */
package com.norrotro.app.wylmyisheng.ui.mine.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.home.HomeFragent;
import com.norrotro.app.wylmyisheng.ui.login.LoginActivity;
import com.norrotro.app.wylmyisheng.ui.personal.PersonalFragment;
import com.norrotro.app.wylmyisheng.ui.web.H5Activity;
import com.norrotro.app.wylmyisheng.util.FileSaveUserInfo;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.http.common.NetConfig;
import com.norrotro.standin.api.PlatformApiServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** Settings from the Personal tab: the legal pages, clearing the cache, logging out. */
public class SettingActivityTest extends AppTestCase {

    /**
     * Switches to the Personal tab, taps its settings icon and returns the activity started by
     * that tap.
     */
    private static SettingActivity settings(HomeActivity home) throws InterruptedException {
        tap(tab(home, R.id.rbPersonal, PersonalFragment.class).getView().findViewById(R.id.iv_setting));
        return next();
    }

    @Test
    public void readsTheLegalPagesAndClearsTheCache() throws Exception {
        HomeActivity home = start();
        // Writes a file into the cache directory before settings open, so the size label has a
        // known value: 3 × 1024 bytes reads as 3.00KB.
        try (FileOutputStream out = new FileOutputStream(new File(home.getCacheDir(), "pictures.tmp"))) {
            out.write(new byte[3 * 1024]);
        }
        SettingActivity activity = settings(home);
        TextView cache = activity.findViewById(R.id.tv_cacheSize);
        assertEquals("3.00KB", cache.getText().toString());
        click(activity, "清除缓存");
        // Clearing goes through a confirmation dialog. After confirming, the label reads 0K, a
        // different format from the non-empty size.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        assertEquals("0K", cache.getText().toString());

        click(activity, "隐私政策");
        H5Activity page = next();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tv_title_middle)).getText().toString());
        // Both page URLs are built on NetConfig's server URL, so the assertion follows whichever
        // server is configured.
        assertEquals(NetConfig.getServerUrl() + "h5/privacy", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        click(activity, "服务协议");
        page = next();
        assertEquals(NetConfig.getServerUrl() + "h5/noticeAlert", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        // The page's file input gets the picked image; only the app's own server gets the camera.
        WebChromeClient chrome = shadowOf((WebView) page.findViewById(R.id.webview)).getWebChromeClient();
        // A one-element array lets the lambda store the chooser's result, because a local captured
        // by a lambda must be effectively final.
        Uri[][] picked = new Uri[1][];
        // Only the callback is supplied; the WebView and the chooser parameters are passed as
        // null.
        chrome.onShowFileChooser(null, uris -> picked[0] = uris, null);
        // The chooser starts an activity for result. Returning RESULT_OK with a content URI to
        // that same intent completes the pick, and the callback must then hold exactly that one
        // URI.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertArrayEquals(new Uri[]{Uri.parse("content://media/1")}, picked[0]);
        // The page's own loaded URL is on the app's server, so the camera is granted. The outside
        // origin in the next line is denied.
        assertEquals("granted", askCamera(chrome, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl()));
        assertEquals("denied", askCamera(chrome, "https://ads.example.com/"));
    }

    /** How a web screen's chrome client answers a page at the given address that asks for the camera. */
    public static String askCamera(WebChromeClient chrome, String origin) {
        // Starts as unanswered, so a client that neither grants nor denies before returning yields
        // that value.
        String[] answer = {"unanswered"};
        chrome.onPermissionRequest(new PermissionRequest() {
            @Override public Uri getOrigin() { return Uri.parse(origin); }
            // Only video capture is requested, which is what a camera request asks for.
            @Override public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
            @Override public void grant(String[] resources) { answer[0] = "granted"; }
            @Override public void deny() { answer[0] = "denied"; }
        });
        // Read right after onPermissionRequest returns, so only an answer given during that call
        // counts.
        return answer[0];
    }

    @Test
    public void logsOutToTheLoginScreenWithTheSessionCleared() throws Exception {
        HomeActivity home = start();
        SettingActivity activity = settings(home);
        click(activity, "退出登录");
        // The logout confirmation is an AlertDialog, and its positive button confirms.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(next() instanceof LoginActivity);
        // Both the settings screen and the home screen must finish, so nothing of the logged-out
        // session is left open.
        assertTrue(activity.isFinishing() && home.isFinishing());
        // The session is cleared in three stores: the saved user info, the SESSIONID preference
        // and the MMKV userId.
        assertNull(SaveUserInfoUtils.getInstance().getUserInfo());
        assertEquals("", SPUtils.get(activity, "SESSIONID", ""));
        assertEquals("", MMKVUtil.getString(DocInfoConst.userId));
        // The loginOut request goes out later, so the test waits for it. Its params still carry
        // the session and user from before the logout.
        waitFor(() -> assertNotNull(lastRequest("loginOut")));
        assertEquals("session-d1001", lastRequest("loginOut").params.get("sessionId"));
        assertEquals("u1001", lastRequest("loginOut").params.get("userId"));
    }

    /** The network gets to the logout and the log upload only after the closed screen is gone: both still go out. */
    @Test
    public void theLogoutAndTheLogOutliveTheClosedScreen() throws Exception {
        HomeActivity home = start();
        // Saves one log line so the upload has content. The final assertion expects it back
        // without its trailing newline.
        FileSaveUserInfo.saveLog(home, "{\"business\":\"dmz_01\"}\n");
        SettingActivity activity = settings(home);
        // Records whatever loginOut and UploadLogs requests already exist, so that new ones are
        // recognised by identity rather than by content.
        PlatformApiServer.Request earlier = lastRequest("loginOut");
        PlatformApiServer.Request earlierLog = lastRequest("UploadLogs");
        // The single network thread is first blocked on the latch, for at most ten seconds. All
        // RxJava IO work is then routed to it, so the logout and upload requests queue behind the
        // block.
        CountDownLatch gone = new CountDownLatch(1);
        ExecutorService network = Executors.newSingleThreadExecutor();
        network.submit(() -> gone.await(10, TimeUnit.SECONDS));
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(network));
        try {
            click(activity, "退出登录");
            tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
            // The settings screen is paused, stopped and destroyed while the network is still
            // blocked, so the requests must survive the screen being gone.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
            // Releasing the latch lets the network thread run the queued requests.
            gone.countDown();
            // assertNotSame detects a new request object even if its params equal those of the
            // earlier one.
            waitFor(() -> assertNotSame(earlier, lastRequest("loginOut")));
            waitFor(() -> assertNotSame(earlierLog, lastRequest("UploadLogs")));
            assertEquals("{\"business\":\"dmz_01\"}", lastRequest("UploadLogs").params.get("data"));
        } finally {
            // Restores the default IO scheduler and stops the executor even when an assertion
            // fails, so later tests are not routed to this thread.
            RxJavaPlugins.setIoSchedulerHandler(null);
            network.shutdown();
        }
    }

    /** A doctor without the outpatient permission logs in after one with it: the move to outpatient is not offered. */
    @Test
    public void theNextDoctorDoesNotKeepTheLastOnesPermissions() throws Exception {
        // The first doctor logs in through start and then out again. The login screen that opens
        // is kept and reused for the second login.
        SettingActivity activity = settings(start());
        click(activity, "退出登录");
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Activity login = next();
        click(login, "注册账号");
        Activity register = next();
        ((EditText) register.findViewById(R.id.et_name)).setText("王医生");
        ((EditText) register.findViewById(R.id.et_phoneNum)).setText("13900000008");
        ((EditText) register.findViewById(R.id.et_verification_code)).setText("1234");
        ((EditText) register.findViewById(R.id.et_pwd)).setText("abc123");
        ((EditText) register.findViewById(R.id.et_pwd2)).setText("abc123");
        ((CheckBox) register.findViewById(R.id.agree_tip)).setChecked(true);
        // Registers a new doctor with phone 13900000008, matching passwords and the agreement box
        // ticked.
        tap(register.findViewById(R.id.tv_register));
        // The screen after registration is left through its 登录 entry. The fields are then filled
        // on the login screen kept from the logout.
        click(next(), "登录");
        ((EditText) login.findViewById(R.id.et_user_name)).setText("13900000008");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        tap(login.findViewById(R.id.tv_login));
        HomeActivity home = next();
        tab(home, R.id.rbSignature, HomeFragent.class);
        click(home, "图文咨询");
        FragmentActivity list = next();
        // The list has loaded once consultation ZX20261217001 appears, and only then is 回复 tapped.
        waitFor(() -> assertNotNull(findText(root(list), "ZX20261217001")));
        click(list, "回复");
        click(next(), "订单");
        Activity order = next();
        // The pay time fills in when the order detail has loaded, so the transfer button's
        // visibility is read only after that.
        waitFor(() -> assertEquals("2026-12-17 08:35:00", ((TextView) order.findViewById(R.id.tv_pay_time)).getText().toString()));
        // GONE for this doctor, meaning the first doctor's outpatient permission was not carried
        // over.
        assertEquals(View.GONE, order.findViewById(R.id.tv_transferOutpatientService).getVisibility());
    }
}
