/*
 * Opens a patient's record through the home screen and the patients list, then checks the phone
 * call-back through a shared number. Cancelling the first call-back dialog sends cancelBind; a new
 * call-back sends openPhone and shows the number in a dialog whose confirm opens the dialer; a
 * patient without a number gets a failure toast. The tests also check crowd tag edits, the
 * call-permission switch, the links to the health file, chat and video service, and that no delete
 * button is shown. The last test covers the modification screen's phone check and save. patient
 * and callBack are shared steps.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.ll.liveengine.service.VideoLiveService;
import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPatInfoResponse;
import com.norrotro.modulehealthfile.healthFile.BasicInformationActivity;
import com.norrotro.standin.api.PlatformApiServer;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;

/** A patient is called back by phone through the shared number, and managed. */
public class MyPatientInfoActivityTest extends AppTestCase {
    /**
     * Goes from home through 我的患者 and the 患者 tab, waits until the name is listed, and returns the
     * record screen once it shows the same name.
     */
    private static MyPatientInfoActivity patient(HomeActivity home, String name) throws Exception {
        click(home, "我的患者");
        MyPatientActivity2 patients = next();
        click(patients, "患者");
        waitFor(() -> assertNotNull(findText(root(patients), name)));
        click(patients, name);
        MyPatientInfoActivity info = next();
        waitFor(() -> assertNotNull(findText(root(info), name)));
        return info;
    }

    /** Taps the phone call-back; the app's dialog with the shared number (not its loading dialog). */
    private static Dialog callBack(MyPatientInfoActivity info) throws Exception {
        // Remembering the previous latest dialog lets the wait require a new one that is showing
        // and has the confirm button.
        Dialog before = ShadowDialog.getLatestDialog();
        click(info, "电话回拨");
        waitFor(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            assertTrue(shown != before && shown.isShowing() && shown.findViewById(R.id.tv_dialog_confirm) != null);
        });
        // Read again after the wait, which returns the dialog that passed the check.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void callsThePatientBackByPhone() throws Exception {
        HomeActivity home = start();
        MyPatientInfoActivity info = patient(home, "王建国");
        // Cancelling the first call-back dialog sends cancelBind with phoneBindId bind4001.
        tap(callBack(info).findViewById(R.id.tv_dialog_cancel));  // 结束
        waitFor(() -> assertNotNull(lastRequest("cancelBind")));
        assertEquals("bind4001", lastRequest("cancelBind").params.get("phoneBindId"));

        // The second call-back sends openPhone with method 2 and pfdShipId pf2001, the same id
        // that updPatInfo later sends as id.
        Dialog call = callBack(info);
        assertEquals("2", lastRequest("openPhone").params.get("method"));
        assertEquals("pf2001", lastRequest("openPhone").params.get("pfdShipId"));
        assertTrue(texts(call.getWindow().getDecorView()).contains("01012345678"));

        // Confirm opens the dialer with the shared number 01012345678 rather than calling it
        // directly.
        tap(call.findViewById(R.id.tv_dialog_confirm));
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01012345678", dial.getDataString());
    }

    @Test
    public void saysTheCallFailedWithoutASharedNumber() throws Exception {
        HomeActivity home = start();
        MyPatientInfoActivity info = patient(home, "李秀英");
        click(info, "电话回拨");
        // For 李秀英 the call-back ends in a failure toast, and no activity is started.
        waitFor(() -> assertEquals("通话失败，请重试！", ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void editsTagsBarsCallsAndOffersNoRemoval() throws Exception {
        HomeActivity home = start();
        MyPatientInfoActivity info = patient(home, "王建国");
        // The tags row is found by its text, 高血压,老年人.
        click(info, "高血压,老年人");
        CrowdClassificationActivity crowd = next();
        waitFor(() -> assertTrue(texts(root(crowd)).contains("糖尿病")));
        click(crowd, "糖尿病");
        tap(crowd.findViewById(R.id.tv_save));
        waitFor(() -> assertTrue(crowd.isFinishing()));
        PlatformApiServer.Request saved = lastRequest("updPatInfo");
        assertEquals("pf2001", saved.params.get("id"));
        // The saved ids include c2, the id of the newly tapped 糖尿病, sent as c1,c2,c3 for the
        // record pf2001.
        assertEquals("c1,c2,c3", saved.params.get("crowdCategoryListStr"));

        ((SwitchButton) info.findViewById(R.id.tv_banCall)).toggle(false);
        waitFor(() -> assertNotNull(lastRequest("updAllowPatCallState")));
        assertEquals("0", lastRequest("updAllowPatCallState").params.get("allowPatCall"));

        // The health file, the chat and the video call belong to other parts: they open.
        click(info, "健康档案");
        assertEquals(BasicInformationActivity.class.getName(), nextIntent().getComponent().getClassName());
        click(info, "发消息");
        assertEquals(TuiKitMyPatientActivity.class.getName(), nextIntent().getComponent().getClassName());
        click(info, "视频回拨");
        // The video call starts a service rather than an activity, so the wait is on started
        // services.
        waitFor(() -> assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService()));
        assertEquals(VideoLiveService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        // The code hides (屏蔽) the delete button: the patient can't be removed here.
        assertNull(findText(root(info), "删除"));
    }

    /** Nothing in the program opens the modification screen: it is opened directly. */
    @Test
    public void editsPhoneAndAddressOnlyWithAWholePhoneNumber() throws Exception {
        // The patient is parsed from the getPatInfo data file, so the screen starts with the
        // record the server returns.
        GetPatInfoResponse patient = new Gson().fromJson(
                new FileReader("standin-data/by/docapp/family/getPatInfo.json"), GetPatInfoResponse.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPatientInformationModificationActivity.class);
        // The screen takes the whole patient as a Serializable extra under IntentSerializableType.
        intent.putExtra("IntentSerializableType", patient);
        MyPatientInformationModificationActivity edit =
                Robolectric.buildActivity(MyPatientInformationModificationActivity.class, intent).setup().get();
        // The region is shown as province, city and district joined by hyphens.
        assertTrue(texts(root(edit)).contains("北京市-北京市-东城区"));

        int sent = PlatformApiServer.requests().size();
        ((EditText) edit.findViewById(R.id.et_phone)).setText("1390000");
        tap(edit.findViewById(R.id.tv_save));
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, PlatformApiServer.requests().size());

        ((EditText) edit.findViewById(R.id.et_phone)).setText("13900000009");
        ((EditText) edit.findViewById(R.id.et_detailedAddress)).setText("和平路15号");
        tap(edit.findViewById(R.id.tv_save));
        waitFor(() -> assertTrue(edit.isFinishing()));
        PlatformApiServer.Request saved = lastRequest("updPatInfo");
        assertEquals("13900000009", saved.params.get("phoneNumber"));
        assertEquals("和平路15号", saved.params.get("contactAddress"));
        // The district from the loaded record, 东城区, is sent unchanged along with the new phone and
        // street address.
        assertEquals("东城区", saved.params.get("currDistrict"));
    }
}
