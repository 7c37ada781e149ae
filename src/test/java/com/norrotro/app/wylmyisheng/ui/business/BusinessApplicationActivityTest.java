package com.norrotro.app.wylmyisheng.ui.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.http.common.NetConfig;
import com.norrotro.libbase.widget.CommonDialog;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BusinessApplicationActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        PlatformApiServer.start(new File("standin-data"));
        NetConfig.setServerRoot(PlatformApiServer.url());
    }

    @AfterClass
    public static void stopServer() {
        PlatformApiServer.stop();
    }

    @Before
    public void setUp() {
        UserInfo userInfo = new com.google.gson.Gson().fromJson("{\"userId\":\"u1001\",\"userType\":\"1\"}", UserInfo.class);
        SaveUserInfoUtils.getInstance().setUserInfo(userInfo);
    }

    private void waitFor(Runnable check) throws InterruptedException {
        AssertionError last = null;
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            try {
                check.run();
                return;
            } catch (AssertionError e) {
                last = e;
            }
            Thread.sleep(50);
        }
        throw last;
    }

    @Test
    public void listsTheBusinessesOfThePlatform() throws Exception {
        BusinessApplicationActivity activity = Robolectric.buildActivity(BusinessApplicationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> assertEquals(3, list.getAdapter().getItemCount()));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView title = list.getChildAt(1).findViewById(R.id.tv_title);
        TextView status = list.getChildAt(1).findViewById(R.id.tv_status);
        assertEquals("视频问诊", title.getText().toString());
        assertEquals("未申请", status.getText().toString());
    }

    @Test
    public void applyingChecksTheRuleThenSendsTheApplication() throws Exception {
        BusinessApplicationActivity activity = Robolectric.buildActivity(BusinessApplicationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> assertEquals(3, list.getAdapter().getItemCount()));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).findViewById(R.id.tv_application).performClick();
        waitFor(() -> assertTrue(ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing()));
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定申请开通视频问诊？", ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(() -> assertEquals("申请已提交", ShadowToast.getTextOfLatestToast()));
        PlatformApiServer.Request apply = null;
        for (PlatformApiServer.Request r : PlatformApiServer.requests()) {
            if (r.path.endsWith("userApplyPlatBusi")) apply = r;
        }
        assertEquals("b2", apply.params.get("businessId"));
        assertEquals("1", apply.params.get("applyType"));
    }

    @Test
    public void theRecordsListTheApplications() throws Exception {
        BusinessApplicationRecordActivity activity = Robolectric.buildActivity(BusinessApplicationRecordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> assertEquals(2, ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount()));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView status = list.getChildAt(2).findViewById(R.id.tv_status);
        assertEquals("申请中", status.getText().toString());
    }
}
