/*
 * Runs the live video call flow as a started, unbound service driven by EventBus events. onCreate
 * registers the service on the default bus, and onDestroy unregisters it and ends the video call;
 * in between, the subscriber methods run on the main thread. An engine init request, either posted
 * on the bus or passed as a serialized extra to onStartCommand, initializes BaseEngineHelper and,
 * once that reports success, opens LRoomActivity. Start and end events then set up or tear down
 * the video call and clear the shared identification state.
 */
package com.ll.liveengine.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.ll.liveengine.activity.LRoomActivity;
import com.ll.liveengine.base.BaseEngineHelper;
import com.ll.liveengine.impl.VideoCallImpl;
import com.ll.liveengine.interfaces.Calling;
import com.norrotro.libbase.event.BaseEngineHelperInitEvent;
import com.norrotro.libbase.event.LiveVideoDataEvent;
import com.norrotro.libbase.event.LiveVideoEndEvent;
import com.norrotro.libbase.event.LiveVideoInitResultEvent;
import com.norrotro.libbase.event.LiveVideoStartInitEvent;
import com.norrotro.libbase.info.ComUsedIdentificationInformation;
import com.norrotro.libbase.info.QuickWorkStationInfo;
import com.norrotro.libbase.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoLiveService extends Service {
    private String TAG = "VideoLiveServiceLog";

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.i(TAG, "onBind()");
        // Returning null means clients cannot bind, so the service only works when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.i(TAG, "onCreate()");
        // EventBus rejects registering the same subscriber twice, so this check guards against a
        // repeat registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.i(TAG, "onStartCommand()");
        if (null != intent) {
            String name;
            // The name extra is only logged.
            name = intent.getStringExtra("name");
            LogUtils.i(TAG, "name = " + name);
            // The init event is handled directly here, just as if it had been posted on the bus.
            BaseEngineHelperInitEvent helperInitEvent = (BaseEngineHelperInitEvent) intent.getSerializableExtra("IntentSerializableType");
            if (null != helperInitEvent) {
                onBaseEngineHelperEvent(helperInitEvent);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        LogUtils.i(TAG, "onDestroy()");
        // Unregistering first stops events from reaching a service that is going away; the call is
        // ended after that.
        EventBus.getDefault().unregister(this);
        /*结束视频*/
        VideoCallImpl.getInstance().onDestroyVideoCall();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEngineHelperEvent(final BaseEngineHelperInitEvent event) {
        LogUtils.i(TAG, "BaseEngineHelperInitEvent() ");
        // Only the success callback is handled, so the activity opens only after the engine
        // reports success.
        BaseEngineHelper.getInstance().init(this, event.getUrlInfo(), new Calling.OnEngineInitListener() {
            @Override
            public void onInitSuccess() {
                startActivity(getIntent(VideoLiveService.this, event.getId(), event.getInfo()));
            }
        });
    }

    private Intent getIntent(Context context, String id, QuickWorkStationInfo info) {
        Intent intent= new Intent(context,LRoomActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service context,
        // not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("call_type", "active");
        intent.putExtra("groupId", id);
        intent.putExtra("IntentSerializableType", info);
        return intent;
    }

    /**
     * 初始化视频通话
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveVideoStartInitEvent event) {
        LogUtils.i(TAG, "LiveVideoStartInitEvent() ");
        // The result event always carries 1 and is posted right after init, whatever init did.
        VideoCallImpl.getInstance().onInitVideoCall();
        /*通知初始化结果*/
        EventBus.getDefault().post(new LiveVideoInitResultEvent(1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveVideoDataEvent event) {
        LogUtils.i(TAG, "LiveVideoDataEvent() ");
    }

    /**
     * 挂断
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveVideoEndEvent event) {
        LogUtils.i(TAG, "LiveVideoEndEvent() ");
        // The steps run in order: set the video type to 0, end the call, then clear the stored id
        // and info so that a later call starts from empty state.
        ComUsedIdentificationInformation.getInstance().setVideoType(0);
        VideoCallImpl.getInstance().onDestroyVideoCall();
        ComUsedIdentificationInformation.getInstance().setId(null);
        ComUsedIdentificationInformation.getInstance().setInfo(null);
    }
}
