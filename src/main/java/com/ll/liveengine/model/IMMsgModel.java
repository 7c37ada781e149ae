/*
 * Parses one incoming group message string and dispatches it by its message type to the given
 * OnMsgResultListener. Chat messages are turned into IMChatMsgBean objects and passed on,
 * whiteboard messages are ignored here, and liveEngine commands are mapped by subcommand and
 * status to call, cancel, accept, connect or stop callbacks. Any other type is only logged.
 */
package com.ll.liveengine.model;

import com.google.gson.Gson;
import com.ll.liveengine.bean.IMChatMsgBean;
import com.ll.liveengine.bean.LiveCommandBean;
import com.ll.liveengine.interfaces.IMProcess;
import com.ll.liveengine.utils.LogRecordUtil;
import com.ll.liveengine.utils.LogUtil;

import org.json.JSONObject;

public class IMMsgModel implements IMProcess.IMsgProcess {

    private Gson mGson;
    private IMProcess.OnMsgResultListener mOnMsgResultListener;

    @Override
    public void processMsg(String msg, IMProcess.OnMsgResultListener onMsgResultListener) {
        // The listener is kept in a field so processEngineMsg can reach it; a new IMMsgModel is
        // made per message, so it belongs to that one call.
        mOnMsgResultListener = onMsgResultListener;
        if (mGson == null) mGson = new Gson();
        try {
            LogUtil.e("ReceiveGroupMsg", msg);
            JSONObject jsonObject = new JSONObject(msg);
            // The message object is read twice: once as a string for the log records and once as a
            // JSONObject to read its type.
            String strMessage = jsonObject.getString("message");
            JSONObject jsonObject1 = (JSONObject) jsonObject.get("message");
            if (jsonObject1.getString("type").equals("chat")) {
                // The full raw string, not just the message part, is mapped into the bean.
                IMChatMsgBean imChatMsgBean = this.mGson.fromJson(msg, IMChatMsgBean.class);
                mOnMsgResultListener.onReceiveChatMsg(imChatMsgBean);
            } else if (jsonObject1.getString("type").equals("whiteboard")) {
                // 白板消息不在此处理
            } else if (jsonObject1.getString("type").equals("liveEngine")) {
                LogRecordUtil.record("liveEngine:" + strMessage, true);
                processEngineMsg(mGson.fromJson(msg, LiveCommandBean.class));
            } else {
                LogRecordUtil.record("LiveControl:" + strMessage, false);
            }
        } catch (Exception e) {
            // Malformed JSON, a missing message or type field, or a null status in an engine
            // command ends here, so that message is dropped after a stack trace.
            e.printStackTrace();
        }
    }

    private void processEngineMsg(LiveCommandBean commandBean) {
        LiveCommandBean.MessageBean messageBean = commandBean.getMessage();
        String subcommand = messageBean.getSubcommand();
        // A request whose status is anything other than "call" is treated as a cancel.
        if (subcommand.equals("request")) {
            // 收到视频呼叫请求
            if (messageBean.getStatus().equals("call")) mOnMsgResultListener.onCallin();
            // 视频呼叫被取消
            else mOnMsgResultListener.onCancelCall();
        } else if (subcommand.equals("response")) {
            // 对方接受或拒绝请求，拒绝：refuse 接受：accept
            mOnMsgResultListener.onAcceptCall(messageBean.getStatus().equals("accept"));
        } else if (subcommand.equals("joinroom")) {
            mOnMsgResultListener.onCallConnect();
        } else if (subcommand.equals("videolive")) {
            // Only a "stop" status passes true; subcommands not listed here are ignored.
            mOnMsgResultListener.onStopVideoLive(messageBean.getStatus().equals("stop"));
        }
    }
}
