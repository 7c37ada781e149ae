package com.norrotro.app.wylmyisheng.ui.tuikit;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.http.common.NetConfig;
import com.norrotro.standin.api.PlatformApiServer;
import com.tencent.imsdk.v2.LocalServer;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/**
 * Chat tests: the platform API stand-in on a copy of the example data, and the doctor of the example
 * users (u1001 / d1001) logged in to IM with the signature the platform issues.
 */
public final class ChatTestSupport {
    public static final String DOCTOR = "u1001";
    public static final String PATIENT = "p2001";

    /** One port for the whole run: Api keeps the first server address it sees. */
    private static int port;

    private ChatTestSupport() {
    }

    /** A copy of standin-data, so a test can change an answer. */
    public static File dataCopy() throws IOException {
        Path from = new File("standin-data").toPath();
        Path to = Files.createTempDirectory("chat-data");
        try (Stream<Path> all = Files.walk(from)) {
            for (Path p : (Iterable<Path>) all::iterator) {
                Path q = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(q);
                else Files.copy(p, q);
            }
        }
        return to.toFile();
    }

    public static void write(File dir, String path, String json) throws IOException {
        File f = new File(dir, path + ".json");
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Serves dir, logs the doctor in to IM and gives the patient a name. */
    public static void start(File dir) throws Exception {
        port = PlatformApiServer.start(dir, port);
        NetConfig.setServerRoot(PlatformApiServer.url());
        Application app = RuntimeEnvironment.getApplication();
        LocalServer.get().reset();
        TUIKit.init(app, 1, null);
        UserInfo user = new UserInfo();
        user.setUserId(DOCTOR);
        user.setDoctorId("d1001");
        SaveUserInfoUtils.getInstance().setUserInfo(user);
        MTuiUtils.loginTui(DOCTOR, null);
        ShadowLooper.idleMainLooper();
        LocalServer.get().setNickname(PATIENT, "王小明");
    }

    /**
     * Serves the example data again on the same port, for the tests that run next (they share the
     * server the app's services were built with).
     */
    public static void restoreServer() throws IOException {
        PlatformApiServer.start(new File("standin-data"), port);
    }

    /** The requests the platform server has had since the given count. */
    public static java.util.List<PlatformApiServer.Request> requestsSince(int count) {
        java.util.List<PlatformApiServer.Request> all = PlatformApiServer.requests();
        return all.subList(count, all.size());
    }

    /** Lets network answers arrive and be delivered on the main looper. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Lays a view tree out on a phone-sized screen, so lists bind their rows. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The texts of the visible TextViews under v, in order, joined by '|'. */
    public static String shown(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    /** How many visible views of the given type are under v. */
    public static int count(View v, Class<? extends View> type) {
        if (v.getVisibility() != View.VISIBLE) return 0;
        int n = type.isInstance(v) ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += count(((ViewGroup) v).getChildAt(i), type);
        }
        return n;
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
