package com.norrotro.app.wylmyisheng.ui.patient;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetSingleFollowUpRecordResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Starts the platform stand-in on the example data once, signs the doctor u1001 in, and reads
 * what a screen shows.
 */
public abstract class PatientTestSupport {
    @Before
    public void signIn() throws Exception {
        // The app's Api keeps the address it saw first, so the server must listen there; one
        // that another test left running elsewhere, or stopped, is started again on that port.
        int port = URI.create(Api.API_BASE_URL).getPort();
        String running = null;
        try {
            running = PlatformApiServer.url();
        } catch (NullPointerException notRunning) {
            // no server yet
        }
        if (running == null || URI.create(running).getPort() != port) {
            PlatformApiServer.start(new File("standin-data"), port);
        }
        UserInfo user = new UserInfo();
        user.setUserId("u1001");
        user.setDoctorId("d1001");
        SaveUserInfoUtils.getInstance().setUserInfo(user);
    }

    /** Lets the stand-in answer and the main thread handle the answers. */
    protected static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row view at position, bound by the list's adapter. */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The follow-up record fr3001 as the app reads it from the stand-in's data. */
    protected static GetSingleFollowUpRecordResponse record() throws Exception {
        return data("getSingleFollowUpRecord", GetSingleFollowUpRecordResponse.class);
    }

    /** The answer of by/docapp/family/PATH in the stand-in's data, read as the app reads it. */
    protected static <T> T data(String path, Class<T> type) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("standin-data/by/docapp/family/" + path + ".json")), StandardCharsets.UTF_8);
        return new Gson().fromJson(json, type);
    }

    /** The last request the app sent to the stand-in on this path. */
    protected static PlatformApiServer.Request sent(String path) {
        List<PlatformApiServer.Request> requests = PlatformApiServer.requests();
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path)) return requests.get(i);
        }
        throw new AssertionError("nothing sent to " + path);
    }
}
