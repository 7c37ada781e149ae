/*
 * Stores HomeInfo rows per doctor through the HomeDatabaseImpl singleton and reads them back.
 * search passes a callback and returns found right after the call, so every check relies on the
 * callback running before search returns. One doctor is saved twice to show that a second save
 * replaces its row, and unknown doctors read as null.
 */
package com.norrotro.libcore.database.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.norrotro.libcore.info.HomeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeDatabaseImplTest {

    /**
     * Shared by all searches: for d3 the null result must come through the callback to replace the
     * d2 value left here.
     */
    private HomeInfo[] found = new HomeInfo[1];

    /**
     * Every item shares the same numbers and route and differs only in text, so texts() can tell
     * the saves apart.
     */
    private HomeInfo info(String doctorId, String... texts) {
        HomeInfo info = new HomeInfo();
        info.setDoctorId(doctorId);
        List<HomeInfo.HomeInfoItem> list = new ArrayList<>();
        for (String t : texts) {
            list.add(new HomeInfo.HomeInfoItem(1, 2, t, 0, "/app/OnlineConsultationActivity"));
        }
        info.setList(list);
        return info;
    }

    private HomeInfo search(Context context, String doctorId) {
        HomeDatabaseImpl.getInstance().search(context, doctorId, result -> found[0] = result);
        return found[0];
    }

    @Test
    public void keepsTheFunctionsOfEachDoctorApart() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(search(context, "d1"));
        HomeDatabaseImpl.getInstance().update(context, info("d1", "在线咨询"), null);
        HomeDatabaseImpl.getInstance().update(context, info("d2", "视频咨询", "在线咨询"), null);
        // Saving again replaces the doctor's row instead of adding one.
        HomeDatabaseImpl.getInstance().update(context, info("d1", "视频咨询"), null);

        // Only the second save's single item is left for d1.
        assertEquals(Collections.singletonList("视频咨询"), texts(search(context, "d1")));
        // d2 keeps both of its items.
        assertEquals(2, search(context, "d2").getList().size());
        assertNull(search(context, "d3"));
    }

    private List<String> texts(HomeInfo info) {
        List<String> out = new ArrayList<>();
        for (HomeInfo.HomeInfoItem item : info.getList()) {
            out.add(item.getText());
        }
        return out;
    }
}
