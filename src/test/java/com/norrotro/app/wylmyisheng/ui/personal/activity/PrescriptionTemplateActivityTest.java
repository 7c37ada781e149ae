package com.norrotro.app.wylmyisheng.ui.personal.activity;

import static com.norrotro.app.wylmyisheng.ui.records.RecordsTestSupport.laidOut;
import static com.norrotro.app.wylmyisheng.ui.records.RecordsTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.records.RecordsTestSupport;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * J24: the template list shows the doctor's templates of the prescription's kind; a template's name
 * opens its lines.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrescriptionTemplateActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        RecordsTestSupport.serve();
    }

    @Test
    public void listsTemplatesAndOpensOne() throws Exception {
        UserInfo user = new UserInfo();
        user.setDoctorId("DOC001");
        SaveUserInfoUtils.getInstance().setUserInfo(user);
        Intent intent = new Intent().putExtra("recipeType", "1").putExtra("rid", "TR0011");
        ActivityController<PrescriptionTemplateActivity> c =
                Robolectric.buildActivity(PrescriptionTemplateActivity.class, intent).setup();
        RecyclerView list = c.get().findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        laidOut(list);

        assertEquals(1, list.getAdapter().getItemCount());
        TextView name = list.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("高血压常用方", name.getText().toString());

        name.performClick();
        Intent details = Shadows.shadowOf(c.get()).getNextStartedActivity();
        assertEquals(LookAndModifyWestMedicineTemplateActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("TPL001", details.getStringExtra("IntentStringType"));
        assertEquals("1", details.getStringExtra("recipeType"));
    }

    @Test
    public void templateEditorShowsTheTemplateLines() throws Exception {
        Intent intent = new Intent().putExtra("templateName", "高血压常用方")
                .putExtra("IntentStringType", "TPL001").putExtra("recipeType", "1");
        LookAndModifyWestMedicineTemplateActivity a =
                Robolectric.buildActivity(LookAndModifyWestMedicineTemplateActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        laidOut(list);
        assertEquals("高血压常用方", ((TextView) a.findViewById(R.id.et_templateName)).getText().toString());
        assertEquals("苯磺酸氨氯地平片 5mg*7片",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_drugName)).getText().toString());
        assertEquals("口服", ((TextView) list.getChildAt(0).findViewById(R.id.tv_usageName)).getText().toString());
    }

    @Test
    public void templateDetailsListTheDrugLines() throws Exception {
        Intent intent = new Intent().putExtra("templateName", "高血压常用方")
                .putExtra("IntentStringType", "TPL001").putExtra("recipeType", "1");
        PrescriptionTemplateDetailsActivity a =
                Robolectric.buildActivity(PrescriptionTemplateDetailsActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        laidOut(list);
        assertEquals("苯磺酸氨氯地平片", ((TextView) list.getChildAt(0).findViewById(R.id.tv_drugName)).getText().toString());
        assertEquals("1片  qd7天  1盒", ((TextView) list.getChildAt(0).findViewById(R.id.tv_usage)).getText().toString());
    }

    @Test
    public void missingPrescriptionKindIsRefused() {
        PrescriptionTemplateActivity a = Robolectric.buildActivity(PrescriptionTemplateActivity.class,
                new Intent().putExtra("rid", "TR0011")).setup().get();
        assertTrue(a.isFinishing());
    }
}
