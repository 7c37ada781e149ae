package com.norrotro.app.wylmyisheng.ui.workbench;

import static org.junit.Assert.assertNotNull;

import android.app.Application;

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
public class MyManagementDeskActivityTest {

    @Test
    public void showsTheManagementBusinesses() throws Exception {
        MyManagementDeskActivity activity = Robolectric.setupActivity(MyManagementDeskActivity.class);
        RecyclerView grid = activity.findViewById(R.id.rv_OutpatientList);
        ConsultTestSupport.waitUntil(() -> grid.getChildCount() == 4);
        for (String name : new String[]{"我的患者", "我的账户", "排班管理", "业务设置"}) {
            assertNotNull(name, ConsultTestSupport.rowWithText(grid, R.id.tv_text, name));
        }
    }
}
