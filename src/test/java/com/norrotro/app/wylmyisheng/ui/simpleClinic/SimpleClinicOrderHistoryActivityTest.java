package com.norrotro.app.wylmyisheng.ui.simpleClinic;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.ConsultTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleClinicOrderHistoryActivityTest {

    @Test
    public void showsTheOrderHistoryWithItsTotals() throws Exception {
        ConsultTestSupport.loginDoctor();
        SimpleClinicOrderHistoryActivity activity = Robolectric.setupActivity(SimpleClinicOrderHistoryActivity.class);
        TextView total = activity.findViewById(R.id.tv_OrderNumber);
        ConsultTestSupport.waitUntil(() -> "2".equals(total.getText().toString()));
        assertEquals("2", total.getText().toString());
        assertEquals("30.00", ((TextView) activity.findViewById(R.id.tv_OrderTotal)).getText().toString());
    }
}
