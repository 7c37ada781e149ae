/*
 * Opens the template picker from a workstation's Western page and checks applying a template,
 * viewing and saving one, and saving a renamed one twice. It also builds the details screen
 * straight from an intent. templates waits for both the prescription list and the template list
 * before returning the picker. Applying is checked by the addDocPresModelInDocRecipe parameters.
 * The picker's result is then handed back to the workstation, which must reload its prescriptions
 * exactly once.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import static com.norrotro.app.wylmyisheng.ui.personal.activity.DoctorWorkStationActivityTest.page;
import static com.norrotro.app.wylmyisheng.ui.personal.activity.DoctorWorkStationActivityTest.prescriptionLoads;
import static com.norrotro.app.wylmyisheng.ui.personal.activity.DoctorWorkStationActivityTest.workstation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.WesternMedicinePrescriptionFragment;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * "New prescription" offers the doctor's templates; one is applied to the visit, or viewed and saved; the
 * template details screen, which nothing opens, lists a template's lines.
 */
public class PrescriptionTemplateActivityTest extends AppTestCase {


    /** The Western tab of the visit in progress, "新增处方": the template list. */
    private static PrescriptionTemplateActivity templates(DoctorWorkStationActivity station) throws InterruptedException {
        RecyclerView prescriptions = page(station, "西药处方", WesternMedicinePrescriptionFragment.class).findViewById(R.id.rv_list);
        // Waiting for the prescription list first means "新增处方" is tapped on a loaded page.
        waitFor(() -> assertNotNull(findText(laidOut(prescriptions), "苯磺酸氨氯地平片")));
        click(station, "新增处方");
        PrescriptionTemplateActivity templates = next();
        RecyclerView list = templates.findViewById(R.id.rv_list);
        waitFor(() -> assertNotNull(findText(laidOut(list), "高血压常用方")));
        return templates;
    }

    @Test
    public void aPickedTemplateIsCopiedIntoThePrescription() throws Exception {
        DoctorWorkStationActivity station = workstation();
        PrescriptionTemplateActivity templates = templates(station);
        // From the Western page, the templates are asked for with presType "0".
        assertEquals("0", lastRequest("findDocPresModel").params.get("presType"));

        // OK with no template picked only gives the prompt toast.
        tap(templates.findViewById(R.id.tv_ok));
        assertEquals("请选择处方模板", ShadowToast.getTextOfLatestToast());

        // Row 0 is picked before OK, so the apply request carries that template's id and the visit
        // id.
        tap(row(templates.findViewById(R.id.rv_list), 0));
        tap(templates.findViewById(R.id.tv_ok));
        waitFor(() -> assertEquals("导入成功", ShadowToast.getTextOfLatestToast()));
        assertTrue(templates.isFinishing());
        PlatformApiServer.Request applied = lastRequest("addDocPresModelInDocRecipe");
        assertEquals("TPL001", applied.params.get("presId"));
        assertEquals("TR0011", applied.params.get("treadId"));

        // Counted before the result is handed over, so the wait needs exactly one reload caused by
        // it.
        long loads = prescriptionLoads();
        shadowOf(station).receiveResult(templates.getIntent(), shadowOf(templates).getResultCode(),
                shadowOf(templates).getResultIntent());
        waitFor(() -> assertEquals(loads + 1, prescriptionLoads()));
    }

    @Test
    public void aTemplatesLinesAreShownAndSaved() throws Exception {
        PrescriptionTemplateActivity templates = templates(workstation());
        // Tapping the template's name opens LookAndModifyWestMedicineTemplateActivity for that
        // template.
        click(templates, "高血压常用方");
        LookAndModifyWestMedicineTemplateActivity template = next();
        RecyclerView lines = template.findViewById(R.id.rv_list);
        waitFor(() -> assertNotNull(findText(laidOut(lines), "苯磺酸氨氯地平片")));
        assertEquals("高血压常用方", ((TextView) template.findViewById(R.id.et_templateName)).getText().toString());
        assertNotNull(findText(lines, "口服"));

        // Saving under the unchanged name sends updateDocPresModel with the template id.
        tap(template.findViewById(R.id.tv_save));
        waitFor(() -> assertEquals("修改成功", ShadowToast.getTextOfLatestToast()));
        assertEquals("TPL001", lastRequest("updateDocPresModel").params.get("presId"));
    }

    @Test
    public void aRenamedTemplateIsSavedAgainWithoutAskingToReplaceIt() throws Exception {
        PrescriptionTemplateActivity templates = templates(workstation());
        click(templates, "高血压常用方");
        LookAndModifyWestMedicineTemplateActivity template = next();
        waitFor(() -> assertNotNull(findText(laidOut(template.findViewById(R.id.rv_list)), "苯磺酸氨氯地平片")));
        ((EditText) template.findViewById(R.id.et_templateName)).setText("降压方");
        tap(template.findViewById(R.id.tv_save));
        // Saving a changed name for the first time brings a prompt saying a template of that name
        // already exists and asking whether to replace it.
        waitFor(() -> assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("降压方处方模板已存在，是否要替换？")));
        // Answering "是" goes on with the save.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        waitFor(() -> assertEquals("修改成功", ShadowToast.getTextOfLatestToast()));
        // Kept to compare with the request log after the second save.
        PlatformApiServer.Request checked = lastRequest("checkDocPresModel");

        // Cleared so the next wait can only pass on the toast of the second save.
        ShadowToast.reset();
        tap(template.findViewById(R.id.tv_save));
        waitFor(() -> assertEquals("修改成功", ShadowToast.getTextOfLatestToast()));
        // The same object is still the last check request, so the second save sends no new check,
        // and the update carries the new name.
        assertSame(checked, lastRequest("checkDocPresModel"));
        assertEquals("降压方", lastRequest("updateDocPresModel").params.get("presName"));
    }

    /** Nothing in the program opens the details screen (its callers are gone): it is opened directly. */
    @Test
    public void theUnreachedDetailsScreenListsATemplatesLines() throws Exception {
        // The home screen is started first, as in the other tests, before the details screen is
        // built on its own.
        start();
        // The extras carry the template name, its id as IntentStringType and recipeType "1".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrescriptionTemplateDetailsActivity.class)
                .putExtra("templateName", "高血压常用方").putExtra("IntentStringType", "TPL001").putExtra("recipeType", "1");
        PrescriptionTemplateDetailsActivity details = Robolectric.buildActivity(PrescriptionTemplateDetailsActivity.class, intent)
                .setup().get();
        RecyclerView lines = details.findViewById(R.id.recyclerView);
        waitFor(() -> assertNotNull(findText(laidOut(lines), "苯磺酸氨氯地平片")));
        // The line text is matched whole, double spaces included, so any change in how a line is
        // formatted fails here.
        assertNotNull(findText(lines, "1片  qd7天  1盒"));
    }
}
