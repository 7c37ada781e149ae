/*
 * Builds an offline prescription from JSON with Gson and hands it to
 * LPrescriptionInformationActivity in the IntentSerializableType extra. It then checks the page
 * title and the two lines the list shows.
 */
package com.norrotro.app.wylmyisheng.ui.personal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.personal.response.HealthDetailByLongHuaResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The lines of an offline prescription (no screen opens the health-treasure records: opened directly). */
public class LPrescriptionInformationActivityTest extends AppTestCase {

    @Test
    public void listsTheLinesOfTheOfflinePrescription() {
        // Two lines, each with a name, spec, dose, unit and times per day, make up the
        // prescription that the list shows.
        HealthDetailByLongHuaResponse prescription = new Gson().fromJson("{\"rid\":\"r1\",\"recipedtlOfflines\":["
                + "{\"advicename\":\"阿莫西林胶囊\",\"spec\":\"0.25g*24粒\",\"eachdose\":\"0.5\",\"doseunit\":\"g\",\"daytime\":3},"
                + "{\"advicename\":\"布洛芬缓释胶囊\",\"spec\":\"0.3g*20粒\",\"eachdose\":\"0.3\",\"doseunit\":\"g\",\"daytime\":2}]}",
                HealthDetailByLongHuaResponse.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LPrescriptionInformationActivity.class)
                .putExtra("IntentSerializableType", prescription);
        LPrescriptionInformationActivity activity = Robolectric.buildActivity(LPrescriptionInformationActivity.class, intent).setup().get();
        assertEquals("西药处方", ((TextView) activity.findViewById(R.id.tv_title_middle)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The list has one row per recipedtlOfflines entry, two here.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("布洛芬缓释胶囊", ((TextView) row(list, 1).findViewById(R.id.tv_doctor_order)).getText().toString());
        // Each row's title carries its position counted from 1, so row index 1 reads 西药处方2.
        assertEquals("西药处方2", ((TextView) row(list, 1).findViewById(R.id.tv_PrescriptionTitle)).getText().toString());
    }
}
