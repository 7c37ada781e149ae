/*
 * Follows the phone follow-up record from the records tab into the screens its buttons open:
 * registering the visit, sharing it with family members, recording other handling and filling in a
 * referral. Each save is checked through lastRequest under its request name. A refused save is
 * proven by an unchanged request count. The second test shows the video record's 文件 button opening
 * a different registration screen, which refuses to save without a follow-up method.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.patient.follow.FollowUpRegistrationCommonSymptomsActivity;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * From a follow-up record, the visit is registered with its symptoms, shared with the family
 * members on the same number, handled otherwise, and a referral asks for the disease first.
 */
public class MyPatientVisitRegistrationActivityTest extends AppTestCase {
    @Test
    public void registersSharesHandlesAndRefers() throws Exception {
        HomeActivity home = start();
        click(home, "我的患者");
        MyPatientActivity2 patients = next();
        click(patients, "记录");
        waitFor(() -> assertNotNull(findText(root(patients), "电话通话")));
        click(patients, "电话通话");
        MyPatientRecordDetailsActivity record = next();
        waitFor(() -> assertNotNull(findText(root(record), "SF20261210001")));

        click(record, "文件");
        MyPatientVisitRegistrationActivity visit = next();
        // The symptoms and the patient's name come from the loaded record, so the test waits for
        // them before typing.
        waitFor(() -> assertTrue(texts(root(visit)).contains("心悸胸闷")));
        assertTrue(texts(root(visit)).contains("王建国"));
        ((EditText) visit.findViewById(R.id.et_description)).setText("复诊，血压平稳");
        tap(visit.findViewById(R.id.tv_title_right));
        waitFor(() -> assertTrue(visit.isFinishing()));
        PlatformApiServer.Request saved = lastRequest("dengjiFollowUp");
        assertEquals("fr3001", saved.params.get("id"));
        // No symptom is ticked here, so s1 and s3 are the ones the screen loaded as already
        // chosen, sent joined by a comma.
        assertEquals("s1,s3", saved.params.get("symptomId"));
        assertEquals("复诊，血压平稳", saved.params.get("content"));

        click(record, "成员");
        SetAccessMembersActivity members = next();
        waitFor(() -> assertNotNull(findText(root(members), "王小明")));
        ((CheckBox) members.findViewById(R.id.cb_check)).setChecked(true);
        tap(members.findViewById(R.id.tv_save));
        // Saving asks for confirmation in a dialog, and the TongBu request is awaited only after
        // confirming it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        waitFor(() -> assertNotNull(lastRequest("TongBu")));
        // shipListStr carries the ticked member's id, p2005.
        assertTrue(lastRequest("TongBu").params.get("shipListStr").contains("p2005"));

        click(record, "其他");
        MyPatientFollowUpTreatmentActivity other = next();
        ((EditText) other.findViewById(R.id.et_content)).setText("已电话提醒按时服药");
        tap(other.findViewById(R.id.tv_save));
        waitFor(() -> assertTrue(other.isFinishing()));
        assertEquals("已电话提醒按时服药", lastRequest("dengjiFollowUp").params.get("content"));

        click(record, "转诊");
        MyPatientReferralActivity referral = next();
        waitFor(() -> assertNotNull(findText(root(referral), "110101195603120031")));  // from the patient's archive
        // Counting requests first lets the check below prove that the missing disease name stopped
        // the submit before any request.
        int sent = PlatformApiServer.requests().size();
        tap(referral.findViewById(R.id.tv_title_right));
        assertEquals("请输入疾病名称", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, PlatformApiServer.requests().size());

        RecyclerView rows = referral.findViewById(R.id.rv_list);
        // Row 7 of the form list holds the editable disease name.
        EditText disease = row(rows, 7).findViewById(R.id.tv_message);
        disease.requestFocus();
        disease.setText("高血压3级");
        ((EditText) referral.findViewById(R.id.et_message4)).setText("血压控制不佳");
        ((EditText) referral.findViewById(R.id.et_message5)).setText("原发性高血压");
        ((EditText) referral.findViewById(R.id.et_message6)).setText("需上级医院调整用药");
        tap(row(rows, 1).findViewById(R.id.ll_message));  // the record says man; the doctor picks woman
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_female));
        // Picking 女 updates row 1 at once; on submit it goes out as patientGender "2".
        assertEquals("女", ((TextView) row(rows, 1).findViewById(R.id.tv_message)).getText().toString());
        tap(row(rows, 2).findViewById(R.id.ll_message));
        click(referral, "确定");
        for (int level = 0; level < 4; level++) {  // province, city, district, hospital
            tap(referral.findViewById(R.id.et_hospitalName));
            // Each level's list arrives after the tap, so the loop waits for a 确定 button to be on
            // screen before each confirm.
            waitFor(() -> assertNotNull(findText(root(referral), "确定")));
            click(referral, "确定");
        }
        tap(referral.findViewById(R.id.ll_message7));
        waitFor(() -> assertNotNull(findText(root(referral), "确定")));
        click(referral, "确定");
        tap(referral.findViewById(R.id.tv_title_right));
        // The latest toast is passed as the failure message, so a refused submit reports its
        // reason instead of only timing out.
        waitFor(() -> assertTrue(ShadowToast.getTextOfLatestToast(), referral.isFinishing()));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        PlatformApiServer.Request form = lastRequest("addTransitionTreatApplicationForm");
        // The ID number comes from the archive loaded at the start, not from anything typed.
        assertEquals("110101195603120031", form.params.get("identycode"));
        assertEquals("高血压3级", form.params.get("diseaseName"));
        // h6001 is the hospital confirmed at the last picker level.
        assertEquals("h6001", form.params.get("divertHospitalId"));
        assertEquals("2", form.params.get("patientGender"));
    }

    @Test
    public void aHisFollowUpAsksHowItWasMadeFirst() throws Exception {
        HomeActivity home = start();
        click(home, "我的患者");
        MyPatientActivity2 patients = next();
        click(patients, "记录");
        waitFor(() -> assertNotNull(findText(root(patients), "视频通话")));
        click(patients, "视频通话");
        MyPatientRecordDetailsActivity record = next();
        waitFor(() -> assertNotNull(findText(root(record), "SF20261205001")));
        click(record, "文件");
        // A video record's 文件 button opens the common-symptoms registration screen instead of the
        // visit registration screen.
        FollowUpRegistrationCommonSymptomsActivity his = next();
        int sent = PlatformApiServer.requests().size();
        tap(his.findViewById(R.id.tv_title_right));
        // With no follow-up method chosen, saving only toasts, and the unchanged count shows
        // nothing was sent.
        assertEquals("请选择随访方式", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, PlatformApiServer.requests().size());
    }
}
