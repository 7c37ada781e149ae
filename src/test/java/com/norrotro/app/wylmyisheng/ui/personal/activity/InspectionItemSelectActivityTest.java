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
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.JianYanJianChaProjectResponse;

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
 * J22/J23: the item picker lists lab tests (type 1) or examinations (other types) and hands the
 * picked item back to the order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InspectionItemSelectActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        RecordsTestSupport.serve();
    }

    private static List<TextView> titles(RecyclerView list) {
        laidOut(list);
        List<TextView> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View t = list.getChildAt(i).findViewById(R.id.tv_title);
            if (t instanceof TextView) out.add((TextView) t);
        }
        return out;
    }

    private InspectionItemSelectActivity open(int addType) throws Exception {
        InspectionItemSelectActivity a = Robolectric.buildActivity(InspectionItemSelectActivity.class,
                new Intent().putExtra("IntentIntegerType", addType).putExtra("objOrgId", "ORG001")).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        waitFor(() -> !titles(list).isEmpty());
        return a;
    }

    @Test
    public void labTestsArePickedForTheOrder() throws Exception {
        InspectionItemSelectActivity a = open(1);
        List<TextView> rows = titles(a.findViewById(R.id.rv_list));
        assertEquals(3, rows.size());
        assertEquals("血常规", rows.get(0).getText().toString());

        View row = rows.get(1);
        while (row.getParent() != a.findViewById(R.id.rv_list)) row = (View) row.getParent();
        row.performClick();

        ShadowActivity shadow = Shadows.shadowOf(a);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        JianYanJianChaProjectResponse.ResultBean picked = (JianYanJianChaProjectResponse.ResultBean)
                shadow.getResultIntent().getSerializableExtra("IntentSerializableType");
        assertEquals("尿常规", picked.getName());
        assertEquals("250301", picked.getCode());
    }

    @Test
    public void examinationsForOtherTypes() throws Exception {
        List<TextView> rows = titles(open(2).findViewById(R.id.rv_list));
        assertEquals("胸部X线", rows.get(0).getText().toString());
    }
}
