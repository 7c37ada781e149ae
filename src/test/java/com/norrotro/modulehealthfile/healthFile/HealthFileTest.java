/*
 * Walks one patient's health file, reached through openHealthFile from Home's patient list, across
 * its basic info, common diseases, family history and lifestyle, and visit-history tabs. Screens
 * opened from the file are read-only. Each editor is therefore also built directly with
 * Robolectric from an Intent carrying patientId and a type extra, and saves are checked through
 * the last request sent to each endpoint. Further tests cover the older HealthActivity viewer, the
 * editors' empty and refused values, the eating-habits ticks and screens started without a
 * patient.
 */
package com.norrotro.modulehealthfile.healthFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.personal.HealthActivity;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.HealthTreasureFragment;
import com.norrotro.modulehealthfile.R;
import com.norrotro.modulehealthfile.healthFile.activity.CommonSymptomsActivity;
import com.norrotro.modulehealthfile.healthFile.activity.SetBloodPressureActivity;
import com.norrotro.modulehealthfile.healthFile.activity.SetEatingHabitsActivity;
import com.norrotro.modulehealthfile.healthFile.activity.SetHealthFileAddressActivity;
import com.norrotro.modulehealthfile.healthFile.activity.SetSmokingStatusActivity;
import com.norrotro.modulehealthfile.healthFile.bean.CommonSymptomsTypeBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The health file: Home "我的患者" -> a patient -> 健康档案, five tabs on the patient's data. */
public class HealthFileTest extends AppTestCase {

    /** Home "我的患者" -> 王建国 -> 健康档案. */
    private static BasicInformationActivity openHealthFile(HomeActivity home) throws InterruptedException {
        click(home, "我的患者");
        Activity patients = next();
        // rbMyPatient belongs to the app's R, while this file imports the health-file module's R,
        // hence the full name.
        tap(patients.findViewById(com.norrotro.app.wylmyisheng.R.id.rbMyPatient));
        waitFor(() -> assertNotNull(findText(root(patients), "王建国")));
        click(patients, "王建国");
        Activity info = next();
        // The patient screen counts as loaded once the phone number shows; only then is 健康档案
        // tapped.
        waitFor(() -> assertNotNull(findText(root(info), "13900000001")));
        click(info, "健康档案");
        return next();
    }

    /** The basic info shows the patient's record; the doctor's file is read-only, its editors save. */
    @Test
    public void basicInfoShownAndEdited() throws Exception {
        HomeActivity home = start();
        BasicInformationActivity file = openHealthFile(home);
        // The file counts as loaded once the blood-pressure value is drawn; the whole text is read
        // only after that.
        waitFor(() -> assertNotNull(findText(root(file), "135/85 mmhg")));
        String shown = texts(root(file));
        assertTrue(shown, shown.contains("身高\n172 cm\n体重\n70 kg\n"));
        assertTrue(shown, shown.contains("现住址\n北京市东城区和平里街道\n"));
        assertEquals("pi2001", lastRequest("selectBaseInfoByPatiId").params.get("patientId"));

        // The file opens with editing off: a tap on a row opens no editor.
        click(file, "随机血糖");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The blood-pressure editor, as the row would open it, saves one field.
        Intent edit = new Intent(file, SetBloodPressureActivity.class).putExtra("IntentIntegerType", CommonSymptomsTypeBean.BASIC_BLOOD_PRESSURE_TYPE)
                .putExtra("patientId", "pi2001").putExtra("IntentStringType", "135/85");
        // setup runs create, start and resume, so the editor already shows the IntentStringType
        // value 135/85.
        SetBloodPressureActivity editor = Robolectric.buildActivity(SetBloodPressureActivity.class, edit).setup().get();
        EditText value = editor.findViewById(R.id.et_number);
        assertEquals("135/85", value.getText().toString());
        value.setText("140/90");
        click(editor, "保存");
        waitFor(() -> assertTrue(editor.isFinishing()));
        // The editor finishes with RESULT_OK, and the request carries only the edited field, so
        // height is absent.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("140/90", lastRequest("insertBaseInfo").params.get("bloodPressure"));
        assertNull(lastRequest("insertBaseInfo").params.get("height"));
    }

    /** The common-disease flags; a disease opens read-only on its record; its form saves. */
    @Test
    public void chronicDiseases() throws Exception {
        HomeActivity home = start();
        BasicInformationActivity file = openHealthFile(home);
        click(file, "常见病症");
        // Each disease shows as its name followed by 有 or 无.
        waitFor(() -> assertTrue(texts(root(file)).contains("高血压\n有\n糖尿病\n无\n冠心病\n无\n高脂血症\n有\n")));
        click(file, "高血压");
        CommonSymptomsActivity disease = next();
        waitFor(() -> assertEquals("2级", ((TextView) disease.findViewById(R.id.et_content4)).getText().toString()));
        assertEquals("pi2001", lastRequest("selectHypertensionByPatiId").params.get("patientId"));
        // Opened from the file, the disease form shows no 保存 button.
        assertNull(findText(root(disease), "保存"));

        // The same form with editing on: the saved channel is ticked, another dictionary item is added, 保存 sends codes.
        Intent edit = new Intent(file, CommonSymptomsActivity.class).putExtra("IntentIntegerType", CommonSymptomsTypeBean.SYMPTOM_HYPERTENSION_TYPE).putExtra("patientId", "pi2001");
        // Built with only the type and patientId, the form is editable; its dictionary must load
        // before 体检发现 can be ticked.
        CommonSymptomsActivity form = Robolectric.buildActivity(CommonSymptomsActivity.class, edit).setup().get();
        waitFor(() -> assertNotNull(findText(root(form), "体检发现")));
        click(form, "体检发现");
        // Ticking adds to the loaded channel, shown comma-joined as text and sent as the codes
        // 01,02.
        assertEquals("医生告知,体检发现", ((TextView) form.findViewById(R.id.et_content2)).getText().toString());
        click(form, "保存");
        waitFor(() -> assertNotNull(lastRequest("insertHypertension")));
        assertEquals("01,02", lastRequest("insertHypertension").params.get("hypertensionChannel"));
        // The answers not touched go back as loaded, the level and frequency as their dictionary codes.
        assertEquals("1", lastRequest("insertHypertension").params.get("hypertensionUnderstand"));
        assertEquals("2015-06-01", lastRequest("insertHypertension").params.get("startTime"));
        assertEquals("2", lastRequest("insertHypertension").params.get("hypertensionLevel")); // 2级
        assertEquals("2", lastRequest("insertHypertension").params.get("frequency")); // 每月一次
    }

    /** Lifestyle rows and the family history; the smoking editor opens read-only, and saves when editable. */
    @Test
    public void familyHistoryAndLifestyle() throws Exception {
        HomeActivity home = start();
        BasicInformationActivity file = openHealthFile(home);
        click(file, "家族史");
        waitFor(() -> assertNotNull(findText(root(file), "父亲")));
        String shown = texts(root(file));
        // A relation row shows the disease question with the relative's name below it.
        assertTrue(shown, shown.contains("家族中是否患有高血压\n父亲\n"));
        assertTrue(shown, shown.contains("家族中是否患有脑梗死\n母亲\n"));
        // Lifestyle rows show only whether each part is 已填写 or 未填写, not its values.
        assertTrue(shown, shown.contains("吸烟情况\n已填写\n饮酒情况\n已填写\n饮食习惯\n未填写\n锻炼习惯\n已填写\n"));
        click(file, "保存"); // the family history page saves its answers as a whole
        waitFor(() -> assertEquals("保存成功", ShadowToast.getTextOfLatestToast()));
        assertEquals("1", lastRequest("insertFamilyHistory").params.get("cerebralStatus"));
        assertEquals("0", lastRequest("insertFamilyHistory").params.get("diabetesStatus"));
        assertEquals("1", lastRequest("insertFamilyHistory").params.get("hypertensionRelation")); // 父亲, as its dictionary code
        // Back on 一般情况, the smoking row opens its editor read-only, showing the saved amount and
        // start year with no 保存.
        click(file, "一般情况");
        click(file, "吸烟情况");
        SetSmokingStatusActivity smoking = next();
        assertTrue(texts(root(smoking)).contains("1-5支\n1985\n"));
        assertNull(findText(root(smoking), "保存"));

        // Built with only patientId, the smoking editor is editable; rb_no1 makes the saved
        // smokingStatus 0.
        Intent edit = new Intent(file, SetSmokingStatusActivity.class).putExtra("patientId", "pi2001");
        SetSmokingStatusActivity editor = Robolectric.buildActivity(SetSmokingStatusActivity.class, edit).setup().get();
        tap(editor.findViewById(R.id.rb_no1));
        click(editor, "保存");
        waitFor(() -> assertTrue(editor.isFinishing()));
        assertEquals("0", lastRequest("insertGeneralInfo").params.get("smokingStatus"));
    }

    /** Visit types and records; a record's details; its signed file opens in the file viewer. */
    @Test
    public void visitHistory() throws Exception {
        HomeActivity home = start();
        BasicInformationActivity file = openHealthFile(home);
        click(file, "就诊记录");
        // Each visit type lists the same row 记录 T2001, and it is clicked again under 处方单 and 首诊资料.
        waitFor(() -> assertNotNull(findText(root(file), "记录 T2001")));
        assertTrue(texts(root(file)).contains("门诊病历\n处方单\n首诊资料\n"));
        click(file, "记录 T2001");
        Activity record = next();
        waitFor(() -> assertNotNull(findText(root(record), "头晕三天")));
        assertTrue(texts(root(record)).contains("病历号：MZ20261201\n科室：全科\n姓名：王建国\n性别：男\n"));
        click(record, "签名文件");
        Intent viewer = nextIntent();
        // The signed file opens in a FileDisplayActivity, matched by class-name suffix, with
        // fileUrl ending in the record's signed PDF.
        assertTrue(viewer.getComponent().getClassName().endsWith(".FileDisplayActivity"));
        assertTrue(viewer.getStringExtra("fileUrl").endsWith("/signed/BL3001.pdf"));
        assertEquals("BL3001", lastRequest("findSignaTrueFile").params.get("businessId"));

        // 处方单: the record's prescriptions, one prescription, its signed file.
        click(file, "处方单");
        // Each visit-type tab fetches findUserInfoTreadHealth with its own nhCode, so the tab
        // switch is awaited through that parameter.
        waitFor(() -> assertEquals("PRESCRIPTION", lastRequest("findUserInfoTreadHealth").params.get("nhCode")));
        click(file, "记录 T2001");
        Activity prescriptions = next();
        waitFor(() -> assertNotNull(findText(root(prescriptions), "查看西药处方1")));
        click(prescriptions, "查看西药处方1");
        Activity prescription = next();
        String shown = texts(root(prescription));
        assertTrue(shown, shown.contains("处方编号：XY20261201"));
        assertTrue(shown, shown.contains("苯磺酸氨氯地平片 5mg*7片"));
        click(prescription, "签名文件");
        // The prescription's signed file opens under the name 电子处方, with CF4001 as businessId.
        assertEquals("电子处方", nextIntent().getStringExtra("fileName"));
        assertEquals("CF4001", lastRequest("findSignaTrueFile").params.get("businessId"));

        // 首诊资料: the first visit's complaint, history and diagnosis.
        click(file, "首诊资料");
        waitFor(() -> assertEquals("FIRSTDIAGNOSIS", lastRequest("findUserInfoTreadHealth").params.get("nhCode")));
        click(file, "记录 T2001");
        Activity firstVisit = next();
        waitFor(() -> assertTrue(texts(root(firstVisit)).contains("主诉：\n头晕三天\n病史：\n高血压十年\n")));
        assertTrue(texts(root(firstVisit)).contains("诊断：\n原发性高血压\n"));
    }

    /**
     * The older health viewer, which nothing opens: HealthActivity on the patient the patient screens chose,
     * holding the health-record tabs; the record timeline opens a record's list and its signed prescription.
     */
    @Test
    public void olderHealthRecords() throws Exception {
        HomeActivity home = start();
        // The returned file is not used; only the walk's choice of patient matters to
        // HealthActivity.
        openHealthFile(home);
        HealthActivity health = Robolectric.buildActivity(HealthActivity.class).setup().get();
        assertFalse(health.isFinishing());
        // Its layout is empty: the record tabs are HealthTreasureFragment, which nothing places either.
        health.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HealthTreasureFragment()).commitNow();
        waitFor(() -> assertNotNull(findText(root(health), "李医生")));
        String shown = texts(root(health));
        assertTrue(shown, shown.contains("就诊记录\n既往史\n生活习惯\n李医生\n病历    2026.12.01\n血常规  \n病历    2026.11.20\n"));
        assertTrue(shown, shown.contains("家族史\n父亲：高血压\n疾病史\n高血压（5年）\n"));
        assertEquals("pi2001", lastRequest("getUserhealByUserId").params.get("patientId"));
        // The tag holds the code as a String, so it must equal "1".
        assertEquals("1", health.findViewById(com.norrotro.app.wylmyisheng.R.id.bt_life).getTag()); // 吸烟

        click(health, "血常规");
        Activity pictures = next();
        assertTrue(texts(root(pictures)).contains("血常规"));
        // The doctor's timeline entry opens the record's list; its prescription entry opens the
        // signed PDF CF5001 in the file viewer.
        click(health, "李医生");
        Activity records = next();
        waitFor(() -> assertTrue(texts(root(records)).contains("病历\n查看患者病历\n西药处方\n查看西药处方1\n")));
        click(records, "查看西药处方1");
        Intent viewer = nextIntent();
        assertTrue(viewer.getComponent().getClassName().endsWith(".FileDisplayActivity"));
        assertTrue(viewer.getStringExtra("fileUrl").endsWith("/signed/CF5001.pdf"));

        // A pharmacist's record not yet written: the app's own message.
        click(health, "张药师");
        // The activity that opens is not examined; the toast and the openMedicalRecord request
        // with rid R5003 are what the test checks.
        next();
        waitFor(() -> assertEquals("药历还未编写完成", ShadowToast.getTextOfLatestToast()));
        assertEquals("R5003", lastRequest("openMedicalRecord").params.get("rid"));
    }

    /** The editors' own checks: an empty value is not sent, a refused save keeps the editor open with the server's word. */
    @Test
    public void editorsRefuseEmptyAndRefusedValues() throws Exception {
        start();
        Intent address = new Intent(RuntimeEnvironment.getApplication(), SetHealthFileAddressActivity.class)
                .putExtra("IntentIntegerType", CommonSymptomsTypeBean.BASIC_NOW_ADDRESS_TYPE).putExtra("patientId", "pi2001");
        SetHealthFileAddressActivity addressEditor = Robolectric.buildActivity(SetHealthFileAddressActivity.class, address).setup().get();
        // The last insertBaseInfo request is kept so that an unchanged value after the empty save
        // shows no request was made.
        Object sent = lastRequest("insertBaseInfo");
        click(addressEditor, "保存");
        // The empty check runs before any request, so the toast is read without waiting.
        assertEquals("参数不可为空", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, lastRequest("insertBaseInfo"));
        ((EditText) addressEditor.findViewById(R.id.et_address)).setText("北京市东城区和平里街道 15号楼");
        click(addressEditor, "保存");
        waitFor(() -> assertTrue(addressEditor.isFinishing()));
        assertEquals("北京市东城区和平里街道 15号楼", lastRequest("insertBaseInfo").params.get("nowAddress"));

        Intent pressure = new Intent(RuntimeEnvironment.getApplication(), SetBloodPressureActivity.class)
                .putExtra("IntentIntegerType", CommonSymptomsTypeBean.BASIC_BLOOD_PRESSURE_TYPE).putExtra("patientId", "pi2001");
        SetBloodPressureActivity editor = Robolectric.buildActivity(SetBloodPressureActivity.class, pressure).setup().get();
        click(editor, "保存");
        assertEquals("参数不可为空", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.et_number)).setText("300-200");
        // 300-200 passes the empty check, but the save is refused; the toast carries 血压超出范围 and
        // the editor stays open.
        click(editor, "保存");
        waitFor(() -> assertEquals("血压超出范围", ShadowToast.getTextOfLatestToast()));
        assertFalse(editor.isFinishing());
    }

    /** The eating-habits editor keeps the habits ticked when their box is tapped, and saves their codes. */
    @Test
    public void eatingHabitsKeepTickedItems() throws Exception {
        start();
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), SetEatingHabitsActivity.class).putExtra("patientId", "pi2001");
        SetEatingHabitsActivity editor = Robolectric.buildActivity(SetEatingHabitsActivity.class, edit).setup().get();
        waitFor(() -> assertNotNull(findText(root(editor), "常吃夜宵")));
        waitFor(() -> assertNotNull(findText(root(editor), "偏甜")));
        // 常吃夜宵 is ticked, then et_numberOfSmoking is tapped, and the tick must survive that tap;
        // eatHabits is then sent as 2.
        click(editor, "常吃夜宵");
        tap(editor.findViewById(R.id.et_numberOfSmoking));
        click(editor, "保存");
        waitFor(() -> assertTrue(editor.isFinishing()));
        assertEquals("2", lastRequest("insertGeneralInfo").params.get("eatHabits"));
    }

    /** Opened without a patient, the health file and the older viewer say so and close. */
    @Test
    public void screensWithoutAPatientClose() throws Exception {
        start();
        // Built without a patientId extra, the file shows -10001 and finishes during setup.
        BasicInformationActivity file = Robolectric.buildActivity(BasicInformationActivity.class).setup().get();
        assertEquals("-10001参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(file.isFinishing());
        // An empty saved patientId counts as no patient for HealthActivity, which shows -9001
        // instead.
        MMKVUtil.saveValue("patientId", "");
        HealthActivity health = Robolectric.buildActivity(HealthActivity.class).setup().get();
        assertEquals("-9001参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(health.isFinishing());
    }
}
