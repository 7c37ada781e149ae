package com.norrotro.app.wylmyisheng.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.norrotro.app.wylmyisheng.PersonalTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.libbase.http.common.NetConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LocalDebugSwitchActivityTest extends PersonalTestCase {

    @Test
    public void showsTheServerAndRefusesAnAddressWithoutScheme() {
        String server = NetConfig.getServerUrl();
        LocalDebugSwitchActivity activity = Robolectric.buildActivity(LocalDebugSwitchActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.et_server);
        assertEquals(server, field.getText().toString());
        field.setText("localhost:9000");
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入以http://开头的地址", ShadowToast.getTextOfLatestToast());
        assertEquals(server, NetConfig.getServerUrl());
        field.setText(server);
        activity.findViewById(R.id.tv_save).performClick();
        assertTrue(activity.isFinishing());
    }
}
