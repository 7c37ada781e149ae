/*
 * Drives the add-patient screen, opened directly after login. Typing an ID card number looks up
 * the platform patient and fills in name and phone, and crowd categories come back from the
 * classification screen. Saving with confirmation sends addPat with the patient's user id, a
 * birthday taken from the ID number and the category ids. It also checks a 15-character card's
 * birthday, and that a 10-character card is refused with no request sent.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A patient registered on the platform is found by ID card, given crowd categories and added. */
public class MyPatientAddActivityTest extends AppTestCase {
    /**
     * The doctor logged in, the add screen. Nothing shown opens it: the code hides (屏蔽) the messages tab's menu
     * button and the patients tab's "添加", so it is opened directly, as those menus would.
     */
    private static MyPatientAddActivity add() throws InterruptedException {
        start();
        return Robolectric.buildActivity(MyPatientAddActivity.class).setup().get();
    }

    /**
     * Each form row is an included layout with its own et_info field, so the row is found first
     * and the field inside it second.
     */
    private static EditText field(MyPatientAddActivity add, int row) {
        return add.findViewById(row).findViewById(R.id.et_info);
    }

    @Test
    public void addsARegisteredPatient() throws Exception {
        MyPatientAddActivity add = add();
        // Setting the number starts the lookup. Its result arrives later, hence the wait on the
        // name.
        field(add, R.id.v_idCard).setText("110101196001010022");
        waitFor(() -> assertEquals("赵大勇", field(add, R.id.v_name).getText().toString()));
        assertEquals("13900000004", field(add, R.id.v_phone).getText().toString());

        tap(field(add, R.id.v_crowdCategory));
        CrowdClassificationActivity crowd = next();
        waitFor(() -> assertNotNull(findText(root(crowd), "糖尿病")));
        click(crowd, "糖尿病");
        tap(crowd.findViewById(R.id.tv_save));
        // Idles the looper so the result from the classification screen reaches the add screen
        // before the field is read.
        ShadowLooper.idleMainLooper();
        // Both names are listed, comma-separated, with 高血压 before the newly tapped 糖尿病.
        assertEquals("高血压,糖尿病", field(add, R.id.v_crowdCategory).getText().toString());

        tap(add.findViewById(R.id.tv_save));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        waitFor(() -> assertTrue(add.isFinishing()));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        PlatformApiServer.Request added = lastRequest("addPat");
        assertEquals("p2004", added.params.get("patUserId"));
        // The birthday is taken from the 18-character number: 110101, then 19600101, then 0022.
        // The middle part is sent as 1960-01-01.
        assertEquals("1960-01-01", added.params.get("patientBirthday"));
        // The category ids include c2, the id of 糖尿病.
        assertTrue(added.params.get("crowdCategoryListStr").contains("c2"));
    }

    @Test
    public void takesTheBirthdayOfAFifteenCharacterIdCard() throws Exception {
        MyPatientAddActivity add = add();
        // In the 15-character form the birthday is six digits, 600101 after 110101, and it still
        // comes out as 1960-01-01.
        field(add, R.id.v_idCard).setText("110101600101002");
        waitFor(() -> assertEquals("赵大勇", field(add, R.id.v_name).getText().toString()));
        tap(add.findViewById(R.id.tv_save));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        waitFor(() -> assertTrue(add.isFinishing()));
        assertEquals("1960-01-01", lastRequest("addPat").params.get("patientBirthday"));
    }

    @Test
    public void refusesAShortIdCard() throws Exception {
        MyPatientAddActivity add = add();
        // Request count before the attempt, used to prove that the refusal sends nothing.
        int sent = PlatformApiServer.requests().size();
        field(add, R.id.v_idCard).setText("1101011960");
        tap(add.findViewById(R.id.tv_save));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        assertEquals("请填写正确的身份证号码！", ShadowToast.getTextOfLatestToast());
        // 1101011960 has only ten characters. After the toast the request count is unchanged, so
        // neither a lookup nor addPat went out.
        assertEquals(sent, PlatformApiServer.requests().size());
    }
}
