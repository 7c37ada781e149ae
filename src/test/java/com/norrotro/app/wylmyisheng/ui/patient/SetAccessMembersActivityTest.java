package com.norrotro.app.wylmyisheng.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J58: a follow-up is shared with the family members who use the same phone number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SetAccessMembersActivityTest extends PatientTestSupport {
    @Test
    public void sharesTheFollowUpWithFamilyMembers() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetAccessMembersActivity.class);
        intent.putExtra("IntentSerializableType", record());
        SetAccessMembersActivity activity = Robolectric.buildActivity(SetAccessMembersActivity.class, intent).setup().get();
        idle();
        RecyclerView members = activity.findViewById(R.id.rv_recyclerView);
        assertEquals(2, members.getAdapter().getItemCount());

        ((CheckBox) activity.findViewById(R.id.cb_check)).setChecked(true);
        activity.findViewById(R.id.tv_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        idle();
        PlatformApiServer.Request saved = sent("by/docapp/family/TongBu");
        assertEquals("fr3001", saved.params.get("id"));
        assertTrue(saved.params.get("shipListStr").contains("p2001"));
        assertTrue(saved.params.get("shipListStr").contains("p2005"));
    }
}
