package com.norrotro.app.wylmyisheng.ui.records;

import static com.norrotro.app.wylmyisheng.ui.records.RecordsTestSupport.laidOut;
import static com.norrotro.app.wylmyisheng.ui.records.RecordsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.util.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J14 and J17: the Records tab's four pages list the waiting, in-progress, finished and missed
 * visits; receiving a waiting patient starts the visit and opens the workstation. The tab is looked
 * up by name, so the test waits (is skipped) until the tab's classes are in the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecordsQueueTest {

    @BeforeClass
    public static void server() throws Exception {
        RecordsTestSupport.serve();
    }

    private static String names(View page) {
        RecyclerView list = laidOut(page.findViewById(R.id.recyclerView));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View t = list.getChildAt(i).findViewById(R.id.tv_name);
            if (t instanceof TextView) sb.append(((TextView) t).getText()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void pagesListTheVisitsAndReceivingOpensTheWorkstation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        SPUtils.put(app, "DoctorId", "DOC001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment records = (Fragment) RecordsTestSupport.screen("ui.records.RecordsFragment").newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, records).commitNow();
        ViewPager pager = host.findViewById(R.id.viewPager);

        String[] expected = {"张伟 李娜 王芳", "赵强 陈静", "刘洋 孙丽", "周杰"};
        for (int p = 0; p < 4; p++) {
            pager.setCurrentItem(p);
            View page = records.getChildFragmentManager().getFragments().get(p).getView();
            waitFor(() -> !names(page).isEmpty());
            assertEquals(expected[p], names(page));
        }

        pager.setCurrentItem(0);
        waitFor(() -> false);
        RecyclerView waiting = laidOut(records.getChildFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.recyclerView));
        waiting.getChildAt(2).findViewById(R.id.RTextView).performClick();
        waitFor(() -> "开启成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals("DoctorWorkStationActivity", started.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("TR0003", started.getStringExtra("rid"));
    }
}
