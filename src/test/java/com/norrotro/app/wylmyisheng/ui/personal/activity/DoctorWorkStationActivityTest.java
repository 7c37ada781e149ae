package com.norrotro.app.wylmyisheng.ui.personal.activity;

import static com.norrotro.app.wylmyisheng.ui.records.RecordsTestSupport.laidOut;
import static com.norrotro.app.wylmyisheng.ui.records.RecordsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.records.RecordsTestSupport;
import com.norrotro.app.wylmyisheng.ui.records.fragment.response.FindDoctorTreatRecordModelResponse;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * J18-J22: the workstation of an in-progress visit shows the patient, keeps the case record (with
 * its empty-field check) and leads on to signing, lists the Western prescription, and its add
 * buttons open the templates or create a lab order. Skipped until the workstation is in the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DoctorWorkStationActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        RecordsTestSupport.serve();
    }

    private static View page(FragmentActivity a, String fragment) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(fragment)) return f.getView();
        }
        throw new AssertionError(fragment + " not shown");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void workstationOfAVisit() throws Exception {
        Class<? extends Activity> screen = (Class<? extends Activity>)
                RecordsTestSupport.screen("ui.personal.activity.DoctorWorkStationActivity");
        UserInfo user = new UserInfo();
        user.setDoctorId("DOC001");
        SaveUserInfoUtils.getInstance().setUserInfo(user);
        String inProgress = new String(Files.readAllBytes(Paths.get(
                "standin-data/by/doctorapp/homepage/findDoctrTreatrecordNew@tabType=2.json")), StandardCharsets.UTF_8);
        FindDoctorTreatRecordModelResponse visit = new Gson().fromJson(JsonParser.parseString(inProgress)
                .getAsJsonObject().getAsJsonArray("result").get(0), FindDoctorTreatRecordModelResponse.class);
        Intent intent = new Intent().putExtra("IntentSerializableType", visit).putExtra("rid", visit.getObjId())
                .putExtra("patientAge", visit.getObjPatiAge()).putExtra("IntentBooleanType", true);
        FragmentActivity a = (FragmentActivity) Robolectric.buildActivity(screen, intent).setup().get();
        ViewPager pager = a.findViewById(R.id.viewPager);

        // J18: patient card and history
        View patient = page(a, "PatientBasicInfoFragment");
        waitFor(() -> "张伟".equals(text(patient, R.id.tv_name)));
        assertEquals("订单号：MZ202612170001", text(patient, R.id.tv_order_number));
        RecyclerView history = patient.findViewById(R.id.rv_list);
        waitFor(() -> history.getAdapter().getItemCount() == 3);

        // J19: case record: loaded, empty complaint refused, saved, then on to signing
        pager.setCurrentItem(1);
        View record = page(a, "CaseFragment");
        waitFor(() -> "头痛、头晕3天".equals(text(record, R.id.et_complain)));
        ((TextView) record.findViewById(R.id.et_complain)).setText("");
        record.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入主诉", ShadowToast.getTextOfLatestToast());
        ((TextView) record.findViewById(R.id.et_complain)).setText("咳嗽两天");
        record.findViewById(R.id.tv_save).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(PlatformApiServer.requests().stream().anyMatch(r -> r.path.endsWith("addOrUpdateDocMzemr")
                && "咳嗽两天".equals(r.params.get("chiefComplain"))));
        SPUtils.put(a, "key_ispharmacist", "0");
        record.findViewById(R.id.tv_sign).performClick();
        waitFor(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("SignatureActivty", Shadows.shadowOf(a).getNextStartedActivity().getComponent()
                .getShortClassName().replaceAll(".*\\.", ""));

        // J20: the Western prescription and its drug line; "new prescription" offers the templates
        pager.setCurrentItem(2);
        waitFor(() -> false);
        RecyclerView west = laidOut(page(a, "WesternMedicinePrescriptionFragment").findViewById(R.id.rv_list));
        RecyclerView lines = laidOut(west.getChildAt(0).findViewById(R.id.rv_list));
        assertEquals("苯磺酸氨氯地平片 5mg*7片", text(lines.getChildAt(0), R.id.tv_drugName));
        MyTitleBar bar = a.findViewById(R.id.myTitleBar);
        bar.getTv_right().performClick();
        waitFor(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(PrescriptionTemplateActivity.class.getName(),
                Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // J22: "add" on the lab page creates a lab order for the visit
        pager.setCurrentItem(4);
        waitFor(() -> false);
        bar.getTv_right().performClick();
        waitFor(() -> PlatformApiServer.requests().stream().anyMatch(r -> r.path.endsWith("addDocRecipes")));
        assertTrue(PlatformApiServer.requests().stream().anyMatch(r -> r.path.endsWith("addDocRecipes")
                && "TR0011".equals(r.params.get("rid")) && "3".equals(r.params.get("presType"))));
    }
}
