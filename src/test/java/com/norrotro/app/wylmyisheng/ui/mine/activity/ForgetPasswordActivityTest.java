package com.norrotro.app.wylmyisheng.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.PersonalTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.setting.resetPwd.UpdatePasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ForgetPasswordActivityTest extends PersonalTestCase {

    @Test
    public void findsTheAccountOfThePhoneThenOpensTheReset() throws Exception {
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        TextView role = activity.findViewById(R.id.tv_doc_type);
        waitFor(() -> assertEquals("医生", role.getText().toString()));
        ((TextView) activity.findViewById(R.id.et_user_name)).setText("13800000001");
        activity.findViewById(R.id.tv_next).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> assertNotNull(next[0] = shadowOf(activity).getNextStartedActivity()));
        assertEquals(UpdatePasswordActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("u1001", next[0].getStringExtra("userId"));
        assertEquals("13800000001", next[0].getStringExtra("phone"));
        assertEquals("1", lastRequest("getDoctorInfoPhone").params.get("userType"));
    }
}
