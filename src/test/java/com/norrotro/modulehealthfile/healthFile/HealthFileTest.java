package com.norrotro.modulehealthfile.healthFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.modulehealthfile.R;
import com.norrotro.modulehealthfile.healthFile.activity.SetBloodPressureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The health file: Home "我的患者" -> a patient -> 健康档案, five tabs on the patient's data. */
public class HealthFileTest extends AppTestCase {

    /** Home "我的患者" -> 王建国 -> 健康档案. */
    private static BasicInformationActivity openHealthFile(HomeActivity home) throws InterruptedException {
        click(home, "我的患者");
        Activity patients = next();
        patients.findViewById(com.norrotro.app.wylmyisheng.R.id.rbMyPatient).performClick();
        waitFor(() -> assertNotNull(findText(root(patients), "王建国")));
        click(patients, "王建国");
        Activity info = next();
        waitFor(() -> assertNotNull(findText(root(info), "健康档案")));
        click(info, "健康档案");
        return next();
    }

    /** J61: the basic info shows the patient's record; the doctor's file is read-only, its editors save. */
    @Test
    public void j61_basicInfoShownAndEdited() throws Exception {
        HomeActivity home = start();
        BasicInformationActivity file = openHealthFile(home);
        waitFor(() -> assertNotNull(findText(root(file), "135/85 mmhg")));
        String shown = texts(root(file));
        assertTrue(shown, shown.contains("身高\n172 cm\n体重\n70 kg\n"));
        assertTrue(shown, shown.contains("现住址\n北京市东城区和平里街道\n"));
        assertEquals("pi2001", lastRequest("selectBaseInfoByPatiId").params.get("patientId"));

        // The file opens with editing off: a tap on a row opens no editor.
        click(file, "随机血糖");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The blood-pressure editor, as the row would open it, saves one field.
        Intent edit = new Intent(file, SetBloodPressureActivity.class).putExtra("IntentIntegerType", 13)
                .putExtra("patientId", "pi2001").putExtra("IntentStringType", "135/85");
        SetBloodPressureActivity editor = Robolectric.buildActivity(SetBloodPressureActivity.class, edit).setup().get();
        EditText value = editor.findViewById(R.id.et_number);
        assertEquals("135/85", value.getText().toString());
        value.setText("140/90");
        click(editor, "保存");
        waitFor(() -> assertTrue(editor.isFinishing()));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("140/90", lastRequest("insertBaseInfo").params.get("bloodPressure"));
        assertNull(lastRequest("insertBaseInfo").params.get("height"));
    }
}
