package com.norrotro.app.wylmyisheng.ui.personal.activity;

import static com.norrotro.app.wylmyisheng.ui.records.RecordsTestSupport.laidOut;
import static com.norrotro.app.wylmyisheng.ui.records.RecordsTestSupport.waitFor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.records.RecordsTestSupport;
import com.norrotro.app.wylmyisheng.model.DiagnoseInfoModel;
import com.norrotro.app.wylmyisheng.model.DrugUsageModel;
import com.norrotro.app.wylmyisheng.model.RecipeMedicineMode;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * J19/J20: the diagnosis, drug and route searches list what the platform finds and hand the picked row back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchPickersTest {

    @BeforeClass
    public static void server() throws Exception {
        RecordsTestSupport.serve();
    }

    /** The rows' title views, in list order. */
    static List<TextView> rows(RecyclerView list) {
        laidOut(list);
        List<TextView> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View t = list.getChildAt(i).findViewById(R.id.tv_title);
            if (t instanceof TextView) out.add((TextView) t);
        }
        return out;
    }

    static void click(RecyclerView list, View inRow) {
        View row = inRow;
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
    }

    @Test
    public void diagnosisSearchHandsBackThePickedDiagnosis() throws Exception {
        DiagnoseSearchActivity a = Robolectric.buildActivity(DiagnoseSearchActivity.class,
                new Intent().putExtra("rid", "TR0011").putExtra("type", "1")).setup().get();
        RecyclerView list = a.findViewById(R.id.lRecyclerview);
        waitFor(() -> !rows(list).isEmpty());
        List<TextView> rows = rows(list);
        assertEquals("高血压病,I10.x00", rows.get(0).getText().toString());

        click(list, rows.get(1));
        ShadowActivity shadow = Shadows.shadowOf(a);
        assertEquals(101, shadow.getResultCode());
        DiagnoseInfoModel.ResultValueBean.ResultBean picked = (DiagnoseInfoModel.ResultValueBean.ResultBean)
                shadow.getResultIntent().getSerializableExtra("diagnose");
        assertEquals("2型糖尿病", picked.getOurname());
    }

    @Test
    public void drugSearchHandsBackThePickedDrug() throws Exception {
        RecipeSearchActivity a = Robolectric.buildActivity(RecipeSearchActivity.class,
                new Intent().putExtra("IntentIntegerType", 1).putExtra("IntentStringType", "ORG001")).setup().get();
        RecyclerView list = a.findViewById(R.id.lRecyclerview);
        waitFor(() -> !rows(list).isEmpty());
        List<TextView> rows = rows(list);
        assertEquals("苯磺酸氨氯地平片,5mg*7片", rows.get(0).getText().toString());

        click(list, rows.get(0));
        ShadowActivity shadow = Shadows.shadowOf(a);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        RecipeMedicineMode.ResultValueBean.ResultBean picked = (RecipeMedicineMode.ResultValueBean.ResultBean)
                shadow.getResultIntent().getSerializableExtra("recipe");
        assertEquals("Y00001", picked.getMedicode());
    }

    @Test
    public void routePickerHandsBackThePickedRoute() throws Exception {
        MedicationRouteActivity a = Robolectric.buildActivity(MedicationRouteActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.lRecyclerview);
        waitFor(() -> !rows(list).isEmpty());
        List<TextView> rows = rows(list);
        assertEquals(3, rows.size());
        assertEquals("口服", rows.get(0).getText().toString());

        click(list, rows.get(2));
        ShadowActivity shadow = Shadows.shadowOf(a);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        DrugUsageModel.ResultValueBean picked = (DrugUsageModel.ResultValueBean)
                shadow.getResultIntent().getSerializableExtra("recipe");
        assertEquals("外用", picked.getNhName());
    }
}
