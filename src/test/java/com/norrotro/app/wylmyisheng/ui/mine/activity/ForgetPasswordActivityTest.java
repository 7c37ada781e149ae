/*
 * Walks both password paths. From the login screen, the forgotten-password screen takes the phone
 * number and hands over to the update screen, which sends a code, checks it and saves the new
 * password before going back to the welcome screen. From the Personal tab, the same update screen
 * rejects an empty code, a too-short password and a mismatched repeat, and stays open.
 */
package com.norrotro.app.wylmyisheng.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.WelcomeActivity;
import com.norrotro.app.wylmyisheng.ui.personal.PersonalFragment;
import com.norrotro.app.wylmyisheng.ui.setting.resetPwd.UpdatePasswordActivity;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A forgotten password is reset from the login screen; the current one is changed from the Personal tab. */
public class ForgetPasswordActivityTest extends AppTestCase {

    /**
     * Fills the code and both password fields, then taps confirm. It idles the main looper so that
     * validation toasts and any posted navigation have happened before the caller asserts.
     */
    private static void fill(Activity a, String code, String pwd, String pwd2) {
        ((EditText) a.findViewById(R.id.et_code)).setText(code);
        ((EditText) a.findViewById(R.id.et_pwd)).setText(pwd);
        ((EditText) a.findViewById(R.id.et_pwd2)).setText(pwd2);
        tap(a.findViewById(R.id.tv_confirm));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void resetsAForgottenPasswordAndStartsAgainAtTheLogin() throws Exception {
        click(loginScreen(), "忘记密码");
        ForgetPasswordActivity forget = next();
        // The doctor-type label is filled in later, so the test waits for it before typing the
        // phone number.
        waitFor(() -> assertEquals("医生", ((TextView) forget.findViewById(R.id.tv_doc_type)).getText().toString()));
        ((EditText) forget.findViewById(R.id.et_user_name)).setText("13800000001");
        tap(forget.findViewById(R.id.tv_next));
        UpdatePasswordActivity reset = next();
        // The phone is shown masked: 13800000001 keeps its first three and last four digits and
        // becomes 138****0001.
        assertEquals("138****0001", ((TextView) reset.findViewById(R.id.tv_phone)).getText().toString());
        tap(reset.findViewById(R.id.tv_get_code));
        // The code request answers asynchronously, so its toast is waited for before the form is
        // filled.
        waitFor(() -> assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast()));
        fill(reset, "8888", "newpass1", "newpass1");
        // A correct code and matching passwords end at the welcome screen, and the update screen
        // finishes.
        assertTrue(next() instanceof WelcomeActivity);
        assertTrue(reset.isFinishing());
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // The recorded requests show the entered code was checked and the new password was saved
        // for user u1001.
        assertEquals("8888", lastRequest("checkVerificationCode").params.get("code"));
        assertEquals("newpass1", lastRequest("updatePwd").params.get("password"));
        assertEquals("u1001", lastRequest("updatePwd").params.get("userId"));
    }

    @Test
    public void changingTheCurrentPasswordChecksTheForm() throws Exception {
        HomeActivity home = start();
        tab(home, R.id.rbPersonal, PersonalFragment.class);
        click(home, "修改密码");
        UpdatePasswordActivity activity = next();
        assertEquals("1", lastRequest("getDoctorInfoPhone").params.get("userType"));
        assertEquals("138****0001", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        fill(activity, "", "newpass1", "newpass1");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // 123 matches its repeat but is shorter than six characters, so the length toast is shown.
        fill(activity, "8888", "123", "123");
        assertEquals("请输入6-16位密码", ShadowToast.getTextOfLatestToast());
        // Both entries are long enough but differ, giving the mismatch toast. After all three
        // failures the screen is still open.
        fill(activity, "8888", "newpass1", "newpass2");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
