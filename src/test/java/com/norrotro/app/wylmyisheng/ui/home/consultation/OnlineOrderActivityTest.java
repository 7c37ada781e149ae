package com.norrotro.app.wylmyisheng.ui.home.consultation;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.ui.ConsultTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnlineOrderActivityTest {

    private OnlineOrderActivity open(String type) throws Exception {
        ConsultTestSupport.loginDoctor();
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra(IntentString.KEY, "oc6001").putExtra("type", type);
        OnlineOrderActivity activity = Robolectric.buildActivity(OnlineOrderActivity.class, intent).setup().get();
        TextView num = activity.findViewById(R.id.tv_num);
        ConsultTestSupport.waitUntil(() -> num.getText().length() > 0);
        return activity;
    }

    @Test
    public void showsTheImageTextConsultationOrder() throws Exception {
        OnlineOrderActivity activity = open("0");
        assertEquals("ZX20261217001", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("王小明", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2026-12-17 08:35:00", ((TextView) activity.findViewById(R.id.tv_pay_time)).getText().toString());
    }

    @Test
    public void showsAVideoConsultationOrderFromTheVideoPath() throws Exception {
        OnlineOrderActivity activity = open("1");
        assertEquals("13900000011", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
    }
}
