package com.ll.liveengine.presenter;

import android.app.Activity;
import android.os.Handler;

import com.ll.liveengine.R;
import com.ll.liveengine.base.BaseActivity;
import com.ll.liveengine.base.BaseEngineHelper;
import com.ll.liveengine.bean.CourseRoomDetailInfoNew;
import com.ll.liveengine.interfaces.Calling;
import com.ll.liveengine.model.IMHelper;
import com.ll.liveengine.model.LiveVideoHelper;
import com.ll.liveengine.utils.LogUtil;
import com.ll.liveengine.utils.MediaUtils;
import com.norrotro.libbase.event.UpdateVideoCallStatusEvent;
import com.norrotro.libbase.utils.MyCountDownTimerUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Calling presenter
 */

public class CallingPresenter implements Calling.OnCallListener {

    private String TAG = "CallingPresenterLog";

    private Calling.ICallingView mICallingView;

    private int mTimeCount;
    private int mOutTime = 60;
    private Handler mHandler;
    /**
     * Runs once per second on the shared handler. mTimeCount starts at 0, so with mOutTime 60 the
     * timeout fires on the run about 60 seconds after startCountTime.
     */
    private Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // On timeout the runnable does not repost itself, so the loop ends here.
            if (mTimeCount >= mOutTime) {
                mICallingView.onCallTimeout();
                MediaUtils.getInstance().playHangUp(BaseActivity.getActivity());
            } else {
                mTimeCount++;
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public CallingPresenter(Calling.ICallingView mICallingView) {
        this.mICallingView = mICallingView;
        mHandler = BaseEngineHelper.getInstance().getHandler();
    }

    /**
     * Set true when the callee accepts. cancelCall reads it to decide whether an end-of-call event
     * is posted.
     */
    private boolean accept = false;

    /**
     * 设置通话监听
     */
    public void setOnCallingListener() {
        IMHelper.getInstance().setOnCallListener(this);
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo(String role) {
        String info;
        String un = "";
        Activity activity = BaseActivity.getActivity();
        // role must be non-null. Any value other than "active" shows the doctor label.
        if (role.equals("active")) {
            info = activity.getString(R.string.patient);
        } else {
            info = activity.getString(R.string.doctor);
        }
        // Keeps the name of the last non-current user in the room. If every user is current, only
        // the label is shown.
        for (CourseRoomDetailInfoNew.UserInfoBean um : BaseEngineHelper.getInstance().getRoomInfo().getUserInfo()) {
            if (!um.isCurrent()) {
                un = um.getUserName();
            }
        }
        mICallingView.getUserInfoView().setText(info + " " + un);
    }

    /**
     * 开始通话
     */
    public void startCall() {
        //开始定时器
        startCountDown();
        //开始渲染
        startPreview();

        //发送呼叫指令
        IMHelper.getInstance().callUser();
        startCountTime();
    }

    private MyCountDownTimerUtils countDownTimerUtils;
    private boolean isCall = false;

    /**
     * 开始倒计时
     */
    public void startCountDown() {
        // isCall stops a second timer from starting while one is still running.
        if (!isCall) {
            // 初始时间一分钟,间隔1秒
            countDownTimerUtils = new MyCountDownTimerUtils(60000, 1000);
            isCall = true;
            countDownTimerUtils.start();
            countDownTimerUtils.setCountDownTimerListener(new MyCountDownTimerUtils.OnCountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    LogUtil.i(TAG,"millisUntilFinished = "+millisUntilFinished);
                    // Ticks that arrive after cancelCountDown has cleared isCall do not resend the
                    // invite.
                    if (isCall) {
                        IMHelper.getInstance().callUser();
                    }
                }

                @Override
                public void onFinish() {
                    isCall = false;
                }
            });
        }
    }

    /**
     * 取消倒计时
     */
    public void cancelCountDown() {
        // The null check covers a cancel that happens before startCountDown ever ran.
        if (countDownTimerUtils!=null){
            if (isCall){
                isCall = false;
                countDownTimerUtils.cancel();
            }
        }
    }

    /**
     * 开始计时
     */
    public void startCountTime() {
        MediaUtils.getInstance().playCalling(BaseActivity.getActivity());
        mHandler.post(mTimeRunnable);
    }

    /**
     * 取消呼叫
     */
    public void cancelCall() {
        LogUtil.i(TAG, "cancelCall () ");
        // The end event is posted only if the call was accepted, so a call that never connected is
        // not reported as ended.
        if (accept) {
            accept = false;
            EventBus.getDefault().post(new UpdateVideoCallStatusEvent(0, System.currentTimeMillis()));
        }

        //取消定时计时
        cancelCountDown();
        //结束渲染
        stopPreview();
        //发送取消邀请的指令
        IMHelper.getInstance().cancelCall();
        // Removing the runnable stops the timeout loop, so onCallTimeout cannot fire after the
        // caller has hung up.
        mHandler.removeCallbacks(mTimeRunnable);
        MediaUtils.getInstance().playHangUp(BaseActivity.getActivity());
    }

    /**
     * 开始渲染
     */
    public void startPreview() {
        LiveVideoHelper.getInstance().startPreview("agora", mICallingView.getRenderView());
    }

    /**
     * 结束渲染
     */
    public void stopPreview() {
        LiveVideoHelper.getInstance().stopPreview("agora");
        LiveVideoHelper.getInstance().destroy();
    }

    /**
     * 接听电话
     */
    public void answerCall() {
        // 停止铃声
        MediaUtils.getInstance().stopMedia();

        //发送回调指令
        IMHelper.getInstance().answerCall();
        // Stops the timeout loop so the view does not get onCallTimeout after answering.
        mHandler.removeCallbacks(mTimeRunnable);
    }

    /**
     * 拒绝接听
     */
    public void refuseCall() {
        LogUtil.i(TAG, "refuseCall () ");
        // Unlike cancelCall, refusing always posts the end event, whatever accept holds.
        EventBus.getDefault().post(new UpdateVideoCallStatusEvent(0, System.currentTimeMillis()));
        cancelCountDown();
        MediaUtils.getInstance().playHangUp(BaseActivity.getActivity());
        //结束渲染
        stopPreview();
        //发送拒绝回调
        IMHelper.getInstance().refuseCall();
        mHandler.removeCallbacks(mTimeRunnable);

    }

    @Override
    public void onCancelCall() {
        MediaUtils.getInstance().stopMedia();
        //结束渲染
        stopPreview();
        mICallingView.onCallCancel();
        mHandler.removeCallbacks(mTimeRunnable);
    }

    public boolean isAccept() {
        return accept;
    }

    public void setAccept(boolean accept) {
        this.accept = accept;
    }

    @Override
    public void onAcceptCall(boolean accept) {
        // The invite resends, the timeout and the preview are stopped for both outcomes before
        // branching.
        cancelCountDown();
        mHandler.removeCallbacks(mTimeRunnable);
        //结束渲染
        stopPreview();

        LogUtil.i(TAG, "onAcceptCall = " + accept);
        if (accept) {
            this.accept = true;
            // The start time goes in the first argument with 0 for the end. Hang-up paths post 0
            // and the end time instead.
            EventBus.getDefault().post(new UpdateVideoCallStatusEvent(System.currentTimeMillis(), 0));
            // 停止铃声
            MediaUtils.getInstance().stopMedia();
            //加入通话频道并通知视图
            IMHelper.getInstance().joinCallChannel();
            mICallingView.onJoinCallChannel();
        } else {
            MediaUtils.getInstance().playHangUp(BaseActivity.getActivity());
            mICallingView.onCallRefused();
        }
    }


    @Override
    public void onCallConnect() {
        stopPreview();
        mICallingView.onJoinCallChannel();
    }
}
