package com.ll.liveengine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.liveengine.base.BaseEngineHelper;
import com.ll.liveengine.conf.Constants;
import com.ll.liveengine.model.IMHelper;

import com.ll.liveengine.model.im.ConstantDefination;
import com.ll.liveengine.model.im.IMListener;
import com.ll.liveengine.model.im.LiveIM;
import com.ll.liveengine.utils.LogUtil;
import com.ll.liveengine.utils.security.StringEncrypt;
import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.tuikit.TuiKitUIActivityTest;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;


/** A visit in progress opens the 1:1 video room; the patient answers through the room IM; chat, emoji, camera test, resolution; hang-up. */
public class SRoomActivityTest extends AppTestCase {

    /**
     * Another member of a room (as the example room protocols name them) on the room IM: keeps what the room
     * sends and answers a call.
     */
    public static class Member extends IMListener {
        public final LiveIM im = new LiveIM(this);
        public volatile String group;
        final int room;
        final List<String> messages = new CopyOnWriteArrayList<>();
        private volatile boolean answered;

        public Member(int uid, String name, int type, int room) {
            this.room = room;
            im.RegisterForce(uid, name, type, "room-token-" + room);
        }

        /** The patient of visit room 1002. */
        static Member patient() {
            return new Member(3001, "张三", Constants.PATIENT, 1002);
        }

        public boolean got(String part) {
            return messages.stream().anyMatch(m -> m.contains(part));
        }

        @Override public void OnRegister(int result, int userId, String sessionId) { im.JoinGroup(room, "eclass", userId); }
        @Override public void OnJoinGroup(int result, String groupId, String userList, long timestamp) { group = groupId; }
        /**
         * The doctor's side sends the call again each second until it is answered; the patient answers once, as a
         * person taps accept once.
         */
        @Override public void OnReceiveGroupMessage(String msg) {
            messages.add(msg);
            if (msg.contains("\"call\"") && !answered) {
                answered = true;
                im.SendGroupMessage(Constants.CONTROLMSGTYPE, group, "{\"message\":{\"type\":\"liveEngine\",\"subcommand\":\"response\",\"status\":\"accept\"}}");
            }
        }
        @Override public void OnGroupUserList(int result, String groupid, String user) { }
        @Override public void OnLimitUserList(int result, boolean limited, String user) { }
        @Override public void OnServerNotification(int result) { }
        @Override public void OnUserJoinGroup(int result, String identify, String nick, int userType, boolean userStatus) { }
        @Override public void OnUserLeaveGroup(int result, String identify, String nick, int userType, int flag) { }
        @Override public void OnConnectionError(int result) { }
        @Override public void onLockUserAccount(int result, int userId, int status) { }
        @Override public void OnError(String error) { }
        @Override public void onTalkLimit(int groupId, int userId, int type) { }
        @Override public void onGoOutUser(int groupId, int userId, int opId) { }
    }

    @Test
    public void visitVideoButtonOpensTheRoomAndTheDoctorHangsUp() throws Exception {
        HomeActivity home = start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        View page = TuiKitUIActivityTest.inProgress(home);
        Member patient = Member.patient();

        tap(row(page.findViewById(R.id.recyclerView), 0).findViewById(R.id.RTextView));
        SRoomActivity room = next();
        assertEquals("TR0011", lastRequest("doctorEnterRoom").params.get("rid"));
        // The doctor calls over the room IM; the patient answers and both join the video channel.
        waitFor(() -> assertEquals(View.VISIBLE, room.findViewById(R.id.rl_s_room).getVisibility()));
        assertTrue(patient.got("\"call\""));
        // A message for a group that was never joined is refused, not sent.
        assertEquals(ConstantDefination.ERR_PARAM, patient.im.SendGroupMessage(Constants.CHATMSGTYPE, "no-such-group", "{}"));
        RtcEngine camera = RtcEngine.create(RuntimeEnvironment.getApplication(), "standin-app", new IRtcEngineEventHandler() { });
        camera.enableVideo();
        camera.joinChannel("channel-key-standin", "1002", null, 3001);
        FrameLayout large = room.findViewById(R.id.fl_video_large), small = room.findViewById(R.id.fl_video_small);
        waitFor(() -> assertEquals("3001", large.getChildAt(0).getTag()));
        assertEquals("2001", small.getChildAt(0).getTag());

        // A message that comes before the chat is first opened: opening it still loads the history.
        patient.im.SendGroupMessage(Constants.CHATMSGTYPE, patient.group, "{\"message\":{\"type\":\"chat\",\"body\":{\"text\":\"医生您好\",\"time\":\"09:32:00\",\"user\":\"张三\",\"usertype\":5}}}");
        waitFor(() -> assertEquals("1", ((TextView) room.findViewById(R.id.tv_msg_indicator)).getText().toString()));
        click(room, "聊天");
        waitFor(() -> assertTrue(texts(laidOut(room.findViewById(R.id.rv_chat))).contains("患者的检查报告已上传，请各位查看")));
        ((EditText) room.findViewById(R.id.edt_chat_msg)).setText("请把镜头对准患处");
        tap(room.findViewById(R.id.tv_msg_send));
        waitFor(() -> assertTrue(patient.got("请把镜头对准患处")));

        // An emoji from the panel goes out as its code (the JSON escapes its brackets).
        tap(room.findViewById(R.id.iv_emoji));
        GridView emojis = ShadowDialog.getLatestDialog().findViewById(R.id.gv_emoji);
        tap(laidOut(emojis).getChildAt(1));
        tap(room.findViewById(R.id.tv_msg_send));
        waitFor(() -> assertTrue(patient.got("\\u003c/002/\\u003e")));

        // The tools: the camera test shows the preview; the resolution choice becomes the video profile.
        tap(room.findViewById(R.id.ll_tools));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_camera_test));
        Dialog test = ShadowDialog.getLatestDialog();
        assertEquals("摄像头检测", ((TextView) test.findViewById(R.id.tv_device_title)).getText().toString());
        Camera.CameraInfo back = new Camera.CameraInfo();
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, back);
        tap(test.findViewById(R.id.tv_start_test));
        waitFor(() -> assertEquals(1, ((FrameLayout) test.findViewById(R.id.fl_camera_test)).getChildCount()));
        tap(test.findViewById(R.id.iv_test_close));
        tap(room.findViewById(R.id.ll_tools));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_resolution_set));
        Dialog resolution = ShadowDialog.getLatestDialog();
        RecyclerView sizes = resolution.findViewById(R.id.rv_resolution);
        assertEquals("120P\n240P\n360P\n480P\n720P\n", texts(laidOut(sizes)));
        tap(row(sizes, 3).findViewById(R.id.rl_resolution));
        tap(resolution.findViewById(R.id.tv_resolution_sure));
        assertEquals(40, Constants.CURRENT_VIDEO_PROFILE);

        List<MediaPlayer> sounds = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(player));
        click(room, "挂断");
        assertTrue(room.isFinishing());
        waitFor(() -> assertTrue(patient.got("\"stop\"")));
        waitFor(() -> assertTrue("the hang-up tone plays", sounds.stream().anyMatch(MediaPlayer::isPlaying)));
    }

    /** A room whose protocol must be fetched (the Run command) from a server that can't be reached: the doctor is told. */
    @Test
    public void aRoomProtocolThatCannotBeFetchedIsSaidSo() throws Exception {
        HomeActivity home = start();
        String base = Constants.getBASEURL();
        try {
            String run = StringEncrypt.S1Encrypt("{\"Command\":\"Run\",\"ExtKey\":\"TR0011\",\"api\":\"http://127.0.0.1:1/\"}", "YOUR_PROTOCOL_KEY");
            BaseEngineHelper.getInstance().init(home, run, () -> fail("no room to enter"));
            waitFor(() -> assertEquals("视频信息获取失败，请重新进入视频", ShadowToast.getTextOfLatestToast()));
        } finally {
            Constants.setBASEURL(base);
        }
    }

    /** A room registration that the IM refuses (no token) is sent again after a wait, not at once. */
    @Test
    public void aRefusedRegistrationIsRetriedAfterAWait() throws Exception {
        LogUtil.init(true);
        try {
            IMHelper.getInstance().init(1002, 2001, "王医生", Constants.DOCTOR, "");
            waitFor(() -> assertEquals(1, registrations()));
            Thread.sleep(1000);
            assertEquals(1, registrations());
            waitFor(() -> assertEquals(2, registrations()));
        } finally {
            IMHelper.getInstance().destroy();
            LogUtil.init(false);
        }
    }

    private static long registrations() {
        return ShadowLog.getLogsForTag("IMHelper").stream().filter(log -> log.msg.equals("RegisterForce 强制注册")).count();
    }
}
