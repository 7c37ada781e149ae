package com.norrotro.app.wylmyisheng.ui.setting.resetPwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.PersonalTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class UpdatePasswordActivityTest extends PersonalTestCase {

    private UpdatePasswordActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdatePasswordActivity.class)
                .putExtra("title", "修改密码").putExtra("userId", "u1001").putExtra("phone", "13800000001").putExtra("type", "1");
        return Robolectric.buildActivity(UpdatePasswordActivity.class, intent).setup().get();
    }

    private void fill(UpdatePasswordActivity activity, String code, String pwd, String pwd2) {
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(pwd);
        ((EditText) activity.findViewById(R.id.et_pwd2)).setText(pwd2);
        activity.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void changesThePasswordAndStartsTheAppAgainLoggedOut() throws Exception {
        UpdatePasswordActivity activity = open();
        assertEquals("138****0001", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        activity.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast()));
        fill(activity, "8888", "newpass1", "newpass1");
        waitFor(() -> assertTrue(activity.isFinishing()));
        assertEquals(activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()).getComponent(),
                shadowOf(activity).getNextStartedActivity().getComponent());
        assertEquals("newpass1", lastRequest("updatePwd").params.get("password"));
        assertEquals("8888", lastRequest("checkVerificationCode").params.get("code"));
        assertNull(SaveUserInfoUtils.getInstance().getUserInfo());
    }

    @Test
    public void checksTheFormBeforeSending() {
        UpdatePasswordActivity activity = open();
        fill(activity, "", "newpass1", "newpass1");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        fill(activity, "8888", "123", "123");
        assertEquals("请输入6-16位密码", ShadowToast.getTextOfLatestToast());
        fill(activity, "8888", "newpass1", "newpass2");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
    }
}
