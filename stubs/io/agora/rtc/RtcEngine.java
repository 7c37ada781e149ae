// Stand-in for Agora RTC 3.x (io.agora.rtc.RtcEngine): in-process channels; members of a channel see each other's joins,
// leaves, mutes and video, and get stats every 2 s, all reported to their handlers on the main looper. Renders nothing.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Unlike the SDK, whose callbacks arrive on its own worker thread, every callback here is posted
 * to the main looper, and the token and app ID are never checked, while the SDK rejects invalid
 * ones.
 */
public class RtcEngine {
    private static final Object LOCK = new Object();
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final List<RtcEngine> ENGINES = new ArrayList<>();
    private static final Random RANDOM = new Random();
    private static Handler sMain;

    private final IRtcEngineEventHandler mHandler;
    private String mChannel;
    private int mUid;
    private long mJoinedAt;
    private boolean mVideoEnabled;
    private boolean mAudioMuted;
    private boolean mVideoMuted;
    private boolean mPreviewing;
    private VideoCanvas mLocalCanvas;
    private final Runnable mStatsTask = new Runnable() {
        @Override
        public void run() {
            synchronized (LOCK) {
                if (mChannel == null) return;
                mHandler.onRtcStats(stats());
                main().postDelayed(this, 2000);
            }
        }
    };

    private RtcEngine(IRtcEngineEventHandler handler) {
        mHandler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || handler == null) {
            throw new IllegalArgumentException("context and handler are required");
        }
        synchronized (LOCK) {
            // Every call makes a new engine, while the SDK keeps a single instance per process;
            // separate engines here act as separate users.
            RtcEngine engine = new RtcEngine(handler);
            ENGINES.add(engine);
            return engine;
        }
    }

    /** Destroys the engines of this process (the SDK keeps one), leaving their channels. */
    public static void destroy() {
        synchronized (LOCK) {
            for (RtcEngine engine : new ArrayList<>(ENGINES)) {
                engine.leave(false);
            }
            ENGINES.clear();
        }
    }

    public static String getSdkVersion() {
        return "3.0.0-standin";
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    private static Handler main() {
        if (sMain == null) sMain = new Handler(Looper.getMainLooper());
        return sMain;
    }

    private void post(Runnable r) {
        main().post(r);
    }

    private IRtcEngineEventHandler.RtcStats stats() {
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        // Only totalDuration and users are filled; txBytes and rxBytes stay 0, unlike the SDK's
        // measured values.
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - mJoinedAt) / 1000);
        List<RtcEngine> members = mChannel == null ? null : CHANNELS.get(mChannel);
        stats.users = members == null ? 0 : members.size();
        return stats;
    }

    private List<RtcEngine> others() {
        List<RtcEngine> list = new ArrayList<>();
        List<RtcEngine> members = mChannel == null ? null : CHANNELS.get(mChannel);
        if (members != null) {
            for (RtcEngine m : members) if (m != this) list.add(m);
        }
        return list;
    }

    private boolean sendsVideo() {
        return mVideoEnabled && !mVideoMuted;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (LOCK) {
            if (ENGINES.indexOf(this) < 0 || channelName == null || channelName.isEmpty()) return -2;
            if (mChannel != null) return -17;
            // A random nonzero uid is picked locally where the SDK would have its server assign
            // one, and channel names are checked only for being non-empty.
            mUid = optionalUid != 0 ? optionalUid : 1 + RANDOM.nextInt(Integer.MAX_VALUE - 1);
            mChannel = channelName;
            mJoinedAt = SystemClock.elapsedRealtime();
            List<RtcEngine> members = CHANNELS.get(channelName);
            if (members == null) CHANNELS.put(channelName, members = new ArrayList<>());
            final List<RtcEngine> others = others();
            members.add(this);
            final String channel = channelName;
            final int uid = mUid;
            final boolean video = sendsVideo();
            final boolean audioMuted = mAudioMuted;
            post(() -> mHandler.onJoinChannelSuccess(channel, uid, 0));
            for (final RtcEngine m : others) {
                final int otherUid = m.mUid;
                final boolean otherVideo = m.sendsVideo();
                final boolean otherAudioMuted = m.mAudioMuted;
                post(() -> {
                    mHandler.onUserJoined(otherUid, 0);
                    if (otherVideo) {
                        // Fixed 640x360 size and zero elapsed time, not measured as in the SDK.
                        mHandler.onFirstRemoteVideoDecoded(otherUid, 640, 360, 0);
                    }
                    if (otherAudioMuted) mHandler.onUserMuteAudio(otherUid, true);
                });
                m.post(() -> {
                    m.mHandler.onUserJoined(uid, 0);
                    if (video) {
                        m.mHandler.onFirstRemoteVideoDecoded(uid, 640, 360, 0);
                    }
                    if (audioMuted) m.mHandler.onUserMuteAudio(uid, true);
                });
            }
            main().removeCallbacks(mStatsTask);
            main().postDelayed(mStatsTask, 2000);
            return 0;
        }
    }

    public int leaveChannel() {
        synchronized (LOCK) {
            return leave(true);
        }
    }

    private int leave(boolean report) {
        if (mChannel == null) return 0;
        final IRtcEngineEventHandler.RtcStats stats = stats();
        final int uid = mUid;
        for (final RtcEngine m : others()) {
            m.post(() -> m.mHandler.onUserOffline(uid, 0));
        }
        List<RtcEngine> members = CHANNELS.get(mChannel);
        if (members != null) {
            members.remove(this);
            if (members.isEmpty()) CHANNELS.remove(mChannel);
        }
        mChannel = null;
        main().removeCallbacks(mStatsTask);
        if (report) post(() -> mHandler.onLeaveChannel(stats));
        return 0;
    }

    public int renewToken(String token) {
        synchronized (LOCK) {
            return token == null || token.isEmpty() ? -2 : 0;
        }
    }

    public int enableVideo() {
        synchronized (LOCK) {
            boolean was = mVideoEnabled;
            mVideoEnabled = true;
            if (!was && mChannel != null) {
                final int uid = mUid;
                for (final RtcEngine m : others()) {
                    m.post(() -> {
                        m.mHandler.onUserEnableVideo(uid, true);
                        m.mHandler.onFirstRemoteVideoDecoded(uid, 640, 360, 0);
                    });
                }
            }
            return 0;
        }
    }

    /**
     * This and the other methods here that just return 0 ignore their arguments and change
     * nothing, unlike the SDK.
     */
    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        synchronized (LOCK) {
            boolean first = mLocalCanvas == null;
            mLocalCanvas = local;
            if (first && mVideoEnabled) post(() -> mHandler.onFirstLocalVideoFrame(640, 360, 0));
            return 0;
        }
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return remote == null || remote.view == null ? -2 : 0;
    }

    public int startPreview() {
        synchronized (LOCK) {
            if (!mPreviewing) {
                mPreviewing = true;
                post(mHandler::onCameraReady);
            }
            return 0;
        }
    }

    public int stopPreview() {
        mPreviewing = false;
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        synchronized (LOCK) {
            if (mAudioMuted != muted) {
                mAudioMuted = muted;
                final int uid = mUid;
                for (final RtcEngine m : others()) m.post(() -> m.mHandler.onUserMuteAudio(uid, muted));
            }
            return 0;
        }
    }

    public int muteLocalVideoStream(boolean muted) {
        synchronized (LOCK) {
            if (mVideoMuted != muted) {
                mVideoMuted = muted;
                final int uid = mUid;
                for (final RtcEngine m : others()) m.post(() -> m.mHandler.onUserMuteVideo(uid, muted));
            }
            return 0;
        }
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
        return 0;
    }
}
