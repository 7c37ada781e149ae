/*
 * Drives registration from the login screen, through success to logging in with the new account,
 * and the form checks that refuse a bad form before any request. fill overwrites every field each
 * time, so each check changes one field of an otherwise valid form. refusal taps register, runs
 * the main looper and returns the latest toast. The request count taken before the checks proves
 * that no refused form reached the server.
 */
package com.norrotro.app.wylmyisheng.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.personal.PersonalFragment;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A new doctor registers from the login screen, then logs in with the new account. */
public class RegisterActivityTest extends AppTestCase {

    /** Welcome and consent: the login screen, nobody logged in. */
    private static RegisterActivity register() throws InterruptedException {
        // Opens the register screen from the login screen, with nobody logged in.
        click(loginScreen(), "注册账号");
        return next();
    }

    /**
     * The verification code is always "1234", and every field is rewritten on each call, so no
     * value carries over between checks.
     */
    private static void fill(Activity a, String name, String phone, String pwd, String pwd2, boolean agree) {
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_phoneNum)).setText(phone);
        ((EditText) a.findViewById(R.id.et_verification_code)).setText("1234");
        ((EditText) a.findViewById(R.id.et_pwd)).setText(pwd);
        ((EditText) a.findViewById(R.id.et_pwd2)).setText(pwd2);
        ((CheckBox) a.findViewById(R.id.agree_tip)).setChecked(agree);
    }

    @Test
    public void registersThenLogsInWithTheNewAccount() throws Exception {
        Activity login = loginScreen();
        click(login, "注册账号");
        RegisterActivity register = next();
        fill(register, "王医生", "13900000009", "abc123", "abc123", true);
        // A code is requested before registering, and the test waits for its toast.
        tap(register.findViewById(R.id.tv_get_code));
        waitFor(() -> assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast()));
        tap(register.findViewById(R.id.tv_register));
        RegisterSuccessActivity success = next();
        assertEquals("账户名：13900000009", ((TextView) success.findViewById(R.id.tv_account)).getText().toString());
        click(success, "登录");
        // Choosing login on the success screen finishes both it and the register screen, which
        // returns to the login screen kept in login.
        assertTrue(success.isFinishing() && register.isFinishing());

        ((EditText) login.findViewById(R.id.et_user_name)).setText("13900000009");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        tap(login.findViewById(R.id.tv_login));
        HomeActivity home = next();
        // The new account's name appears on the personal tab after login.
        assertTrue(texts(tab(home, R.id.rbPersonal, PersonalFragment.class).getView()).contains("王医生"));
    }

    private static String refusal(Activity a) {
        tap(a.findViewById(R.id.tv_register));
        // Running the main looper lets the refusal toast be shown before it is read.
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void checksTheFormBeforeSending() throws Exception {
        RegisterActivity activity = register();
        // The request count is taken first; it must be unchanged at the end, so none of the three
        // refusals sent anything.
        int before = PlatformApiServer.requests().size();
        fill(activity, "王医生", "13900000009", "abc123", "abc124", true);
        // Passwords differ in the last character, the phone has only 7 digits, and the agreement
        // is unchecked; each is refused with its own toast.
        assertEquals("两次输入的密码不一致", refusal(activity));
        fill(activity, "王医生", "1390000", "abc123", "abc123", true);
        assertEquals("请输入正确的手机号", refusal(activity));
        fill(activity, "王医生", "13900000009", "abc123", "abc123", false);
        assertEquals("请阅读并同意相关协议", refusal(activity));
        // No refused form starts another activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(before, PlatformApiServer.requests().size());
    }
}
