package com.norrotro.app.wylmyisheng;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.http.common.NetConfig;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.URI;

/**
 * Screens of the Personal tab on the platform stand-in (example data folder), with the doctor of
 * users.json logged in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class PersonalTestCase {

    /**
     * Serves the example data where the app's services send their calls: Api keeps the address it
     * saw first, so the server (re)starts on that port whatever other test classes did before.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        if (System.getProperty(NetConfig.PROPERTY_SERVER) == null) {
            PlatformApiServer.start(new File("standin-data"));
            NetConfig.setServerRoot(PlatformApiServer.url());
        }
        PlatformApiServer.start(new File("standin-data"), URI.create(Api.API_BASE_URL).getPort());
    }

    @Before
    public void logIn() {
        logIn("{\"userId\":\"u1001\",\"doctorId\":\"d1001\",\"userType\":\"1\",\"ispharmacist\":\"0\",\"status\":\"4\"}");
    }

    protected void logIn(String userInfoJson) {
        SaveUserInfoUtils.getInstance().setUserInfo(new Gson().fromJson(userInfoJson, UserInfo.class));
        SaveUserInfoUtils.getInstance().setDoctorOrg(new Gson().fromJson(
                "{\"orgId\":\"org1\",\"orgName\":\"示例医院\",\"deptId\":\"dept1\",\"deptName\":\"内科\"}",
                MulitOrgIdModel.DoctorOrgListBean.class));
    }

    /** Runs the main looper until the check passes (network answers arrive on other threads). */
    protected static void waitFor(Runnable check) throws InterruptedException {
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

    /** The row views of a list, laid out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    /**
     * A screen class of this part that is not in the build yet (it waits for other parts): the
     * test is skipped until it is.
     */
    @SuppressWarnings("unchecked")
    protected static <T> Class<T> screen(String name) {
        try {
            return (Class<T>) Class.forName("com.norrotro.app.wylmyisheng." + name);
        } catch (ClassNotFoundException e) {
            Assume.assumeNoException(name + " is not in the build yet", e);
            return null;
        }
    }

    /** The last request the app sent to that path. */
    protected static PlatformApiServer.Request lastRequest(String path) {
        PlatformApiServer.Request found = null;
        for (PlatformApiServer.Request r : PlatformApiServer.requests()) {
            if (r.path.endsWith(path)) found = r;
        }
        return found;
    }
}
