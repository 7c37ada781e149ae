/*
 * Builds the chat side of the live room: it fills in the current user from the room info, sends
 * chat text as JSON through IMHelper, pages through the server's chat history, and passes incoming
 * chat messages to the UI listener. setOnChatListener must run first, because it sets the room and
 * user fields that sending and history requests use, and it registers this object with IMHelper so
 * that received messages reach onReceive. getEmojiData is separate from the messaging path and
 * maps numbered drawable names to resource ids.
 */
package com.ll.liveengine.model;

import android.util.Base64;

import com.google.gson.Gson;
import com.ll.liveengine.R;
import com.ll.liveengine.base.BaseActivity;
import com.ll.liveengine.base.BaseEngineHelper;
import com.ll.liveengine.bean.ChatMsgBean;
import com.ll.liveengine.bean.CourseRoomDetailInfoNew;
import com.ll.liveengine.bean.IMChatMsgBean;
import com.ll.liveengine.bean.IMHistoryInfoBean;
import com.ll.liveengine.conf.Constants;
import com.ll.liveengine.interfaces.Chat;
import com.ll.liveengine.utils.LogUtil;
import com.ll.liveengine.utils.MediaUtils;
import com.ll.liveengine.utils.net.HttpUtil;
import com.ll.liveengine.utils.net.NetCallBack;
import com.ll.liveengine.utils.net.RequestBody;
import com.ll.liveengine.utils.security.SecurityUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatModel implements Chat.IChat, Chat.OnChatMsgListener {

    private String TAG = ChatModel.class.getSimpleName();

    private Chat.OnChatListener mOnChatListener;
    private List<ChatMsgBean> mChatMsgLists;
    private int mRoomID, mUserID, mUserType;
    private String mUserName;
    /**
     * One-based page number for the next history request; it is shared across calls, so each
     * successful getChatHistory call fetches the page after the previous one.
     */
    private int mChatPage = 1;

    @Override
    public void setOnChatListener(Chat.OnChatListener onChatListener) {
        mOnChatListener = onChatListener;
        // Takes the room ID and identity from the room info; if several users are flagged current
        // the last one wins, and if none is, the name, ID and type keep their earlier values.
        CourseRoomDetailInfoNew info = BaseEngineHelper.getInstance().getRoomInfo();
        mRoomID = info.getRoomID();
        for (CourseRoomDetailInfoNew.UserInfoBean userInfoBean : info.getUserInfo()) {
            if (userInfoBean.isCurrent()) {
                mUserName = userInfoBean.getUserName();
                mUserID = userInfoBean.getUserID();
                mUserType = userInfoBean.getUserType();
            }
        }
        // Registering here is what routes IMHelper's incoming chat messages to onReceive.
        IMHelper.getInstance().setOnChatMsgListener(this);
    }

    @Override
    public void sendChatMsg(String msg, Chat.OnChatListener onChatListener) {
        // The listener passed here replaces the one from setOnChatListener, so later received
        // messages also go to it.
        mOnChatListener = onChatListener;
        if (mChatMsgLists == null) mChatMsgLists = new ArrayList<>();
        // The same timestamp goes into the outgoing body and the local echo, so both show the same
        // time.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        IMChatMsgBean imChatMsgBean = new IMChatMsgBean();
        IMChatMsgBean.MessageBean messageBean = new IMChatMsgBean.MessageBean();
        IMChatMsgBean.MessageBean.BodyBean bodyBean = new IMChatMsgBean.MessageBean.BodyBean();
        bodyBean.setText(msg);
        bodyBean.setTime(time);
        bodyBean.setUser(mUserName);
        bodyBean.setUsertype(mUserType);
        messageBean.setBody(bodyBean);
        // IMMsgModel on the receiving side dispatches on this type value, and "chat" sends the
        // message to the chat path.
        messageBean.setType("chat");
        imChatMsgBean.setMessage(messageBean);

        ChatMsgBean chatMsgBean = new ChatMsgBean();
        chatMsgBean.setSendBySelf(true);
        chatMsgBean.setUserName(mUserName);
        chatMsgBean.setUserType(mUserType);
        chatMsgBean.setTime(time);
        chatMsgBean.setMsg(msg);
        // The sender's own message is shown at once, before it is sent; the IM message sent next
        // carries only the name and user type, with no user ID.
        mOnChatListener.onUpdateChat(chatMsgBean);
        String imMsgJson = new Gson().toJson(imChatMsgBean);
        IMHelper.getInstance().sendMsg(imMsgJson, Constants.CHATMSGTYPE);
    }

    @Override
    public void getChatHistory(final Chat.OnChatListener onChatListener) {
        HttpUtil httpUtil = new HttpUtil();
        RequestBody body = new RequestBody();
        body.put("Version", Constants.APIVERSION);
        body.put("RoomID", String.valueOf(mRoomID));
        body.put("UserID", String.valueOf(mUserID));
        // Pages hold 20 entries; PageNow is mChatPage, so the first call asks for page 1.
        body.put("PageSize", 20);
        body.put("PageNow", mChatPage);
        body.put("VerificationKey", SecurityUtil.encode(Constants.MECHANISM_ID));
        httpUtil.post(Constants.getHistoryChat(), body, IMHistoryInfoBean.class, new NetCallBack<IMHistoryInfoBean>() {
            @Override
            public void onData(IMHistoryInfoBean data) {
                if (data.isResult()) {
                    List<ChatMsgBean> list = new ArrayList<>();
                    List<IMHistoryInfoBean.MessageBean> chatMsgBeanList = data.getMessage();
                    try {
                        for (IMHistoryInfoBean.MessageBean bean : chatMsgBeanList) {
                            ChatMsgBean chatMsgBean = new ChatMsgBean();
                            // Each stored entry is Base64 text; it is decoded as UTF-8 and trimmed
                            // before the JSON check below.
                            String chatmsg = new String(Base64.decode(bean.getMessageText(), Base64.DEFAULT), "utf-8").trim();
                            LogUtil.e(TAG, "chatmsg:" + chatmsg);
                            // Only text wrapped in braces is parsed as chat JSON; other entries
                            // are skipped silently but still count toward the page size check
                            // below.
                            if (chatmsg.startsWith("{") && chatmsg.endsWith("}")) {
                                IMChatMsgBean imChatMsgBean = new Gson().fromJson(chatmsg, IMChatMsgBean.class);
                                // Entries whose message has no body are dropped without stopping
                                // the page.
                                if (imChatMsgBean.getMessage().getBody() == null) continue;
                                String time = imChatMsgBean.getMessage().getBody().getTime();
                                chatMsgBean.setTime(time);
                                String userName = imChatMsgBean.getMessage().getBody().getUser();
                                chatMsgBean.setUserName(userName);
                                // The server's per-entry user ID, not the name, decides whether
                                // the entry counts as sent by this user.
                                chatMsgBean.setSendBySelf(bean.getUserID() == mUserID);
                                chatMsgBean.setMsg(imChatMsgBean.getMessage().getBody().getText());
                                chatMsgBean.setUserType(imChatMsgBean.getMessage().getBody().getUsertype());
                                list.add(chatMsgBean);
                            }
                        }
                        // The page counter moves on only when this page returned at least one
                        // entry, displayable or not.
                        if (chatMsgBeanList.size() > 0) mChatPage += 1;
                        onChatListener.onChatHistory(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("getChatHistory", e.getMessage());
                        onChatListener.onChatHistoryError(e.getMessage());
                    }
                } else {
                    // A result flag of false reports the server's code as the error text.
                    onChatListener.onChatHistoryError(data.getCode());
                }
            }

            @Override
            public void onFail(String msg) {
                LogUtil.e(TAG, "getChatHistory error:" + msg);
                onChatListener.onChatHistoryError(msg);
            }
        });
    }

    @Override
    public void onReceive(ChatMsgBean chatMsgBean) {
        mOnChatListener.onUpdateChat(chatMsgBean);
        // Each received message also plays the message tone on the current activity.
        MediaUtils.getInstance().playMsgTip(BaseActivity.getActivity());
    }

    @Override
    public List<Map<String, Object>> getEmojiData(int amount) {
        // Index 0 stays unused, so index i holds emoji number i; slots whose field lookup fails
        // keep 0.
        int[] imageIDArray = new int[amount + 1];
        for (int i = 1; i < amount + 1; i++) {
            try {
                // Names are zero-padded to three digits, for example i = 7 looks up f007 and i =
                // 12 looks up f012; from 100 on no lookup is made and the slot keeps 0.
                if (i < 10) {
                    Field field2 = R.drawable.class.getDeclaredField("f00" + i);
                    imageIDArray[i] = Integer.parseInt(field2.get(null).toString());
                } else if (i < 100) {
                    Field field2 = R.drawable.class.getDeclaredField("f0" + i);
                    imageIDArray[i] = Integer.parseInt(field2.get(null).toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        List<Map<String, Object>> listItems = new ArrayList<>();
        // Returns exactly amount maps, each with the single key "image".
        for (int i = 1; i < amount + 1; i++) {
            Map<String, Object> listItem = new HashMap<>();
            listItem.put("image", imageIDArray[i]);
            listItems.add(listItem);
        }
        return listItems;
    }
}
