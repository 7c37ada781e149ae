package com.norrotro.app.wylmyisheng.ui.myhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.ConsultTestSupport;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyHomeActivityTest {

    private MyHomeActivity openWithPrices() throws Exception {
        ConsultTestSupport.loginDoctor();
        MyHomeActivity activity = Robolectric.setupActivity(MyHomeActivity.class);
        TextView videoFee = activity.findViewById(R.id.tv_videoFee);
        ConsultTestSupport.waitUntil(() -> videoFee.getText().toString().startsWith("¥"));
        return activity;
    }

    @Test
    public void setsTheOnlineConsultationPrice() throws Exception {
        MyHomeActivity activity = openWithPrices();
        assertEquals("¥50/15分钟", ((TextView) activity.findViewById(R.id.tv_videoFee)).getText().toString());
        assertEquals("设置价格", ((TextView) activity.findViewById(R.id.tv_onlineFee)).getText().toString());

        activity.findViewById(R.id.ll_online).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_price)).setText("25");
        int before = PlatformApiServer.requests().size();
        dialog.findViewById(R.id.tv_save).performClick();
        ConsultTestSupport.waitUntil(() -> PlatformApiServer.requests().size() > before);

        PlatformApiServer.Request sent = PlatformApiServer.requests().get(before);
        assertTrue(sent.path.endsWith("setConsultPrice"));
        assertEquals("25", sent.params.get("price"));
        assertEquals("1", sent.params.get("type"));
    }

    @Test
    public void anEmptyPriceIsRefused() throws Exception {
        MyHomeActivity activity = openWithPrices();
        activity.findViewById(R.id.ll_online).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        assertEquals("请填写咨询费用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhonePriceNeedsItsMinutesToo() throws Exception {
        MyHomeActivity activity = openWithPrices();
        activity.findViewById(R.id.ll_phone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_time)).setText("");
        dialog.findViewById(R.id.tv_save).performClick();
        assertEquals("请填写咨询费用和时间", ShadowToast.getTextOfLatestToast());
    }
}
