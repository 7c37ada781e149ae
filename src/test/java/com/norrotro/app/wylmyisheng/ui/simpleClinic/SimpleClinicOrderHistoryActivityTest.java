package com.norrotro.app.wylmyisheng.ui.simpleClinic;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.ConsultTestSupport;
import com.norrotro.standin.api.PlatformApiServer;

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

    @Test
    public void searchesByOrderNumberAndName() throws Exception {
        ConsultTestSupport.loginDoctor();
        SimpleClinicOrderHistoryActivity activity = Robolectric.setupActivity(SimpleClinicOrderHistoryActivity.class);
        ConsultTestSupport.waitUntil(() -> false);
        ((EditText) activity.findViewById(R.id.et_order)).setText("MZ20261216008");
        ((EditText) activity.findViewById(R.id.et_name)).setText("黄磊");
        int before = PlatformApiServer.requests().size();
        activity.findViewById(R.id.tv_search).performClick();
        ConsultTestSupport.waitUntil(() -> PlatformApiServer.requests().stream().skip(before)
                .anyMatch(r -> r.path.endsWith("by/docapp/sop/getSimpleOutPatient")));

        PlatformApiServer.Request list = PlatformApiServer.requests().stream().skip(before)
                .filter(r -> r.path.endsWith("by/docapp/sop/getSimpleOutPatient")).findFirst().get();
        assertEquals("MZ20261216008", list.params.get("orderNo"));
        assertEquals("黄磊", list.params.get("patientName"));
        assertEquals("1", list.params.get("page"));
    }
}
