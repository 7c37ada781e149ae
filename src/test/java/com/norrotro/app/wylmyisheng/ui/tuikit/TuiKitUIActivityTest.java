/*
 * Covers the visit chat reached from Records' in-progress page: inProgress opens that page and
 * waits until its list shows the patient row. The first test exchanges text and an image with the
 * patient on LocalServer until the end message closes the chat. The second logs the IM session out
 * to check the refusal and the background service's re-login, then the connectivity broadcast.
 * showsPicture probes a row for a drawn image, and NetworkWatch records NetworkChangeEvent posts
 * on the default EventBus.
 */
package com.norrotro.app.wylmyisheng.ui.tuikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.service.BackgroundService;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.records.RecordsFragment;
import com.norrotro.app.wylmyisheng.ui.records.fragment.FragmentTwo;
import com.norrotro.libbase.http.NetworkChangeEvent;
import com.tencent.imsdk.v2.LocalServer;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** From a visit in progress the doctor opens the visit's group chat, chats (text and image), and the chat ends. */
public class TuiKitUIActivityTest extends AppTestCase {

    /** The Records tab's "in progress" page (also the way to a visit's video room). */
    public static View inProgress(HomeActivity home) throws InterruptedException {
        // Public helper that switches Home to the Records tab and taps 正在就诊.
        RecordsFragment records = tab(home, R.id.rbRecords, RecordsFragment.class);
        click(home, "正在就诊");
        // A one-element array lets the lambda hand the page out, since a lambda may only read
        // effectively final locals.
        View[] page = new View[1];
        // The FragmentTwo lookup sits inside waitFor, so it is repeated until the child fragment
        // has a view and its list shows the patient.
        waitFor(() -> {
            for (Fragment f : records.getChildFragmentManager().getFragments()) {
                if (f instanceof FragmentTwo) page[0] = f.getView();
            }
            RecyclerView list = page[0].findViewById(R.id.recyclerView);
            assertTrue(texts(laidOut(list)).contains("赵强"));
        });
        return page[0];
    }

    /**
     * Depth-first search for an ImageView with a drawable; a view that is neither an ImageView nor
     * a ViewGroup yields false, since the loop condition stops at once.
     */
    private static boolean showsPicture(View v) {
        if (v instanceof ImageView) return ((ImageView) v).getDrawable() != null;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (showsPicture(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    @Test
    public void visitChatOpensFromTheRecordsTabAndEndsOnTheEndMessage() throws Exception {
        LocalServer.get().reset();
        HomeActivity home = start();
        waitFor(() -> assertTrue(MTuiUtils.isLogin()));
        View page = inProgress(home);

        // Row 0's tv_with opens the chat after importing the patient account PU0011 and entering
        // room TR0011, both read back from the last requests.
        tap(row(page.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_with));
        TuiKitUIActivity chat = next();
        assertEquals("PU0011", lastRequest("importAccount").params.get("account"));
        assertEquals("TR0011", lastRequest("doctorEnterChatRoom").params.get("rid"));
        ChatLayout layout = chat.findViewById(R.id.chat_layout);

        layout.getInputLayout().getInputText().setText("请把体温告诉我");
        // Child 1 of the input layout is tapped, and the typed text is then expected as a sent
        // message.
        tap(layout.getInputLayout().getChildAt(1));
        LocalServer.get().postText("PU0011", null, "TR0011", "37度5");
        // The shown text must end with the doctor's line, then the patient's nickname and reply,
        // so the reply sits after the sent text.
        waitFor(() -> {
            String shown = texts(laidOut(layout.getMessageLayout()));
            assertTrue(shown, shown.endsWith("请把体温告诉我\n赵强\n37度5\n"));
        });
        // In the patient's copy the doctor's text is second to last, because the reply was posted
        // after it.
        List<V2TIMMessage> patientSees = LocalServer.get().messagesOf("PU0011", "TR0011", true);
        assertEquals("请把体温告诉我", patientSees.get(patientSees.size() - 2).getTextElem().getText());

        // An image: the bar's image button opens the picker, the picked picture shows in the chat and reaches the patient.
        File photo = new File(chat.getCacheDir(), "rash.png");
        // A 40 by 30 PNG is written into the cache directory so the picker result points at a real
        // file.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(chat, "图片");
        // The image button starts an ACTION_GET_CONTENT picker for result; receiveResult feeds the
        // file's Uri back as the pick.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        RecyclerView rows = layout.getMessageLayout();
        // Both parts must hold in the same pass: the last row draws a picture, and a patient
        // message carries the picked file's path.
        waitFor(() -> assertTrue(showsPicture(laidOut(row(rows, rows.getAdapter().getItemCount() - 1)))
                && LocalServer.get().messagesOf("PU0011", "TR0011", true).stream().anyMatch(m -> m.getImageElem() != null
                && photo.getPath().equals(m.getImageElem().getPath()))));

        // The patient's side ends the chat; the platform answers the consultation is finished (status 4).
        LocalServer.get().postText("PU0011", null, "TR0011", "@~聊天结束");
        // The patient's end text brings the toast, hides the input bar and asks getConsultType for
        // this room.
        waitFor(() -> assertEquals("聊天已结束！", ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, layout.getInputLayout().getVisibility());
        assertEquals("TR0011", lastRequest("getConsultType").params.get("orderId"));
    }

    /** The visit chat's error path, and the background IM re-login (the background service restores the IM session the chat needs) and network watch. */
    @Test
    public void lostImSessionRefusesTheChatUntilTheBackgroundServiceLogsInAgain() throws Exception {
        // Started services are read one by one until the BackgroundService intent appears, and the
        // service is built from that same intent.
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = start();
        waitFor(() -> assertTrue(MTuiUtils.isLogin()));
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(BackgroundService.class.getName()));
        ServiceController<BackgroundService> service = Robolectric.buildService(BackgroundService.class, started).create();
        // Idling the main looper lets the logout finish before isLogin is checked.
        MTuiUtils.logoutTui();
        ShadowLooper.idleMainLooper();
        assertFalse(MTuiUtils.isLogin());

        tap(row(inProgress(home).findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_with));
        // Without an IM session the tap shows the login-failure toast, and no chat activity is
        // started.
        assertEquals("图文诊室登录失败,请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(MTuiUtils.isLogin());
        // The service waits 10 s, then the home screen fetches a new signature and logs in again.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        waitFor(() -> assertTrue(MTuiUtils.isLogin()));
        service.destroy();

        // The background network watch: each connectivity change reaches the receiver, which posts the network's state.
        NetworkWatch watch = new NetworkWatch();
        EventBus.getDefault().register(watch);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertTrue(watch.last.isConnected());
        // With every network cleared on the shadow ConnectivityManager, the next broadcast reports
        // no connection, so the last event flips to disconnected.
        shadowOf(app.getSystemService(ConnectivityManager.class)).clearAllNetworks();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertFalse(watch.last.isConnected());
    }

    /**
     * Keeps only the most recent event; last stays null until the first post.
     */
    public static class NetworkWatch {
        NetworkChangeEvent last;

        @Subscribe
        public void onNetworkChange(NetworkChangeEvent event) {
            last = event;
        }
    }
}
