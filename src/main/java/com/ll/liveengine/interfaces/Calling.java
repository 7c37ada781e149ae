/*
 * Groups the callback contracts for call signalling. Model-to-presenter listeners report connect,
 * accept, cancel, incoming-call and initialization success. The view contract that a presenter
 * drives both receives call outcomes and supplies the text and render views the presenter draws
 * into.
 */
package com.ll.liveengine.interfaces;

import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 视频通话接口
 **/

public class Calling {

    /**
     * 事件回调(Model->Presenter)
     **/

    public interface OnCallListener {//此处回调给Presenter
        void onCallConnect();
        void onAcceptCall(boolean vice);//接通小屏
        void onCancelCall();
    }

    public interface OnInitListener {//IM初始化
        void onSuccess();//成功
    }

    public interface OnEngineInitListener {//视频引擎初始化
        void onInitSuccess();//成功
    }

    /**
     * 视图接口IView(Presenter ->View)
     **/

    public interface ICallingView {
        void noUserOnline();//不在线
        void onCallRefused();
        void onCallCancel();
        void onCallTimeout();
        void onJoinCallChannel();//通话中的UI逻辑可以放这里处理
        //获取数据
        TextView getUserInfoView();
        FrameLayout getRenderView();
    }

    /**
     * 等待呼叫接通监听(Model->Presenter)
     **/

    public interface OnWaitingCallListener {
        void onCallin();
    }
}
