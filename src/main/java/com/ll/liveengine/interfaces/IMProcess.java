/*
 * Contracts for turning a raw signalling message string into call and chat events. A processor
 * handles the string and reports the outcome through the result listener's callbacks.
 */
package com.ll.liveengine.interfaces;

import com.ll.liveengine.bean.IMChatMsgBean;

/**
 * 业务逻辑处理接口
 **/

public class IMProcess {
    public interface IMsgProcess {
        void processMsg(String msg, OnMsgResultListener listener);//处理信令
    }

    public interface OnMsgResultListener {//处理信令的回调，可用于更新UI
        void onCallin();

        void onCallConnect();

        void onCancelCall();

        void onAcceptCall(boolean vice);

        void onStopVideoLive(boolean isUnReal);

        void onReceiveChatMsg(IMChatMsgBean imChatMsgBean);
    }
}
