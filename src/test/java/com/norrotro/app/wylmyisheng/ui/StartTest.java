/*
 * Drives the program's start through Robolectric. welcome() builds the welcome screen, taps the
 * consent dialog's confirm when asked to, and returns the intent it started. login() fills and
 * submits a fresh login form, and home() chains both with next() to reach the home screen. The
 * tests check the first-install flag, routing to login or home, the login messages, and which home
 * tabs each account type sees.
 */
package com.norrotro.app.wylmyisheng.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.login.LoginActivity;
import com.norrotro.app.wylmyisheng.ui.personal.PersonalFragment;
import com.norrotro.app.wylmyisheng.ui.records.RecordsFragment;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.http.common.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start as MyApplication and the manifest join it: welcome and consent, login, the home tabs.
 */
public class StartTest extends AppTestCase {

    /** With -Dshow, prints the texts a screen (or dialog) holds: the README's start command. */
    private static void show(String title, View root) {
        // Prints only when the show system property is set, so normal runs stay quiet; texts()
        // gives one shown text per line.
        if (System.getProperty("show") != null) System.out.print("== " + title + "\n" + texts(root));
    }

    /** Welcome, consent once, and the screen it routes to. */
    private static Intent welcome(boolean agree) {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Read right after setup(), so the latest dialog is the consent the welcome screen has
        // just shown.
        Dialog consent = ShadowDialog.getLatestDialog();
        show("welcome", welcome.getWindow().getDecorView());
        show("consent", consent.getWindow().getDecorView());
        if (agree) {
            tap(consent.findViewById(R.id.tv_dialog_confirm));
        }
        // Idling runs the tasks the tap posted before the started intent is read; without agreeing
        // nothing is started and the result is null, as refusingConsentLeavesWithoutRouting
        // expects.
        ShadowLooper.idleMainLooper();
        return shadowOf(welcome).getNextStartedActivity();
    }

    private static Activity login(String phone, String password) {
        // Each call builds a new login screen, so the three tries in one test each start from an
        // empty form.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        show("login", login.getWindow().getDecorView());
        ((EditText) login.findViewById(R.id.et_user_name)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        tap(login.findViewById(R.id.tv_login));
        // The screen is returned so a caller can check what it started; server answers arrive
        // later, so callers wait for them.
        return login;
    }

    private static HomeActivity home(String phone) throws InterruptedException {
        welcome(true);
        login(phone, "123456");
        HomeActivity home = next();
        show("home of " + phone, home.getWindow().getDecorView());
        return home;
    }

    @Test
    public void firstStartAsksConsentOnceThenRoutesToLoginOrHome() {
        // Robolectric gives each test fresh preferences, so the first-install flag starts true.
        assertTrue(SharedPreferencesUtils.getFirstInstall(RuntimeEnvironment.getApplication()));
        Intent next = welcome(true);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SharedPreferencesUtils.getFirstInstall(RuntimeEnvironment.getApplication()));

        // A second welcome screen must show no new dialog: the latest dialog is still the first
        // consent, compared by identity.
        Dialog first = ShadowDialog.getLatestDialog();
        Activity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue("no second consent", ShadowDialog.getLatestDialog() == first);
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingConsentLeavesWithoutRouting() {
        assertNull(welcome(false));
    }

    @Test
    public void emptyFieldsAndWrongPasswordShowTheAppsMessages() throws Exception {
        welcome(true);
        login("", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login("13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        final Activity wrong = login("13800000001", "wrong");
        // The wrong password is judged by the server, so the test first waits for any toast, then
        // for one other than the empty-password message left by the previous try.
        waitFor(() -> assertNotNull(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> assertFalse("请输入密码".equals(ShadowToast.getTextOfLatestToast())));
        // A refused login starts no screen.
        assertNull(shadowOf(wrong).getNextStartedActivity());
    }

    @Test
    public void doctorSeesFourTabsSwitchesTabsAndBackAsksToPressAgain() throws Exception {
        HomeActivity home = home("13800000001");
        assertEquals("张医生", SaveUserInfoUtils.getInstance().getUserInfo().getDoctorName());
        for (int id : new int[]{R.id.rbSignature, R.id.rbRecords, R.id.rbAdministration, R.id.rbPersonal}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        assertTrue(tab(home, R.id.rbRecords, RecordsFragment.class).isVisible());

        // Back on the home screen does not leave at once; it asks for a second press.
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());

        // A stored session now opens home straight from the welcome screen.
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void typeElevenUserSeesOnlyThePersonalTab() throws Exception {
        HomeActivity home = home("13800000011");
        // The type-eleven account hides three tabs, and the fragment shown is the Personal one.
        assertEquals(View.GONE, home.findViewById(R.id.rbSignature).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rbRecords).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rbAdministration).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rbPersonal).getVisibility());
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PersonalFragment));
    }
}
