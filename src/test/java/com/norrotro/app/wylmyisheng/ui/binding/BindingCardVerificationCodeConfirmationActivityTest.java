package com.norrotro.app.wylmyisheng.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norrotro.app.wylmyisheng.PersonalTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.BindingBankInfoResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class BindingCardVerificationCodeConfirmationActivityTest extends PersonalTestCase {

    private BindingCardVerificationCodeConfirmationActivity open() {
        BindingBankInfoResponse card = new Gson().fromJson("{\"id\":\"card1\",\"subacctno\":\"6200000000000001\","
                + "\"bankname\":\"中国工商银行\",\"accountName\":\"张医生\",\"accountPhone\":\"13800000001\"}", BindingBankInfoResponse.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindingCardVerificationCodeConfirmationActivity.class)
                .putExtra("IntentSerializableType", card);
        return Robolectric.buildActivity(BindingCardVerificationCodeConfirmationActivity.class, intent).setup().get();
    }

    @Test
    public void sendsTheCodeThenBindsTheCard() throws Exception {
        BindingCardVerificationCodeConfirmationActivity activity = open();
        assertEquals("中国工商银行", ((TextView) activity.findViewById(R.id.tv_bank)).getText().toString());
        activity.findViewById(R.id.tv_send_code).performClick();
        waitFor(() -> assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast()));
        assertEquals("card1", lastRequest("unionpayAuthentication").params.get("id"));
        ((EditText) activity.findViewById(R.id.et_verificationCode)).setText("654321");
        activity.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> assertTrue(activity.isFinishing()));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("654321", lastRequest("backFillCodeForUnionpayAuth").params.get("verificationCode"));
    }

    @Test
    public void asksForTheCode() {
        BindingCardVerificationCodeConfirmationActivity activity = open();
        activity.findViewById(R.id.tv_commit).performClick();
        assertEquals("请填写短信验证码！", ShadowToast.getTextOfLatestToast());
    }
}
