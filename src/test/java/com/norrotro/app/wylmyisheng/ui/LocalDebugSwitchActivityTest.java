package com.norrotro.app.wylmyisheng.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.personal.PersonalFragment;
import com.norrotro.libbase.http.common.NetConfig;
import com.norrotro.libbase.utils.LogUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** In the code's local-test mode the Personal tab has a row that shows and switches the server address. */
public class LocalDebugSwitchActivityTest extends AppTestCase {

    @Test
    public void showsTheServerAndRefusesAnAddressWithoutScheme() throws Exception {
        // The flag is static and outlives this test, so it is set before start() builds the
        // screens and reset in finally even when an assertion fails.
        LogUtils.isLocalTest = true;
        try {
            HomeActivity home = start();
            tab(home, R.id.rbPersonal, PersonalFragment.class);
            click(home, "调试开关");
            LocalDebugSwitchActivity activity = next();
            String server = NetConfig.getServerUrl();
            EditText field = activity.findViewById(R.id.et_server);
            assertEquals(server, field.getText().toString());
            field.setText("localhost:9000");
            tap(activity.findViewById(R.id.tv_save));
            assertEquals("请输入以http://开头的地址", ShadowToast.getTextOfLatestToast());
            // The refused address leaves the configured server as it was.
            assertEquals(server, NetConfig.getServerUrl());
            field.setText(server);
            tap(activity.findViewById(R.id.tv_save));
            assertTrue(activity.isFinishing());
        } finally {
            LogUtils.isLocalTest = false;
        }
    }
}
