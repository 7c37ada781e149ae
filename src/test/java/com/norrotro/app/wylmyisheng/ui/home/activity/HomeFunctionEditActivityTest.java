package com.norrotro.app.wylmyisheng.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.ConsultTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeFunctionEditActivityTest {

    private HomeFunctionEditActivity open() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("IntentStringType", "d1001");
        HomeFunctionEditActivity activity = Robolectric.buildActivity(HomeFunctionEditActivity.class, intent).setup().get();
        ConsultTestSupport.waitUntil(() -> false);
        return activity;
    }

    @Test
    public void aChosenFunctionIsKeptForTheDoctor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter's start compares the app's version name, which the test manifest leaves unset.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "test";
        ARouter.init(app);
        HomeFunctionEditActivity activity = open();
        RecyclerView all = activity.findViewById(R.id.rv_allFunction);
        RecyclerView mine = activity.findViewById(R.id.rv_myFunction);
        assertEquals(2, all.getChildCount());
        assertEquals(0, mine.getChildCount());

        ConsultTestSupport.rowWithText(all, R.id.tv_text, "在线咨询").performClick();
        activity.findViewById(R.id.tv_title_right).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        HomeFunctionEditActivity again = open();
        RecyclerView mineAgain = again.findViewById(R.id.rv_myFunction);
        assertNotNull(ConsultTestSupport.rowWithText(mineAgain, R.id.tv_text, "在线咨询"));
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.rv_allFunction)).getChildCount());
    }

    @Test
    public void withoutADoctorTheScreenSaysSo() throws Exception {
        Robolectric.buildActivity(HomeFunctionEditActivity.class).setup();
        assertEquals("-1001 参数错误", ShadowToast.getTextOfLatestToast());
    }
}
