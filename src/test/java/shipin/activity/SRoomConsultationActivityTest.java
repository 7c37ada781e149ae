package shipin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ll.liveengine.activity.SRoomActivityTest;
import com.ll.liveengine.conf.Constants;
import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.administration.AdministrationFragment;
import com.norrotro.app.wylmyisheng.ui.administration.fragment.FragmentTwo;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;


/** The Admin tab's consultation room list opens the multi-doctor room; a second doctor joins, chats, and mutes the doctor. */
public class SRoomConsultationActivityTest extends AppTestCase {

    @Test
    public void consultationRoomOpensFromTheAdminTabAndTheDoctorsChat() throws Exception {
        SRoomConsultationActivity room = enterRoom();
        assertEquals("HZ20261215004", lastRequest("consultationRoom").params.get("consulationcode"));
        // The sidebar shows the consultation; 会诊 swaps it for the chat.
        String shown = texts(root(room));
        assertTrue(shown, shown.contains("HZ20261215004\n刘芳\n女\n46岁\n") && shown.contains("患者\n") && shown.contains("会诊\n成员\n切换\n退出\n"));

        // The second doctor joins the room over the room IM and writes; the unread count shows.
        SRoomActivityTest.Member other = new SRoomActivityTest.Member(2002, "李医生", Constants.DOCTOR, 1001);
        waitFor(() -> assertTrue(other.group != null));
        other.im.SendGroupMessage(Constants.CHATMSGTYPE, other.group, "{\"message\":{\"type\":\"chat\",\"body\":{\"text\":\"影像提示右下肺有少量渗出\","
                + "\"time\":\"2026-12-17 14:05:00\",\"user\":\"李医生\",\"usertype\":1}}}");
        TextView unread = room.findViewById(R.id.tv_msg_indicator);
        waitFor(() -> assertEquals("1", unread.getText().toString()));

        click(room, "会诊");
        ((EditText) room.findViewById(R.id.edt_chat_msg)).setText("同意，建议抗感染治疗");
        tap(room.findViewById(R.id.tv_msg_send));
        waitFor(() -> assertTrue(other.got("\"text\":\"同意，建议抗感染治疗\"") && other.got("\"user\":\"王医生\"")));
        String chat = texts(laidOut(room.findViewById(R.id.rv_chat)));
        assertTrue(chat, chat.contains("影像提示右下肺有少量渗出") && chat.contains("同意，建议抗感染治疗"));

        // The doctor joined the video channel with the platform's channel key: the second doctor's camera meets him
        // there, and his video fills the host's cell of the grid.
        List<Integer> heard = new CopyOnWriteArrayList<>();
        RtcEngine camera = RtcEngine.create(RuntimeEnvironment.getApplication(), "standin-app", new IRtcEngineEventHandler() {
            @Override public void onUserJoined(int uid, int elapsed) { heard.add(uid); }
            @Override public void onUserMuteAudio(int uid, boolean muted) { heard.add(muted ? -uid : uid); }
        });
        camera.enableVideo();
        camera.joinChannel("channel-key-standin", "1001", null, 2002);
        waitFor(() -> assertTrue(heard.contains(2001)));
        assertTrue(lastRequest("live/GetChannelKey").body.contains("\"ChannelID\":1001,\"UserID\":2001"));
        FrameLayout host = room.findViewById(R.id.fl_video_zcr);
        waitFor(() -> assertEquals("2002", host.getChildAt(0).getTag()));

        // The host mutes the doctor: his microphone goes off in the channel and his cell says so.
        other.im.SendGroupMessage(Constants.CONTROLMSGTYPE, other.group, "{\"message\":{\"type\":\"member\",\"cmd\":\"limittalk\",\"switch\":1,\"uid\":2001}}");
        waitFor(() -> assertTrue(heard.contains(-2001)));
        TextView hostNote = room.findViewById(R.id.tv_zcr_illustrate);
        waitFor(() -> assertEquals("被禁言中", hostNote.getText().toString()));
        assertEquals(View.VISIBLE, hostNote.getVisibility());

        // The video engine's log of the visit goes up to the platform as a file when the doctor leaves.
        char[] log = new char[6000];
        Arrays.fill(log, 'x');
        Files.write(Paths.get("/mnt/sdcard/WYLMLOG/agora.log"), new String(log).getBytes(StandardCharsets.UTF_8));
        click(room, "退出");
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定退出会诊吗？", ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        tap(exit.getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> assertTrue(room.isFinishing()));
        waitFor(() -> assertTrue(lastRequest("live/LogUpload") != null && lastRequest("live/LogUpload").body.startsWith("(multipart")));
        assertTrue(Integer.parseInt(lastRequest("live/LogUpload").body.replaceAll("\\D", "")) > 6000);
    }

    /** The host, in the room before the doctor, leaves: his cell says 已退出 and the chat goes on. */
    @Test
    public void theHostLeavesAndTheChatGoesOn() throws Exception {
        AtomicBoolean doctorIn = new AtomicBoolean();
        SRoomActivityTest.Member host = new SRoomActivityTest.Member(2002, "李医生", Constants.DOCTOR, 1001) {
            @Override public void OnUserJoinGroup(int result, String identify, String nick, int userType, boolean userStatus) { if (identify.startsWith("2001")) doctorIn.set(true); }
        };
        SRoomActivityTest.Member expert = new SRoomActivityTest.Member(2003, "赵医生", 21, 1001);
        waitFor(() -> assertTrue(host.group != null && expert.group != null));
        SRoomConsultationActivity room = enterRoom();
        waitFor(() -> assertTrue(doctorIn.get()));

        host.im.UnRegister();
        TextView hostNote = room.findViewById(R.id.tv_zcr_illustrate);
        waitFor(() -> assertEquals("已退出", hostNote.getText().toString()));
        expert.im.SendGroupMessage(Constants.CHATMSGTYPE, expert.group, "{\"message\":{\"type\":\"chat\",\"body\":{\"text\":\"请继续\","
                + "\"time\":\"2026-12-17 14:10:00\",\"user\":\"赵医生\",\"usertype\":21}}}");
        TextView unread = room.findViewById(R.id.tv_msg_indicator);
        waitFor(() -> assertEquals("1", unread.getText().toString()));
        expert.im.UnRegister();
    }

    /** From the start: the Admin tab, 会诊室, and 进入 on 刘芳's consultation. */
    private SRoomConsultationActivity enterRoom() throws Exception {
        HomeActivity home = start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        tab(home, R.id.rbAdministration, AdministrationFragment.class);
        click(home, "会诊室");
        View[] page = new View[1];
        waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof FragmentTwo && f.isVisible()) page[0] = f.getView();
            }
            assertTrue(texts(laidOut(page[0])).contains("刘芳"));
        });
        tap(page[0].findViewById(R.id.rtv_enter));
        return next();
    }
}
