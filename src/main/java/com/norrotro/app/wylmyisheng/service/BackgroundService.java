/*
 * Runs as a started service that listens on the EventBus default bus from onCreate until onDestroy
 * and reacts to app events. It shows and removes a draggable floating video overlay with a
 * matching notification of id 20, fills in video log requests and forwards them, passes log events
 * to FileSaveUserInfo, shows message toasts, and runs a countdown that posts ReLoginAccountEvent
 * when it expires. Overlay state lives in windowManager, layoutParams and displayView:
 * ShowFloatingEvent creates it, while CloseFloatingEvent, LiveVideoEndEvent and onDestroy tear it
 * down, each guarded by displayView being non-null. Every subscriber runs on the main thread.
 */
package com.norrotro.app.wylmyisheng.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ll.liveengine.activity.LRoomActivity;
import com.ll.liveengine.impl.VideoCallImpl;
import com.orhanobut.logger.Logger;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.eventbus.CheckTUIKitLoginEvent;
import com.norrotro.app.wylmyisheng.eventbus.ReLoginAccountEvent;
import com.norrotro.app.wylmyisheng.eventbus.UploadLocalLogEvent;
import com.norrotro.app.wylmyisheng.eventbus.event.ReceivedNewMessageEvent;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.service.impl.BackgroundServiceImpl;
import com.norrotro.app.wylmyisheng.util.AppUtils;
import com.norrotro.app.wylmyisheng.util.FileSaveUserInfo;
import com.norrotro.app.wylmyisheng.util.MNotificationUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.app.wylmyisheng.util.ToastUtils;
import com.norrotro.app.wylmyisheng.widget.UpInfo;
import com.norrotro.libbase.code.NetworkRequestCode;
import com.norrotro.libbase.event.CloseFloatingEvent;
import com.norrotro.libbase.event.JoinLiveVideoRoomEvent;
import com.norrotro.libbase.event.LiveVideoEndEvent;
import com.norrotro.libbase.event.ShowFloatingEvent;
import com.norrotro.libbase.event.ShowFloatingResultEvent;
import com.norrotro.libbase.event.UploadVideoInfoEvent;
import com.norrotro.libbase.request.UploadVideoInfoRequest;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.MyCountDownTimerUtils;
import com.norrotro.libbase.utils.PermissionUtils;
import com.norrotro.libbase.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe：这是一个后台服务类
 */
public class BackgroundService extends Service {
    private MyCountDownTimerUtils countDownTimerUtils;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service is driven only by start requests and the
        // events it subscribes to.
        return null;
    }

    private String TAG = "BackgroundServiceLog";
    // TUIKit超时登录的次数
    private int loginTimes = 0;
    /**
     * Number of countdowns that use the short 10 s timeout; from call initialInspectionsNumber + 1
     * onward the timeout becomes 60 s.
     */
    private final int initialInspectionsNumber = 5;
    /**
     * True while a countdown is pending, not a record of a login; it stops startCountDown from
     * running two timers at once and is cleared by onFinish or cancelCountDown.
     */
    private boolean isLogin = false;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.i(TAG, "onCreate()");
        // Must happen before any event can arrive; the matching unregister in onDestroy stops the
        // bus from keeping a reference to the destroyed service.
        EventBus.getDefault().register(this);
    }


    //获取版本号
    public static int getLocalVersion(Context ctx) {
        // Stays 0 if the package lookup fails, so callers get 0 rather than an exception.
        int localVersion = 0;
        try {
            PackageInfo packageInfo = ctx.getApplicationContext().getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionCode;
            LogUtils.d("wang", "当前版本号：" + localVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }


    // 获取服务器系统服务器最新的版本号
    private void checkAppUpdate2() {
        Api.getRxbService().checkAppUpdate("2", getLocalVersion(this))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<UpInfo>() {

                    @Override
                    protected void onFail(NetError error) {
                        LogUtils.i("wang", "服务器版本" + ":" + error);
                    }

                    @Override
                    public void onNext(UpInfo info) {
                        if (null == info) {
                            return;
                        }

                        if (NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(info.getResultCode())) {
                            try {
                                Logger.i("wang", "服务器版本:" + info.getResultValue().getVersionCode());
                            } catch (Exception e) {
                            }
                        }
                    }
                });
    }

    // 以空通知开始前台服务
    private void initNotification() {
        startForeground(1, new Notification());
    }

    // 服务被销毁
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Stops any pending countdown so onFinish cannot post ReLoginAccountEvent after the
        // service is gone, then removes the overlay if one is attached.
        cancelCountDown();
        if (windowManager != null && displayView != null) {
            windowManager.removeView(displayView);
            displayView = null;
        }
        super.onDestroy();
        LogUtils.i(TAG, "onDestroy()");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadLocalLogEvent event) {
        LogUtils.i(TAG, "UploadLocalLogEvent()");
        FileSaveUserInfo.deleteLocalLog(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReceivedNewMessageEvent event) {
        LogUtils.i(TAG, "ReceivedNewMessageEvent() " + event.toString());
        ToastUtils.showToast(event.getGroupName(), event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CheckTUIKitLoginEvent event) {
        LogUtils.i(TAG, "CheckTUIKitLoginEvent() ");
        // Starts a countdown only if none is pending; repeated events during a countdown are
        // ignored and do not raise loginTimes.
        startCountDown();
    }

    //最终定义出WindowManager和LayoutParams，用户添加View
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View displayView;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowFloatingEvent event) {
        LogUtils.i(TAG, "ShowFloatingEvent() ");
        // isRunning means the overlay was added; isSuccess starts true and is lowered only when
        // notifications are disabled, where it copies isRunning. Overlay permission plus
        // notifications gives (true, true), notifications only gives (true, false), overlay
        // permission only gives (true, true), and neither gives (false, false).
        boolean isSuccess = true;
        boolean isRunning = false;
        if (PermissionUtils.checkFloatPermission(this)) {
            // initWindowManager must run first because showFloatingWindow adds the view using
            // windowManager and layoutParams.
            initWindowManager();
            showFloatingWindow(event.getStreamID());
            isRunning = true;
        } else {
            LogUtils.i(TAG, "没有开通悬浮窗权限 ");
        }

        //普通通知的权限,某些机型需要开通
        if (MNotificationUtils.isNotificationEnable(this)) {
            showVideoNotification(this);
        } else {
            LogUtils.i(TAG, "没有开通通知权限 ");
            isSuccess = isRunning;
        }
        // Posted on every request, whatever the permissions, so the sender always learns the
        // outcome.
        EventBus.getDefault().post(new ShowFloatingResultEvent(isSuccess, isRunning));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseFloatingEvent event) {
        LogUtils.i(TAG, "CloseFloatingEvent() " + event.isOpenVideoActivity());
        // Does nothing when no overlay is attached, so a second close, or one after
        // LiveVideoEndEvent, neither removes the view twice nor reopens the activity.
        if (windowManager != null && displayView != null) {
            windowManager.removeView(displayView);
            displayView = null;
            closeVideoNotification(this);
            if (event.isOpenVideoActivity()) {
                // FLAG_ACTIVITY_NEW_TASK, added by getIntent, is needed to start an activity from
                // a service context.
                startActivity(getIntent(this));
            }
        }
    }

    private void closeVideoNotification(Context context) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Id 20 matches the one used in showVideoNotification, so this cancels exactly that
        // notification.
        notificationManager.cancel(20);
    }

    private void showVideoNotification(Context context) {
        String channelId = MNotificationUtils.createNotificationChannel(context, "VideoNotification", "VideoNotificationName", NotificationManager.IMPORTANCE_HIGH);
        if (channelId == null) {
            channelId = "VideoNotification";
        }
        NotificationCompat.Builder builder = MNotificationUtils.getVideoCallNotification(context, channelId);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, getIntent(context), 0);
        builder.setContentIntent(pendingIntent);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(20, builder.build());
    }

    private Intent getIntent(Context context) {
        // Opens LRoomActivity with extras call_type "active" and isNew false; both the
        // notification tap and the overlay click path use this intent.
        Intent intent = new Intent(context, LRoomActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("call_type", "active");
        intent.putExtra("isNew", false);
        return intent;
    }

    /**
     * Drags the overlay by shifting layoutParams by each raw-coordinate delta, and turns a touch
     * that stays within move pixels of its down point into a click.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        private int downX;
        private int downY;
        private int x;
        private int y;
        private boolean isMove = false;
        /**
         * Drag threshold in pixels: a gesture counts as a move once it goes more than 5 px from
         * the down point on either axis, e.g. 6 px right with no vertical motion.
         */
        private int move = 5;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 触摸点距离浮层左上角的距离
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    downX = x;
                    downY = y;
                    isMove = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 移动时触摸点位置
                    int newX = (int) event.getRawX();
                    int newY = (int) event.getRawY();
                    // 移动的距离量
                    int moveX = newX - x;
                    int moveY = newY - y;

                    x = newX;
                    y = newY;

                    // 更新坐标
                    layoutParams.x = layoutParams.x + moveX;
                    layoutParams.y = layoutParams.y + moveY;
                    // The service keeps this same layoutParams object, so the dragged position is
                    // reused the next time the overlay is shown.
                    windowManager.updateViewLayout(v, layoutParams);

                    if (Math.abs(newX - downX) > move || Math.abs(newY - downY) > move) {
                        isMove = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (!isMove) {
                        // performClick runs the OnClickListener set in showFloatingWindow, which
                        // posts CloseFloatingEvent(true).
                        v.performClick();//这句代码是调用OnClickListener（）监听，才能不影响Touch事件和Click事件监听。
                    }
                    LogUtils.i(TAG, "isMove = " + isMove);
                    break;
                default:
                    break;
            }
            // Returning true consumes every event, so the view's own click detection never runs
            // and taps reach the click listener only through performClick above.
            return true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadVideoInfoEvent event) {
        LogUtils.i(TAG, "UploadVideoInfoEvent() " + event.getRequest());
        UploadVideoInfoRequest request = event.getRequest();
        if (request != null) {
            UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
            if (userInfo != null) {
                request.setDoctorId(userInfo.getDoctorId());
            }
            //默认版本，先从AppUtils获取
            String appVersion = AppUtils.getAppVersionName();
            // Prefers the version name with a "v" prefix, e.g. "2.3.1" becomes "v2.3.1"; if the
            // name is empty, the numeric version code is sent as text, e.g. "23".
            if (StringUtils.isNoEmpty(appVersion)) {
                request.setDoctorAppVersion("v" + appVersion);
            } else {
                request.setDoctorAppVersion("" + AppUtils.getAppVersionCode());
            }
            request.setDoctorPhone(AppUtils.getSystemModel());
            // doctorId keeps whatever the request already held when no saved user info exists.
            BackgroundServiceImpl.getInstance().insertAppVideoLog(request);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveVideoEndEvent event) {
        LogUtils.i(TAG, "LiveVideoEndEvent() ");
        // Same teardown as CloseFloatingEvent, but it never reopens the call screen.
        if (windowManager != null && displayView != null) {
            windowManager.removeView(displayView);
            displayView = null;
            closeVideoNotification(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JoinLiveVideoRoomEvent event) {
        LogUtils.i(TAG, "JoinLiveVideoRoomEvent() ");
        // Re-attaches the video output to the overlay's fl_frame container; without an overlay the
        // event is only logged.
        if (displayView != null) {
            FrameLayout mainContainer = displayView.findViewById(R.id.fl_frame);
            VideoCallImpl.getInstance().showFloatingWindow(mainContainer);
        } else {
            LogUtils.i(TAG, "displayView = null.");
        }
    }

    /**
     * Describe：定时轮询检查TUIKit是否登录
     */
    public void startCountDown() {
        if (!isLogin) {
            //第一次超时时间
            long firstTimeout = 1000 * 10;
            loginTimes++;
            if (loginTimes > initialInspectionsNumber) {
                firstTimeout = 1000 * 60;
            }
            // Ticks every 1000 ms, but onTick is empty; only the end of the timeout has an effect.
            countDownTimerUtils = new MyCountDownTimerUtils(firstTimeout, 1000);
            isLogin = true;
            countDownTimerUtils.start();
            countDownTimerUtils.setCountDownTimerListener(new MyCountDownTimerUtils.OnCountDownTimerListener() {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    isLogin = false;
                    //重新登录
                    EventBus.getDefault().post(new ReLoginAccountEvent());
                }
            });
        }
    }

    public void cancelCountDown() {
        // A call with no pending countdown does nothing; clearing isLogin lets startCountDown run
        // again.
        if (countDownTimerUtils != null && isLogin) {
            isLogin = false;
            countDownTimerUtils.cancel();
        }
    }

    private void initWindowManager() {
        // Builds the window parameters only once; later calls keep the existing object, including
        // any position changed by dragging.
        if (windowManager == null) {
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            layoutParams = new WindowManager.LayoutParams();
            // API 26 and above require TYPE_APPLICATION_OVERLAY for overlays, while older releases
            // use TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            //设置背景透明
            layoutParams.format = PixelFormat.RGBA_8888;
            //设置任意位置摆放
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            //永远不能拥有焦点
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            // The flags above keep focus away from the window and let touches outside it reach
            // what lies beneath; the window is 210 by 280 px, placed 30 px from the top-left
            // corner because gravity is LEFT|TOP.
            layoutParams.width = 210;
            layoutParams.height = 280;
            layoutParams.x = 30;
            layoutParams.y = 30;
        }
    }

    @SuppressLint({"ClickableViewAccessibility", "InflateParams"})
    private void showFloatingWindow(String streamID) {
        // Inflated with no parent because the window manager, not a view group, hosts this view.
        displayView = LayoutInflater.from(this).inflate(R.layout.item_floating, null, false);
        displayView.setOnTouchListener(new FloatingOnTouchListener());
        displayView.setOnClickListener(view -> {
            //需要点击事件和Touch事件不产生冲突
            LogUtils.i(TAG, "displayView.setOnClickListener()");
            EventBus.getDefault().post(new CloseFloatingEvent(true));
        });

        FrameLayout mainContainer = displayView.findViewById(R.id.fl_frame);
        //显示本地画面,将本地画面显示到该空间上
        VideoCallImpl.getInstance().showFloatingWindow(mainContainer);
        windowManager.addView(displayView, layoutParams);
        LogUtils.i(TAG, "showFloatingWindow(String streamID)");
    }

}
