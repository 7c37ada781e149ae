package com.norrotro.app.wylmyisheng.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.PersonalTestCase;
import com.norrotro.app.wylmyisheng.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends PersonalTestCase {

    private RegisterActivity fill(String name, String phone, String code, String pwd, String pwd2, boolean agree) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_phoneNum)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_verification_code)).setText(code);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(pwd);
        ((EditText) activity.findViewById(R.id.et_pwd2)).setText(pwd2);
        ((android.widget.CheckBox) activity.findViewById(R.id.agree_tip)).setChecked(agree);
        return activity;
    }

    @Test
    public void registersAndShowsTheAccountName() throws Exception {
        RegisterActivity activity = fill("王医生", "13900000009", "1234", "abc123", "abc123", true);
        activity.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.tv_register).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> assertNotNull(next[0] = shadowOf(activity).getNextStartedActivity()));
        assertEquals(RegisterSuccessActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("13900000009", lastRequest("doctorRegister").params.get("phone"));
        RegisterSuccessActivity success = Robolectric.buildActivity(RegisterSuccessActivity.class, next[0]).setup().get();
        assertEquals("账户名：13900000009", ((TextView) success.findViewById(R.id.tv_account)).getText().toString());
    }

    @Test
    public void checksTheFormBeforeSending() {
        int before = com.norrotro.standin.api.PlatformApiServer.requests().size();
        fill("王医生", "13900000009", "1234", "abc123", "abc124", true).findViewById(R.id.tv_register).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        fill("王医生", "1390000", "1234", "abc123", "abc123", true).findViewById(R.id.tv_register).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        RegisterActivity activity = fill("王医生", "13900000009", "1234", "abc123", "abc123", false);
        activity.findViewById(R.id.tv_register).performClick();
        assertEquals("请阅读并同意相关协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(before, com.norrotro.standin.api.PlatformApiServer.requests().size());
    }
}
