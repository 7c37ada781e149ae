/*
 * Coordinates one-to-one video calls through a single shared object. It holds the call status
 * (stopped, calling or connected) and wraps a CallingPresenter for call signalling and an
 * LRoomModel for the media room. It relays their callbacks to UI listeners that are set through
 * setters, and posts EventBus events when a call is joined or ends. onInitVideoCall must run
 * before the call and room methods do anything. Until then, the null checks turn those methods
 * into status changes and event posts only.
 */
package com.ll.liveengine.impl;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.liveengine.base.BaseActivity;
import com.ll.liveengine.base.BaseEngineHelper;
import com.ll.liveengine.interfaces.Calling;
import com.ll.liveengine.interfaces.Permission;
import com.ll.liveengine.interfaces.Room;
import com.ll.liveengine.model.IMHelper;
import com.ll.liveengine.model.LRoomModel;
import com.ll.liveengine.presenter.CallingPresenter;
import com.ll.liveengine.presenter.PermissionPresenter;
import com.ll.liveengine.utils.MediaUtils;
import com.norrotro.libbase.event.CloseFloatingEvent;
import com.norrotro.libbase.event.JoinLiveVideoRoomEvent;
import com.norrotro.libbase.event.LiveVideoEndEvent;
import com.norrotro.libbase.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 实现类
 **/

public class VideoCallImpl implements VideoCallListener {
    private static String TAG = "VideoCallImplLog";//调试标签
    /**
     * The one shared instance. onDestroyVideoCall clears it, so the next getInstance builds a
     * fresh object that needs onInitVideoCall again.
     */
    private static VideoCallImpl instance;
    private CallingPresenter mCallingPresenter;//电话接口
    /**
     * The UI listeners are read each time a callback fires, so setting them after init still takes
     * effect. Null means the event is only logged and handled internally.
     */
    private Permission.IPermissionView iPermissionView;//权限接口
    private Calling.ICallingView callingView;//呼叫接口
    private LRoomModel mSRoomModel;//房间
    private Room.OnSRoomListener mOnSRoomListener;//房间监听
    public static int TYPE_VIDEO_STATUS_STOP = 1;//停止
    public static int TYPE_VIDEO_STATUS_CALLING = 2;//呼叫中
    public static int TYPE_VIDEO_STATUS_CONNECTED = 3;//接通中
    /**
     * Starts as stopped. It becomes CALLING once permission is granted in callUser, CONNECTED on
     * answerCall or onJoinCallChannel, and STOP on cancel, refuse, stop, remote refusal, cancel,
     * timeout or user offline.
     */
    private int type_video_status = TYPE_VIDEO_STATUS_STOP;

    /**
     * Private, so getInstance is the only way to obtain an object.
     */
    private VideoCallImpl() {
    }

    /**
     * 获取实例
     **/

    public static VideoCallImpl getInstance() {
        if (instance == null) {
            synchronized (VideoCallImpl.class) {
                if (instance == null) {
                    instance = new VideoCallImpl();
                }
            }
        }
        return instance;
    }

    /**
     * 获取状态
     **/

    public int getType_video_status() {
        LogUtils.i(TAG, "type_video_status = " + type_video_status);
        return type_video_status;
    }

    /**
     * 添加呼叫接口
     **/

    public void setCallingView(Calling.ICallingView callingView) {
        // Replaces any earlier calling view, so only the most recently set view is notified.
        this.callingView = callingView;
    }

    /**
     * 添加权限接口
     **/

    public void setPermissionView(Permission.IPermissionView iPermissionView) {
        this.iPermissionView = iPermissionView;
    }

    /**
     * 添加房间监听
     **/

    public void setOnSRoomListener(Room.OnSRoomListener onSRoomListener) {
        this.mOnSRoomListener = onSRoomListener;
    }


    /*************************************************************************************************************/
    //呼叫模块

    /**
     * 申请权限后发起呼叫
     **/

    @Override
    public void callUser() {
        LogUtils.i(TAG, "callUser()");
        // A new permission request is built on every call. Only agreement moves the status to
        // CALLING and starts the call. The refuse and next outcomes are only forwarded, and the
        // status stays unchanged.
        PermissionPresenter permissionPresenter = new PermissionPresenter(new Permission.IPermissionView() {
            @Override
            public void onPermissionAgree() {
                LogUtils.i(TAG, "onPermissionAgree()");
                // CALLING is set before the presenter starts the call and before the permission
                // view hears of the agreement.
                type_video_status = TYPE_VIDEO_STATUS_CALLING;
                if (mCallingPresenter != null) {
                    mCallingPresenter.startCall();
                }
                if (iPermissionView != null) {
                    iPermissionView.onPermissionAgree();
                }
            }

            @Override
            public void onPermissionNext() {
                LogUtils.i(TAG, "onPermissionNext()");
                if (iPermissionView != null) {
                    iPermissionView.onPermissionNext();
                }
            }

            @Override
            public void onPermissionRefuse() {
                LogUtils.i(TAG, "onPermissionRefuse()");
                if (iPermissionView != null) {
                    iPermissionView.onPermissionRefuse();
                }
            }
        });
        // Starts the request. The outcome arrives later through the anonymous callbacks above.
        permissionPresenter.getPermission();
    }

    @Override
    public void joinCallChannel() {//暂无

    }

    @Override
    public void sendMsg(String data, int msgType) {
    }

    /*************************************************************************************************************/
    //呼叫接口

    /**
     * 取消呼叫
     **/

    @Override
    public void cancelCall() {
        // Sets the status to STOP and posts LiveVideoEndEvent even when the presenter has not been
        // created yet.
        LogUtils.i(TAG, "cancelCall()");
        type_video_status = TYPE_VIDEO_STATUS_STOP;
        if (mCallingPresenter != null) {
            mCallingPresenter.cancelCall();
        }
        EventBus.getDefault().post(new LiveVideoEndEvent());
    }

    /**
     * 应答呼叫
     **/

    @Override
    public void answerCall() {
        // Only marks the call connected and answers through the presenter. The room itself starts
        // when the presenter reports onJoinCallChannel.
        LogUtils.i(TAG, "answerCall()");
        type_video_status = TYPE_VIDEO_STATUS_CONNECTED;
        if (mCallingPresenter != null) {
            mCallingPresenter.answerCall();
        }
    }

    /**
     * 拒绝呼叫
     **/

    @Override
    public void refuseCall() {
        LogUtils.i(TAG, "refuseCall()");
        type_video_status = TYPE_VIDEO_STATUS_STOP;
        if (mCallingPresenter != null) {
            mCallingPresenter.refuseCall();
        }
        EventBus.getDefault().post(new LiveVideoEndEvent());
    }

    @Override
    public void stopVideoLive(){
        stopVideoLiveImpl();
        EventBus.getDefault().post(new LiveVideoEndEvent());
    }

    /**
     * 结束房间
     **/

    public void stopVideoLiveImpl() {
        // The hang-up sound plays through the current activity before the room model stops the
        // live video.
        type_video_status = TYPE_VIDEO_STATUS_STOP;
        MediaUtils.getInstance().playHangUp(BaseActivity.getActivity());
        if (mSRoomModel != null) {
            mSRoomModel.stopVideoLive();
        }
    }

    /**
     * 切换摄像头
     **/

    public void switchCamera() {
        // The camera, window, view and floating-window operations below all delegate to the room
        // model and do nothing before init.
        if (mSRoomModel != null) {
            mSRoomModel.switchCamera();
        }
    }

    /**
     * 切换窗口
     **/

    public void changeVideoWindow() {
        if (mSRoomModel != null) {
            mSRoomModel.changeVideoWindow();
        }
    }

    /**
     * 更新video view
     **/

    public void updateVideoView() {
        if (mSRoomModel != null) {
            mSRoomModel.updateVideoView();
        }
    }

    /**
     * 显示悬浮窗
     **/

    public void showFloatingWindow(FrameLayout mParentCanvas) {
        if (mSRoomModel != null) {
            mSRoomModel.showFloatingWindow(mParentCanvas);
        }
    }

    /**
     * 显示直播间界面
     **/

    public void showLiveActivityWindow() {
        // Calls the room model's join-success handler and then its remote-stream handler, in that
        // order.
        if (mSRoomModel != null) {
            mSRoomModel.onJoinRoomSuccess();
            mSRoomModel.onRemoteVideoStream();
        }
    }

    /*************************************************************************************************************/
    //呼叫初始化

    /**
     * 初始化
     **/

    @Override
    public void onInitVideoCall() {
        // Calling this again builds a new presenter and room model, replacing the old ones.
        LogUtils.i(TAG, "onInitVideoCall()");
        BaseEngineHelper.getInstance().registerWifiReceiver();
        initCallingPresenter();
        initSRoomModel();
    }

    /**
     * 初始化呼叫presenter
     **/

    private void initCallingPresenter() {
        // Each end-of-call callback sets STOP and posts LiveVideoEndEvent before telling the
        // calling view, so the view already sees the stopped status.
        mCallingPresenter = new CallingPresenter(new Calling.ICallingView() {
            @Override
            public void noUserOnline() {
                LogUtils.i(TAG, "noUserOnline()");
                if (callingView != null) {
                    callingView.noUserOnline();
                }
            }

            @Override
            public void onCallRefused() {
                LogUtils.i(TAG, "onCallRefused()");
                type_video_status = TYPE_VIDEO_STATUS_STOP;
                EventBus.getDefault().post(new LiveVideoEndEvent());
                if (callingView != null) {
                    callingView.onCallRefused();
                }
            }

            @Override
            public void onCallCancel() {
                LogUtils.i(TAG, "onCallCancel()");
                type_video_status = TYPE_VIDEO_STATUS_STOP;
                EventBus.getDefault().post(new LiveVideoEndEvent());
                if (callingView != null) {
                    callingView.onCallCancel();
                }
            }

            @Override
            public void onCallTimeout() {
                LogUtils.i(TAG, "onCallTimeout()");
                type_video_status = TYPE_VIDEO_STATUS_STOP;
                EventBus.getDefault().post(new LiveVideoEndEvent());
                if (callingView != null) {
                    callingView.onCallTimeout();
                }
            }

            @Override
            public void onJoinCallChannel() {
                LogUtils.i(TAG, "onJoinCallChannel()");
                // On joining, the status becomes CONNECTED, the join event is posted, the room
                // starts streaming, and then the view is told.
                type_video_status = TYPE_VIDEO_STATUS_CONNECTED;
                EventBus.getDefault().post(new JoinLiveVideoRoomEvent());
                if (mSRoomModel != null) {
                    mSRoomModel.startVideoLive();
                }
                if (callingView != null) {
                    callingView.onJoinCallChannel();
                }
            }

            @Override
            public TextView getUserInfoView() {
                LogUtils.i(TAG, "getUserInfoView()");
                return callingView != null ? callingView.getUserInfoView() : null;
            }

            @Override
            public FrameLayout getRenderView() {
                LogUtils.i(TAG, "getRenderView()");
                return callingView != null ? callingView.getRenderView() : null;
            }
        });
        // The listener is registered only after the presenter exists, because it is attached to
        // that presenter.
        mCallingPresenter.setOnCallingListener();
    }

    /**
     * 初始化房间
     **/

    private void initSRoomModel() {
        mSRoomModel = new LRoomModel();
        // The wrapper forwards render-container requests to mOnSRoomListener and returns null
        // containers when that listener is absent.
        mSRoomModel.setOnSRoomListener(new Room.OnSRoomListener() {
            @Override
            public FrameLayout renderLocalStream() {
                return mOnSRoomListener != null ? mOnSRoomListener.renderLocalStream() : null;
            }

            @Override
            public FrameLayout renderRemoteStream() {
                return mOnSRoomListener != null ? mOnSRoomListener.renderRemoteStream() : null;
            }

            @Override
            public void onUserOffline() {
                type_video_status = TYPE_VIDEO_STATUS_STOP;
                // Closes the floating window and ends the call when the remote user goes offline,
                // then forwards the event.
                EventBus.getDefault().post(new CloseFloatingEvent(false));
                EventBus.getDefault().post(new LiveVideoEndEvent());
                if (mOnSRoomListener != null) {
                    mOnSRoomListener.onUserOffline();
                }
            }

            @Override
            public void onStopVideoLive() {
                // Unlike onUserOffline, this leaves the status unchanged. Only stopVideoLiveImpl
                // resets it on a local stop.
                EventBus.getDefault().post(new CloseFloatingEvent(false));
                EventBus.getDefault().post(new LiveVideoEndEvent());
                if (mOnSRoomListener != null) {
                    mOnSRoomListener.onStopVideoLive();
                }
            }
        });

        IMHelper.getInstance().setOnNotificationListener(new IMHelper.OnNotificationListener() {
            @Override
            public void onLoginOut() {
                // On IM logout the call is stopped, but only while this object is still the shared
                // instance. An object left over after onDestroyVideoCall, or one replaced by a
                // newer instance, ignores the logout.
                if (instance == VideoCallImpl.this) {
                    stopVideoLive();
                }
            }
        });

    }

    @Override
    public void onDestroyVideoCall() {
        type_video_status = TYPE_VIDEO_STATUS_STOP;
        if (instance != null) {
            BaseEngineHelper.getInstance().destroy();
            BaseEngineHelper.getInstance().unRegisterWifiReceiver();
            instance = null;
        }
    }


}
