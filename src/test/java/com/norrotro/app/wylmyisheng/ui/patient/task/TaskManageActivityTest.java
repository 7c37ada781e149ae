/*
 * Reaches the task screens through the 任务管理 popup on the patients screen's task tab, picking a
 * menu entry by its view id. addMonthlyTask fills a new monthly task, from the patient picker
 * through to the date range, and saves it; two tests then check what addDoctorTask carries. The
 * other tests edit the planned task t5001 and check that an empty pick or a missing name is
 * refused. The picker's result is passed back to the adding screen by hand with receiveResult,
 * because Robolectric does not deliver results from one activity to another.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.patient.MyPatientActivity2;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Follow-up tasks are added with their patients, and a planned task is changed and thinned out. */
public class TaskManageActivityTest extends AppTestCase {
    /** The tasks tab's "任务管理" menu, then one of its items. */
    private static <T extends Activity> T menu(HomeActivity home, int item) throws Exception {
        click(home, "我的患者");
        MyPatientActivity2 patients = next();
        click(patients, "任务");
        click(patients, "任务管理");
        // The item is a view id inside the popup: tv_add opens the add screen and tv_setHome the
        // list of planned tasks.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item));
        return next();
    }

    /** The content of the popup the screen showed last, laid out. */
    private static View popup() {
        return laidOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }

    /** From the start: a monthly task for 李秀英's family, taken the given number of times, saved. */
    private static void addMonthlyTask(String frequency) throws Exception {
        HomeActivity home = start();
        AddTaskSetActivity add = menu(home, R.id.tv_add);
        // The add screen opens the patient picker for a result; peeking keeps that request intent
        // for answering it below while leaving it for next().
        Intent pick = shadowOf(add).peekNextStartedActivityForResult().intent;
        AddTaskSelectPatientActivity select = next();
        waitFor(() -> assertNotNull(findText(root(select), "李秀英")));
        ((CheckBox) select.findViewById(R.id.cb_check)).setChecked(true);
        tap(select.findViewById(R.id.tv_save));
        assertTrue(select.isFinishing());
        // The picker's own result code and intent are delivered to the add screen, as finishing it
        // would do on a device.
        shadowOf(add).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // Ticking the one box shown for 李秀英 counts three patients on the add screen.
        assertEquals("3", ((TextView) add.findViewById(R.id.tv_selNum)).getText().toString());

        ((EditText) add.findViewById(R.id.et_taskName)).setText("糖尿病月度随访");
        tap(add.findViewById(R.id.tv_cycle));
        // The clickable row is the parent of the "月" label, so the tap goes there.
        tap(((View) findText(popup(), "月").getParent()));
        ((EditText) add.findViewById(R.id.et_frequency)).setText(frequency);
        tap(add.findViewById(R.id.tv_startDate));
        View dates = popup();
        tap(dates.findViewById(R.id.tv_startDate));
        tap(dates.findViewById(R.id.tv_endDate));
        View years = dates.findViewById(R.id.wv_year);  // a tap below the centre: a later year ends the task
        // y is getHeight() - 1, the wheel's last pixel row, which needs the view already laid out
        // by popup() for the height to be above zero.
        years.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, years.getHeight() - 1, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, years.getHeight() - 1, 0));
        tap(dates.findViewById(R.id.tv_ok));
        tap(add.findViewById(R.id.tv_title_right));
        waitFor(() -> assertEquals("添加成功", ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addsATaskForPickedPatients() throws Exception {
        addMonthlyTask("2");
        PlatformApiServer.Request saved = lastRequest("addDoctorTask");
        // Choosing 月 sends a cycle of 30 days, while the frequency goes out as typed.
        assertEquals("30", saved.params.get("taskCycle"));
        assertEquals("2", saved.params.get("taskFrequency"));
        assertTrue(saved.params.get("taskUserId").contains("p2003"));
    }

    @Test
    public void takesAsManyFollowUpsAsTheCycleHasDays() throws Exception {
        addMonthlyTask("30");  // once a day for the month
        // A frequency of 30 equals the cycle's 30 days and is still saved.
        assertEquals("30", lastRequest("addDoctorTask").params.get("taskFrequency"));
    }

    @Test
    public void removesAPatientAndChangesAPlannedTask() throws Exception {
        HomeActivity home = start();
        TaskManageActivity manage = menu(home, R.id.tv_setHome);
        waitFor(() -> assertNotNull(findText(root(manage), "高血压季度随访")));
        click(manage, "高血压季度随访");
        AddTaskSetActivity edit = next();
        // The planned task opens with two patients counted.
        assertEquals("2", ((TextView) edit.findViewById(R.id.tv_selNum)).getText().toString());

        tap(edit.findViewById(R.id.tv_selNum));
        DeleteTaskSelectPatientActivity remove = next();
        waitFor(() -> assertTrue(((RecyclerView) remove.findViewById(R.id.rv_list)).getAdapter().getItemCount() > 0));
        ((CheckBox) row(remove.findViewById(R.id.rv_list), 0).findViewById(R.id.cb_check)).setChecked(true);
        click(remove, "删除");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        // The removal is proven by the deleteDocTaskUserById request rather than by the list.
        waitFor(() -> assertNotNull(lastRequest("deleteDocTaskUserById")));

        ((EditText) edit.findViewById(R.id.et_taskName)).setText("高血压月度随访");
        tap(edit.findViewById(R.id.tv_title_right));
        waitFor(() -> assertNotNull(lastRequest("changeDoctorTask")));
        PlatformApiServer.Request saved = lastRequest("changeDoctorTask");
        // The change goes out under the planned task's id, t5001, with the new name.
        assertEquals("t5001", saved.params.get("id"));
        assertEquals("高血压月度随访", saved.params.get("taskName"));
    }

    @Test
    public void asksForPatientsAndAName() throws Exception {
        HomeActivity home = start();
        AddTaskSetActivity add = menu(home, R.id.tv_add);
        // The add screen starts the picker by itself, so next() takes the picker without peeking
        // at its intent.
        AddTaskSelectPatientActivity select = next();
        waitFor(() -> assertNotNull(findText(root(select), "李秀英")));
        tap(select.findViewById(R.id.tv_save));
        assertEquals("请选择患者", ShadowToast.getTextOfLatestToast());
        // Saving with nobody ticked keeps the picker open.
        assertFalse(select.isFinishing());

        int sent = PlatformApiServer.requests().size();
        // Back on the add screen with neither patient nor name, saving sends no request.
        tap(add.findViewById(R.id.tv_title_right));
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, PlatformApiServer.requests().size());
    }
}
