/*
 * Checks the Home tab's dashboard, the two workbench hubs it opens, and the function editor whose
 * saved choice must then show on the tab. The backTo helper imitates a return to the home screen.
 * It pauses the screen, calls performResume through reflection, and idles the main looper so work
 * posted on resume runs. The second test reads the other-business list only after that resume.
 */
package com.norrotro.app.wylmyisheng.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.home.activity.HomeFunctionEditActivity;
import com.norrotro.app.wylmyisheng.ui.home.consultation.OnlineConsultationActivity;
import com.norrotro.app.wylmyisheng.ui.workbench.MyManagementDeskActivity;
import com.norrotro.app.wylmyisheng.ui.workbench.MyWorkbenchListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The Home tab and its hubs, and the functions the doctor keeps on it.
 */
public class HomeFragentTest extends AppTestCase {

    /** The user comes back to a screen: the system pauses it and resumes it. */
    private static void backTo(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        // performResume is not public, so it is called by reflection with false and a reason
        // string as its two arguments.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theDashboardShowsTheDoctorAndOpensTheHubs() throws Exception {
        HomeActivity home = start();
        // The fragment's view is passed through laidOut before its texts are gathered, so the rows
        // of its lists can be read.
        String shown = texts(laidOut(tab(home, R.id.rbSignature, HomeFragent.class).getView()));
        assertTrue(shown, shown.startsWith("张医生\n主治医师\n示例医院\n"));
        assertTrue(shown, shown.contains("门诊业务\n门诊工作站\n简易门诊\n电子病历\n"));

        click(home, "我的工作台");
        Activity workbench = next();
        assertEquals(MyWorkbenchListActivity.class, workbench.getClass());
        assertTrue(texts(root(workbench)).contains("电子病历\n电子处方\n在线咨询\n电话咨询\n视频咨询\n会诊记录\n我要揭榜\n"));
        click(workbench, "会诊记录");
        // The consultation records entry starts its screen with 3 in the type extra.
        assertEquals(3, nextIntent().getIntExtra("type", 0));

        click(home, "管理工作台");
        Activity desk = next();
        assertEquals(MyManagementDeskActivity.class, desk.getClass());
        // The management desk's list holds exactly these four entries, in this order.
        assertEquals("我的患者\n我的账户\n排班管理\n业务设置\n", texts(desk.findViewById(R.id.rv_OutpatientList)));
    }

    @Test
    public void aFunctionChosenInTheEditorShowsOnTheHomeTab() throws Exception {
        HomeActivity home = start();
        HomeFragent fragment = tab(home, R.id.rbSignature, HomeFragent.class);
        click(home, "业务设置");
        HomeFunctionEditActivity edit = next();
        click(edit, "在线咨询");
        // Tapping a function in the editor starts that function's screen and also puts it in the
        // doctor's list, which then holds only that function.
        assertEquals(OnlineConsultationActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertEquals("在线咨询\n", texts(edit.findViewById(R.id.rv_myFunction)));
        click(edit, "保存");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());

        backTo(home);
        RecyclerView other = fragment.getView().findViewById(R.id.rv_otherBusiness);
        // After saving, the chosen function is the fourth entry, so tapping row 3 opens it.
        assertEquals("我的患者\n排班管理\n工作日历\n在线咨询\n", texts(laidOut(other)));
        tap(row(other, 3));
        assertEquals(OnlineConsultationActivity.class.getName(), nextIntent().getComponent().getClassName());

        // Opened again, the editor shows the doctor's kept choice.
        click(home, "业务设置");
        HomeFunctionEditActivity again = next();
        assertEquals("在线咨询\n", texts(again.findViewById(R.id.rv_myFunction)));
        // and offers the one not kept
        waitFor(() -> assertEquals("视频咨询\n", texts(laidOut(again.<RecyclerView>findViewById(R.id.rv_allFunction)))));
    }
}
