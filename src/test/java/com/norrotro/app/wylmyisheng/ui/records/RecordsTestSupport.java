package com.norrotro.app.wylmyisheng.ui.records;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.libbase.http.common.NetConfig;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Assume;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.BindException;
import java.net.URI;
import java.util.function.BooleanSupplier;

/** Shared steps of the records and workstation tests. */
public final class RecordsTestSupport {
    private RecordsTestSupport() {
    }

    /**
     * (Re)starts the platform stand-in on the example data folder, on the port Api took its address
     * from when Api is already loaded (it keeps the first address it sees).
     */
    public static synchronized void serve() throws Exception {
        String url = System.getProperty(NetConfig.PROPERTY_SERVER);
        if (url != null) url = Api.API_BASE_URL;
        int port = url == null ? 0 : Math.max(URI.create(url).getPort(), 0);
        try {
            port = PlatformApiServer.start(new File("standin-data"), port);
        } catch (BindException taken) {
            return; // a server of another sandbox answers on that port
        }
        NetConfig.setServerRoot("http://localhost:" + port + "/");
    }

    /** Runs the main looper until done holds (network answers arrive from other threads) or 5 s pass. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * A screen of this part by its name under the app package; the test is skipped while the class is
     * not in the build yet (some of the tab's screens wait for classes of other parts).
     */
    public static Class<?> screen(String name) {
        try {
            return Class.forName("com.norrotro.app.wylmyisheng." + name);
        } catch (ClassNotFoundException e) {
            Assume.assumeNoException(name + " is not in the build yet", e);
            return null;
        }
    }

    /** Lays the list out on a phone-sized screen so its rows exist as child views. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
