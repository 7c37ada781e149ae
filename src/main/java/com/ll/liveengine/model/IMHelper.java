/*
 * Wraps one LiveIM connection for the whole app as a singleton: init stores the user's identity
 * and token, builds the IMListener and starts registration. A successful register joins the room's
 * group, which stores the group code and member list and then signals the init listener; members
 * are then added and removed as join and leave events arrive. Each group message is parsed by a
 * new IMMsgModel, which calls back into this object's OnMsgResultListener methods, and these
 * forward to whichever call, live-status or chat listener is set. Sends, leaving and teardown each
 * run on a new thread and use the group code from the last successful join.
 */
package com.ll.liveengine.model;

import com.google.gson.Gson;
import com.ll.liveengine.bean.ChatMsgBean;
import com.ll.liveengine.bean.IMChatMsgBean;
import com.ll.liveengine.bean.LiveCommandBean;
import com.ll.liveengine.bean.MemberInfo;
import com.ll.liveengine.conf.Constants;
import com.ll.liveengine.interfaces.Calling;
import com.ll.liveengine.interfaces.Chat;
import com.ll.liveengine.interfaces.IMProcess;
import com.ll.liveengine.interfaces.Room;
import com.ll.liveengine.model.im.ConstantDefination;
import com.ll.liveengine.model.im.IMListener;
import com.ll.liveengine.model.im.LiveIM;
import com.ll.liveengine.utils.LogRecordUtil;
import com.ll.liveengine.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class IMHelper implements IMProcess.OnMsgResultListener {

    private String TAG = IMHelper.class.getSimpleName();
    /**
     * Created lazily by getInstance and shared, so ChatModel and the call commands below all use
     * the same connection and group code.
     */
    private static IMHelper instance;
    private LiveIM mImInstance;
    private IMListener mIMListener;
    private String mGroupID, mIMToken;
    private String mUserName;
    private int mRoomID, mUserType, mUserID;
    /**
     * Seconds the next registerIM thread sleeps before registering; it is 0 at init and after a
     * successful register.
     */
    private int mRegisterInterval;
    /**
     * Holds the group's members; it is created empty at init if absent, replaced on each
     * successful join, and edited by the join and leave callbacks.
     */
    private List<MemberInfo.ListBean> mMemberInfoList;

    private Calling.OnCallListener mOnCallListener;
    private Calling.OnWaitingCallListener mOnWaitingCallListener;
    private Room.OnLiveStatusListener mOnLiveStatusListener;
    private Chat.OnChatMsgListener mOnChatMsgListener;
    private OnNotificationListener mOnNotificationListener;
    private Calling.OnInitListener mOnInitListener;

    public static IMHelper getInstance() {
        if (instance == null) instance = new IMHelper();
        return instance;
    }

    /**
     * Must be called before any send, since sending needs the LiveIM instance and the group code
     * that registration and the join produce.
     */
    public void init(int roomID, int userID, final String userName, final int userType, final String imToken) {
        mRoomID = roomID;
        mUserID = userID;
        mUserName = userName;
        mUserType = userType;
        mIMToken = imToken;
        mRegisterInterval = 0;
        if (mMemberInfoList == null) mMemberInfoList = new ArrayList<>();
        mIMListener = new IMListener() {
            @Override
            public void OnRegister(int errcode, int joinParam, String identify) {
                LogUtil.i(TAG, "OnRegister: errcode=" + errcode);
                LogRecordUtil.record("IMProcess-OnRegister errcode:" + errcode, false);
                // A register callback that arrives after destroy cleared the instance does
                // nothing, so no join or retry follows.
                if (mImInstance == null) {
                    LogUtil.e(TAG, "OnRegister: IMProcess instance is null");
                    return;
                }
                // On success, joins the room's group with the joinParam given by the server. Any
                // other code starts a fresh forced registration after 2 seconds, and this repeats
                // for as long as errors come back, the wait doubling each time.
                if (errcode == 0) {
                    mRegisterInterval = 0;
                    mImInstance.JoinGroup(mRoomID, "eclass", joinParam);
                } else {
                    // Worked example: three refusals in a row give waits of 2, 4 and 8 seconds
                    // before the next register.
                    mRegisterInterval = mRegisterInterval == 0 ? 2 : mRegisterInterval * 2;
                    registerIM();
                }
            }

            @Override
            public void OnJoinGroup(int errcode, String gcode, String userList, long time) {
                LogUtil.i(TAG, "OnJoinGroup: errcode =" + errcode
                        + ", time =" + time + ", gCode:" + gcode + "||" + userList);
                if (errcode == 0) {
                    mGroupID = gcode;
                    // userList carries the member list as JSON. It replaces the whole list, including
                    // joins recorded earlier.
                    MemberInfo memberInfo = new Gson().fromJson(userList, MemberInfo.class);
                    mMemberInfoList = memberInfo.getList();
                    // The init listener fires only after a successful join, once mGroupID and the
                    // member list are in place.
                    if (mOnInitListener != null) mOnInitListener.onSuccess();
                }
            }

            @Override
            public void OnLimitUserList(int errcode, boolean isTalkAll, String userList) {
                try {
                    LogUtil.i(TAG, "OnLimitUserList: errCode =" + errcode
                            + ", allLimit:" + isTalkAll + ", userList:" + userList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnGroupUserList(int errcode, String gcode, String userList) {
                LogUtil.i(TAG, "OnGroupUserList: errCode =" + errcode + ", userList" + userList);
            }

            @Override
            public void OnUserJoinGroup(int errcode, String userID, String userName, int userType, boolean userStatus) {
                LogUtil.e(TAG, "OnUserJoinGroup:" + userID + "||" + userName + "||" + userType + "||" + userStatus);
                LogRecordUtil.record("IMProcess-OnUserJoinGroup errcode:" + errcode + "||" + userID + "||" + userName + "||" + userType, false);
                if (errcode == 0) {
                    // Only the part of the ID before the first colon is kept, for example "42:x"
                    // is stored as "42", matching the form the leave handler compares against.
                    String userid = userID.split(":")[0];
                    MemberInfo.ListBean listBean = new MemberInfo.ListBean();
                    listBean.setType(userType);
                    listBean.setUserid(userid);
                    listBean.setUsername(userName);
                    mMemberInfoList.add(listBean);
                } else {
                    LogUtil.e(TAG, "OnUserJoinGroup code:" + errcode);
                }
            }

            @Override
            public void OnUserLeaveGroup(int errcode, String userID, String nick, int userType, int flags) {
                LogUtil.e(TAG, "OnUserLeaveGroup:" + userID + "||" + nick + "||" + userType + "||" + flags);
                LogRecordUtil.record("IMProcess-OnUserLeaveGroup errcode:" + errcode + "||" + userID + "||" + nick + "||" + userType + "||" + flags, false);
                if (errcode == 0) {
                    String userid = userID.split(":")[0];
                    // Every entry with that ID is removed; stepping i back after a removal
                    // re-checks the element that shifted into that index.
                    for (int i = 0; i < mMemberInfoList.size(); i++) {
                        if (userid.equals(mMemberInfoList.get(i).getUserid())) {
                            mMemberInfoList.remove(i);
                            i--;
                        }
                    }
                    // A flags value of 1 updates the list without telling the live-status
                    // listener; any other value reports the user as offline.
                    if (flags != 1 && mOnLiveStatusListener != null) mOnLiveStatusListener.onUserOffline();
                } else {
                    LogUtil.e(TAG, "OnUserLeaveGroup code:" + errcode);
                }
            }

            @Override
            public void OnReceiveGroupMessage(String strMsg) {
                // A fresh parser per message, each reporting back to this helper through the
                // OnMsgResultListener methods below.
                new IMMsgModel().processMsg(strMsg, IMHelper.this);
            }

            @Override
            public void onLockUserAccount(int errcode, int lockPerson, int lockTime) {
                LogUtil.e(TAG, "onLockUserAccount: " + errcode + "||" + lockPerson + "||" + lockTime);
            }

            @Override
            public void onGoOutUser(int errcode, int outPerson, int freezeTime) {
                LogUtil.e(TAG, "onGoOutUser:" + errcode + "||" + outPerson + "||" + freezeTime);
            }

            @Override
            public void onTalkLimit(int errcode, int userid, int IsNoTalk) {
                LogUtil.e(TAG, "onTalkLimit:" + errcode + "||" + userid + "||" + IsNoTalk);
            }

            @Override
            public void OnConnectionError(int errcode) {
                LogUtil.e(TAG, "OnConnectionError:" + errcode);
            }

            @Override
            public void OnError(String errMsg) {
                LogUtil.e(TAG, "OnError；" + errMsg);
            }

            @Override
            public void OnServerNotification(int state) {
                LogUtil.e(TAG, "OnServerNotification:" + state);
                // The logout callback fires only for this one state and only if a notification
                // listener is set.
                if (state == ConstantDefination.ERR_UID_RENEW && mOnNotificationListener != null) {
                    mOnNotificationListener.onLoginOut();
                }
            }
        };
        // The first register runs with a 0-second wait, since init just reset the interval.
        registerIM();
    }

    /**
     * The LiveIM instance is created once and reused across retries. Each retry runs on its own
     * new thread and first waits mRegisterInterval seconds, which is 0 until a registration is
     * refused.
     */
    private void registerIM() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                LiveIM im;
                // Creating and reading the instance under the helper's lock keeps concurrent
                // register and reconnect threads from each making a LiveIM.
                synchronized (IMHelper.this) {
                    if (mImInstance == null) mImInstance = new LiveIM(mIMListener);
                    im = mImInstance;
                }
                try {
                    Thread.sleep(mRegisterInterval * 1000L);
                } catch (InterruptedException e) {
                    return;
                }
                // A retry that waited past leaving the room sends nothing.
                if (im != mImInstance) return;
                im.RegisterForce(mUserID, mUserName, mUserType, mIMToken);
                LogUtil.i("IMHelper", "RegisterForce 强制注册");
            }
        }).start();
    }

    /**
     * Re-registers right away with the identity from init, with no backoff wait; if init has not
     * yet given a user ID and token, only the instance is created.
     */
    public void reconnectIM() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (IMHelper.this) {
                    if (mImInstance == null) mImInstance = new LiveIM(mIMListener);
                }
                if (mUserID != 0 && mIMToken != null) {
                    mImInstance.RegisterForce(mUserID, mUserName, mUserType, mIMToken);
                }
                LogUtil.i("IMHelper", "RegisterForce 重新强制注册");
            }
        }).start();
    }

    /**
     * Sends go to mGroupID from the last successful join, and nothing is sent while no instance
     * exists.
     */
    public void sendMsg(final String strMsg, final int groupType) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mImInstance != null)
                    mImInstance.SendGroupMessage(groupType, mGroupID, strMsg);
            }
        }).start();
    }

    public void leaveGroup() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mImInstance != null)
                    mImInstance.LeaveGroup(mGroupID);
            }
        }).start();
    }

    /**
     * Leaves the group, unregisters and clears the instance on a background thread; clearing it
     * makes a pending registerIM retry stop and a later register callback return early.
     */
    public void destroy() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mImInstance != null) {
                    mImInstance.LeaveGroup(mGroupID);
                    mImInstance.UnRegister();
                    mImInstance = null;
                }
            }
        }).start();
    }

    // user 主动发起呼叫
    public void callUser() {
        sendLiveCommand("request", "call");
    }

    public void cancelCall() {
        sendLiveCommand("request", "cancel");
    }

    public void answerCall() {
        sendLiveCommand("response", "accept");

    }

    public void refuseCall() {
        sendLiveCommand("response", "refuse");
    }

    public void joinCallChannel() {
        // With no status, the status field stays null; Gson leaves null fields out of the JSON by
        // default.
        sendLiveCommand("joinroom", null);
    }

    public void stopVideoLive() {
        sendLiveCommand("videolive", "stop");
    }

    /**
     * Every call command is a "liveEngine" message sent as a control-type group message, which
     * IMMsgModel on the far side sends on to processEngineMsg.
     */
    private void sendLiveCommand(String subcommand, String status) {
        LiveCommandBean liveCommandBean = new LiveCommandBean();
        LiveCommandBean.MessageBean messageBean = new LiveCommandBean.MessageBean();
        messageBean.setType("liveEngine");
        messageBean.setSubcommand(subcommand);
        messageBean.setStatus(status);
        liveCommandBean.setMessage(messageBean);
        String commandJson = new Gson().toJson(liveCommandBean);
        LogUtil.e(TAG, "sendLiveCommand:" + commandJson);
        IMHelper.getInstance().sendMsg(commandJson, Constants.CONTROLMSGTYPE);
    }

    /**
     * Returns the live list object itself, so callers see later joins and leaves.
     */
    public List<MemberInfo.ListBean> getGroupMemberInfo() {
        return mMemberInfoList;
    }

    public void setOnCallListener(Calling.OnCallListener onCallListener) {
        mOnCallListener = onCallListener;
    }

    public void setOnWaitingCallListener(Calling.OnWaitingCallListener onWaitingCallListener) {
        mOnWaitingCallListener = onWaitingCallListener;
    }

    public void setOnInitListener(Calling.OnInitListener onInitListener) {
        mOnInitListener = onInitListener;
    }

    public void setOnStopLiveListener(Room.OnLiveStatusListener onLiveStatusListener) {
        mOnLiveStatusListener = onLiveStatusListener;
    }

    @Override
    public void onCallin() {
        LogUtil.i(TAG, "onCallin()");
        // Each OnMsgResultListener method only forwards to its listener, and does nothing if that
        // listener is not set; only an incoming call goes to the waiting-call listener.
        if (mOnWaitingCallListener != null) mOnWaitingCallListener.onCallin();
    }

    @Override
    public void onCancelCall() {
        LogUtil.i(TAG, "onCancelCall()");
        if (mOnCallListener != null) mOnCallListener.onCancelCall();
    }

    @Override
    public void onAcceptCall(boolean isAccept) {
        LogUtil.i(TAG, "onAcceptCall()");
        if (mOnCallListener != null) mOnCallListener.onAcceptCall(isAccept);
    }

    @Override
    public void onCallConnect() {
        LogUtil.i(TAG, "onCallConnect()");
        if (mOnCallListener != null) mOnCallListener.onCallConnect();
    }

    @Override
    public void onStopVideoLive(boolean isStop) {
        // Only a stop reported as true reaches the live-status listener.
        if (mOnLiveStatusListener != null && isStop) mOnLiveStatusListener.onStopLive();
    }

    @Override
    public void onReceiveChatMsg(IMChatMsgBean chatMsgBean) {
        if (mOnChatMsgListener != null) {
            // Copies text, time, name and user type into a ChatMsgBean; the sent-by-self flag is
            // not set here.
            IMChatMsgBean.MessageBean.BodyBean bodyBean = chatMsgBean.getMessage().getBody();
            ChatMsgBean chatMsgBean1 = new ChatMsgBean();
            chatMsgBean1.setMsg(bodyBean.getText());
            chatMsgBean1.setTime(bodyBean.getTime());
            chatMsgBean1.setUserName(bodyBean.getUser());
            chatMsgBean1.setUserType(bodyBean.getUsertype());
            mOnChatMsgListener.onReceive(chatMsgBean1);
        }
    }

    public void setOnChatMsgListener(Chat.OnChatMsgListener onChatMsgListener) {
        mOnChatMsgListener = onChatMsgListener;
    }

    // 服务端通知 -403 时回调登出；
    public interface OnNotificationListener {
        void onLoginOut();
    }

    public void setOnNotificationListener(OnNotificationListener onNotificationListener) {
        mOnNotificationListener = onNotificationListener;
    }
}
