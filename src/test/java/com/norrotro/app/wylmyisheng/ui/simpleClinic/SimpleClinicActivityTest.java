package com.norrotro.app.wylmyisheng.ui.simpleClinic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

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
public class SimpleClinicActivityTest {

    @Test
    public void grabsAnOutpatientOrder() throws Exception {
        ConsultTestSupport.loginDoctor();
        SimpleClinicActivity activity = Robolectric.setupActivity(SimpleClinicActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        ConsultTestSupport.waitUntil(() -> ConsultTestSupport.rowWithText(list, R.id.tv_name, "姓名：吴刚") != null);
        View row = ConsultTestSupport.rowWithText(list, R.id.tv_name, "姓名：陈晨");
        assertNotNull(row);

        int before = PlatformApiServer.requests().size();
        row.findViewById(R.id.tv_grabOrder).performClick();
        ConsultTestSupport.waitUntil(activity::isFinishing);
        PlatformApiServer.Request sent = PlatformApiServer.requests().get(before);
        assertEquals("by/docapp/sop/docRobSingle", sent.path.replaceFirst("^/", ""));
        assertEquals("r9001", sent.params.get("rid"));
        assertTrue(activity.isFinishing());
    }
}
