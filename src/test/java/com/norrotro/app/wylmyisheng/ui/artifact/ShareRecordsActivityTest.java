package com.norrotro.app.wylmyisheng.ui.artifact;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.ConsultTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareRecordsActivityTest {

    @Test
    public void showsMySharePointsAndFollowers() throws Exception {
        ConsultTestSupport.loginDoctor();
        ShareRecordsActivity activity = Robolectric.setupActivity(ShareRecordsActivity.class);
        TextView points = activity.findViewById(R.id.tv_integralNumber);
        ConsultTestSupport.waitUntil(() -> points.getText().toString().endsWith("分"));
        assertEquals("20分", points.getText().toString());
        assertEquals("2人", ((TextView) activity.findViewById(R.id.tv_userNumber)).getText().toString());
    }
}
