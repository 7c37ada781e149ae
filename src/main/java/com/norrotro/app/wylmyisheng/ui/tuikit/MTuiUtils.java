/*
 * Wraps the Tencent IM SDK calls the app uses in static helpers. They cover opening the chat
 * screen, logging in and out, creating, joining, leaving and listing groups, sending messages,
 * reading and editing profiles, friends, conversations and offline push. The helpers mix two SDK
 * generations, the older TIM managers and the newer V2TIM managers, and in places adapt one
 * callback type to the other so the caller sees a single shape. Many asynchronous helpers wrap the
 * caller's listener in an anonymous callback that logs the outcome under TAG and then forwards it
 * only when the listener is non-null, so passing null is allowed and just drops the result; the
 * remaining helpers only log. The only state touched outside the SDK is the group id written into
 * the SaveUserInfoUtils singleton when a chat is opened.
 */
package com.norrotro.app.wylmyisheng.ui.tuikit;

import android.content.Context;
import android.content.Intent;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupAddOpt;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupMemberResult;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.norrotro.app.wylmyisheng.signature.MyGenerateTestUserSig;
import com.norrotro.app.wylmyisheng.util.GsonUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.event.NewIMMessageEvent;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MTuiUtils {


    /**
     * Log tag for every message written by these helpers; it resolves to the simple class name,
     * MTuiUtils.
     */
    private static String TAG = MTuiUtils.class.getSimpleName();
    //userId 为用户名，开发者可以根据自身需要自己编写生成方法
    public static String testUserId = "a1234";


    /**
     * 点击消息列表某一item,打开聊天窗口
     */
    public static void startTuiKitUIActivity(Context context, String id, String name) {
        // Builds the ChatInfo by hand and always marks it as a group conversation, so the chat
        // screen receives the group type whatever kind of id is passed in.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.Group.value());
        chatInfo.setId(id);
        chatInfo.setChatName(name);
        // Records the id as the group id in the SaveUserInfoUtils singleton before the activity
        // starts.
        SaveUserInfoUtils.getInstance().setGroupId(id);
        Intent chatIntent = new Intent(context, TuiKitUIActivity.class);
        // The extra key chatInfo must match the key the receiving activity reads, so renaming it
        // here needs the same change on that side.
        chatIntent.putExtra("chatInfo", chatInfo);
        // NEW_TASK lets this start from a non-Activity context such as the Application context;
        // Android refuses such a launch without the flag.
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chatIntent);
    }

    /**
     * 点击消息列表某一item,打开聊天窗口
     */
    public static void startTuiKitUIActivity(Context context, String id, String name, String string) {
        // Same launch as the three-argument overload, with one extra string attached under the key
        // customize; a null string is still put into the Intent.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.Group.value());
        chatInfo.setId(id);
        chatInfo.setChatName(name);
        SaveUserInfoUtils.getInstance().setGroupId(id);
        Intent chatIntent = new Intent(context, TuiKitUIActivity.class);
        chatIntent.putExtra("chatInfo", chatInfo);
        chatIntent.putExtra("customize", string);
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chatIntent);
    }

    /**
     * 点击消息列表某一item,打开聊天窗口
     */
    public static void startTuiKitUIActivity(Context context, ChatInfo chatInfo) {
        // Unlike the other overloads, the conversation type comes from the caller's ChatInfo, so
        // this one can open a one-to-one chat; the stored group id is still set to
        // chatInfo.getId() whatever the type, and a null chatInfo throws here before anything is
        // launched.
        SaveUserInfoUtils.getInstance().setGroupId(chatInfo.getId());
        Intent chatIntent = new Intent(context, TuiKitUIActivity.class);
        chatIntent.putExtra("chatInfo", chatInfo);
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chatIntent);
    }

    /**
     * 是否已登录
     */
    public static boolean isLogin() {
        // Queries the SDK status twice, once for the log and once for the result; only
        // V2TIM_STATUS_LOGINED counts as logged in, so a login still in progress returns false.
        LogUtils.i(TAG, "getLoginStatus() = " + V2TIMManager.getInstance().getLoginStatus());
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }

    /**
     * 登出
     */
    public static void logoutTui() {
        // The result is only logged, so a caller cannot wait for logout to finish, for example
        // before logging in as another user.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.i(TAG, "logout()  onSuccess ");
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.i(TAG, "logout() onError i = " + i + " s = " + s);
            }
        });
    }

    /**
     * 登录
     */
    public static void loginTui(String userId, String userSig, IUIKitCallBack listener) {
        LogUtils.i(TAG, "login()  userId " + userId);
        // Goes through TUIKit.login rather than V2TIMManager directly; the wrapper logs each
        // outcome and then forwards it, and listener may be null.
        TUIKit.login(userId, userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtils.i(TAG, "login()  onSuccess " + data);
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.i(TAG, "login()  onError " + module + " i= " + errCode + " s1 = " + errMsg);
                if (listener != null) {
                    listener.onError(module, errCode, errMsg);
                }
            }
        });
    }

    /**
     * 登录
     */
    public static void loginTui(String userId, IUIKitCallBack listener) {
        // Generates the user signature locally from the user id with MyGenerateTestUserSig, then
        // delegates to the three-argument overload.
        String userSig = MyGenerateTestUserSig.genTestUserSig(userId);
        loginTui(userId, userSig, listener);
    }

    /**
     * 登录
     */
    public static void loginTui(String userId) {
        // Same as the two-argument overload but with no listener, so success and failure appear
        // only in the log.
        String userSig = MyGenerateTestUserSig.genTestUserSig(userId);
        loginTui(userId, userSig, null);
    }

    /**
     * 创建群聊
     */
    public static void createGroupTui(String groupId, OnCreateGroupListener listener) {
        // Uses the older TIMGroupManager with the Public type and a fixed group name, setting the
        // given groupId on the param; the id string the SDK returns on success is what reaches the
        // listener.
        TIMGroupManager.getInstance().createGroup(new TIMGroupManager.CreateGroupParam("Public", "koooo").setGroupId(groupId), new TIMValueCallBack<String>() {
            @Override
            public void onError(int i, String s) {
                LogUtils.i(TAG, "createGroup() onError i = " + i + " s = " + s);
                if (listener != null) {
                    listener.onError(i, s);
                }
            }

            @Override
            public void onSuccess(String o) {
                LogUtils.i(TAG, "createGroup() onSuccess  s = " + o);
                if (listener != null) {
                    listener.onSuccess(o);
                }
            }
        });
    }

    /**
     * 创建群聊
     */
    public static void createGroupTui(String name, String groupId, String userId, String nameCard, OnCreateGroupListener listener) {
        // Same older API as the two-argument version, but the caller picks the name, anyone may
        // join without approval, and one initial member with a group name card is added.
        TIMGroupManager.CreateGroupParam param = new TIMGroupManager.CreateGroupParam("Public", name);
        param.setGroupId(groupId);
        //设置入群选项
        param.setAddOption(TIMGroupAddOpt.TIM_GROUP_ADD_ANY);
        //设置群成员
        List<TIMGroupMemberInfo> memberList = new ArrayList<>();
        // The member list holds exactly one entry built from userId and nameCard; to seed more
        // members, add further TIMGroupMemberInfo objects before setMembers.
        TIMGroupMemberInfo memberInfo = new TIMGroupMemberInfo(userId);
        memberInfo.setNameCard(nameCard);
        memberList.add(memberInfo);
        param.setMembers(memberList);
        TIMGroupManager.getInstance().createGroup(param, new TIMValueCallBack<String>() {
            @Override
            public void onError(int i, String s) {
                LogUtils.i(TAG, "createGroup() onError i = " + i + " s = " + s);
                if (listener != null) {
                    listener.onError(i, s);
                }
            }

            @Override
            public void onSuccess(String o) {
                LogUtils.i(TAG, "createGroup() onSuccess  s = " + o);
                if (listener != null) {
                    listener.onSuccess(o);
                }
            }
        });
    }

    /**
     * 创建群聊
     */
    public static void createGroupV2Tui(String name, String groupId, String userId, String nameCard, OnCreateGroupListener listener) {
        // V2 counterpart of the five-argument createGroupTui: the group info and the initial
        // member list are passed separately to the V2 group manager. The add option comes from the
        // older TIMGroupAddOpt enum, whose getValue() returns a long, so it is cast to int for the
        // V2 field.
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupID(groupId);
        info.setGroupType("Public");
        info.setGroupName(name);
        //设置入群选项
        info.setGroupAddOpt((int) TIMGroupAddOpt.TIM_GROUP_ADD_ANY.getValue());
        //设置群成员
        List<V2TIMCreateGroupMemberInfo> memberList = new ArrayList<>();
        V2TIMCreateGroupMemberInfo memberInfo = new V2TIMCreateGroupMemberInfo();
        memberInfo.setUserID(userId);
        memberList.add(memberInfo);
        // On success the SDK's group id string goes to the listener; both outcomes are logged
        // first.
        V2TIMManager.getGroupManager().createGroup(info, memberList, new V2TIMValueCallback<String>() {

            @Override
            public void onSuccess(String s) {
                LogUtils.i(TAG, "createGroup() onSuccess  s = " + s);
                if (listener != null) {
                    listener.onSuccess(s);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.i(TAG, "createGroup() onError i = " + i + " s = " + s);
                if (listener != null) {
                    listener.onError(i, s);
                }
            }
        });
    }


    /**
     * 退出群聊
     */
    public static void quitGroup(String groupId, V2TIMCallback listener) {
        // Leaves the group as the logged-in user; the outcome is logged, then passed to the
        // optional listener unchanged.
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.i(TAG, "quitGroup() onSuccess ");
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.i(TAG, "quitGroup() onError i = " + i + " s = " + s);
                if (listener != null) {
                    listener.onError(i, s);
                }
            }
        });
    }

    /**
     * 解散群聊
     */
    public static void dismissGroup(String groupId, V2TIMCallback listener) {
        // Disbands the group through the V2 API, logging and then forwarding in the same way as
        // quitGroup.
        V2TIMManager.getInstance().dismissGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.i(TAG, "dismissGroup() onSuccess ");
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.i(TAG, "dismissGroup() onError i = " + i + " s = " + s);
                if (listener != null) {
                    listener.onError(i, s);
                }
            }
        });
    }

    /**
     * 删除群聊
     */
    public static void deleteGroup(String groupId, V2TIMCallback listener) {
        // Calls the older TIMGroupManager.deleteGroup but adapts its TIMCallBack to the caller's
        // V2TIMCallback, so the group helpers here share one listener type; error codes and
        // messages pass through untouched.
        TIMGroupManager.getInstance().deleteGroup(groupId, new TIMCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.i(TAG, "deleteGroup() onSuccess ");
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.i(TAG, "deleteGroup() onError i = " + i + " s = " + s);
                if (listener != null) {
                    listener.onError(i, s);
                }
            }
        });
    }

    /**
     * 获取群聊列表
     */
    public static void getGroupListTui(TIMValueCallBack<List<TIMGroupBaseInfo>> listener) {
        // Fetches the joined-group list through the older API and keeps the SDK's own callback
        // type, so callers receive TIMGroupBaseInfo objects directly.
        TIMGroupManager.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
            @Override
            public void onError(int i, String s) {
                LogUtils.i(TAG, "getGroupList() onError i = " + i + " s = " + s);
                if (listener != null) {
                    listener.onError(i, s);
                }
            }

            @Override
            public void onSuccess(List<TIMGroupBaseInfo> timGroupBaseInfos) {
                LogUtils.i(TAG, "getGroupList() onSuccess  groupList = " + timGroupBaseInfos);
                if (listener != null) {
                    listener.onSuccess(timGroupBaseInfos);
                }
            }
        });
    }

    /**
     * 获取群聊消息历史
     */
    public static void getGroupHistoryMessageList(String groupId) {
        // Requests up to 20 group messages; the null last-message argument starts from the newest.
        // Results are only logged, once as JSON via GsonUtils and once through toString, and
        // nothing is returned to the caller.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupId, 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                LogUtils.i(TAG, "getGroupHistoryMessageList() onSuccess  v2TIMMessages = " + GsonUtils.toJson(v2TIMMessages));
                LogUtils.i(TAG, "getGroupHistoryMessageList() onSuccess  v2TIMMessages2 = " + v2TIMMessages);
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.i(TAG, "getGroupHistoryMessageList() onError i = " + i + " s = " + s);
            }
        });
    }

    /**
     * 获取群成员列表
     */
    public static void getGroupMemberList(String groupId, V2TIMValueCallback<V2TIMGroupMemberInfoResult> listener) {
        // The two zero arguments sit in the member-filter and paging-sequence positions; only this
        // single request is made, so following any further page is left to the caller.
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, 0, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                // The null check guards only the log line; the listener still receives the result
                // even when it is null.
                if (v2TIMGroupMemberInfoResult != null) {
                    LogUtils.i(TAG, "getGroupMemberList() onSuccess  result = " + v2TIMGroupMemberInfoResult.getMemberInfoList());
                }
                if (listener != null) {
                    listener.onSuccess(v2TIMGroupMemberInfoResult);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.i(TAG, "getGroupMemberList() onError i = " + i + " s = " + s);
                if (listener != null) {
                    listener.onError(i, s);
                }
            }
        });
    }

    /**
     * 设置群成员名片
     */
    public static void setGroupMemberInfo(String groupId, String userId, String name) {
        // Builds a member record holding just the user id and the new name card and asks the SDK
        // to update that member in groupId; the outcome is only logged.
        V2TIMGroupMemberFullInfo memberFullInfo = new V2TIMGroupMemberFullInfo();
        memberFullInfo.setUserID(userId);
        memberFullInfo.setNameCard(name);
        V2TIMManager.getGroupManager().setGroupMemberInfo(groupId, memberFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.i(TAG, "setGroupMemberInfo() onSuccess ");
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.i(TAG, "setGroupMemberInfo() onError i = " + i + " s = " + s);
            }
        });
    }

    /**
     * getSelfInfo
     */
    public static void getSelfInfo(String userId) {
        List<String> userIds = new ArrayList<>();
        userIds.add(userId);
        V2TIMManager.getInstance().getUsersInfo(userIds, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (ListUtils.isNoEmpty(v2TIMUserFullInfos)) {
                    if (StringUtils.isEmpty(v2TIMUserFullInfos.get(0).getNickName())) {

                    }
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });

    }

    /**
     * setSelfInfo
     */
    public static void setSelfInfo(String name, String url) {
        // Logs the requested nickname and face URL, then pushes both in one setSelfInfo call on
        // the V2 manager; no callback reaches the caller.
        LogUtils.i(TAG, "setSelfInfo() nameCard = " + name + "\nfaceUrl = " + url);
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        // 允许任何人添加好友
        v2TIMUserFullInfo.setAllowType(0);
        v2TIMUserFullInfo.setNickname(name);
        v2TIMUserFullInfo.setFaceUrl(url);
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.i(TAG, "setSelfInfo() onSuccess ");
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.i(TAG, "setSelfInfo() onError i = " + i + " s = " + s);
            }
        });
    }


    /**
     * 加入群
     */
    public static void joinGroup(String groupId, String message, V2TIMCallback listener) {
        // Sends a join request for the group with message as the request text, then logs and
        // optionally forwards the outcome as the other group helpers do.
        V2TIMManager.getInstance().joinGroup(groupId, message, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.i(TAG, "joinGroup() onSuccess ");
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.i(TAG, "joinGroup() onError i = " + i + " s = " + s);
                if (listener != null) {
                    listener.onError(i, s);
                }
            }
        });
    }

    /**
     * 发送群消息
     */
    public static void sendGroupTextMessage(String message, String groupId, V2TIMValueCallback<V2TIMMessage> listener) {
        // Sends plain text straight to the group in a single V2TIMManager call; 1 is passed in the
        // priority position, and the sent message object is forwarded on success.
        V2TIMManager.getInstance().sendGroupTextMessage(message, groupId, 1, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtils.i(TAG, "sendGroupTextMessage() onSuccess ");
                if (listener != null) {
                    listener.onSuccess(v2TIMMessage);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.i(TAG, "sendGroupTextMessage() onError i = " + i + " s = " + s);
                if (listener != null) {
                    listener.onError(i, s);
                }
            }
        });
    }


    /**
     * 创建文本消息
     */
    public static V2TIMMessage createTextMessage(String stringContent) {
        // Only builds the message object; nothing is sent until it is passed to sendMessage.
        return V2TIMManager.getMessageManager().createTextMessage(stringContent);
    }

    /**
     * 发送消息
     */
    public static void sendMessage(V2TIMMessage message, String groupId) {
        // Sends a prepared message to the group: the null receiver marks it as a group message, 2
        // sits in the priority position, and a newly built V2TIMOfflinePushInfo is attached.
        // Progress, success and failure are only logged, and the onProgress and onError lines
        // carry the sendGroupTextMessage label, so search for that name when tracing this method.
        V2TIMManager.getMessageManager().sendMessage(message,
                null/*单聊接收者，群聊消息填 null*/, groupId/*群组的 groupID*/,
                2,
                false/*是否只有在线用户才能收到*/,
                new V2TIMOfflinePushInfo()/*自定义离线推送的内容*/, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int i) {
                        LogUtils.i(TAG, "sendGroupTextMessage() onProgress i = " + i);
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        LogUtils.i(TAG, "sendMessage() onSuccess ");
                    }

                    @Override
                    public void onError(int i, String s) {
                        LogUtils.i(TAG, "sendGroupTextMessage() onError i = " + i + " s = " + s);
                    }
                });
    }

    /**
     * 获取当前用户资料
     */
    public static void getSelfProfile() {
        // Reads the logged-in user's profile through the older friendship manager; the profile is
        // only written to the log.
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onError(int i, String s) {
                LogUtils.i(TAG, "getSelfProfile() onError i = " + i + " s = " + s);
            }

            @Override
            public void onSuccess(TIMUserProfile timUserProfile) {
                LogUtils.i(TAG, "getSelfProfile() onSuccess " + timUserProfile);

            }
        });
    }

    /**
     * 获取用户资料
     */
    public static void getUsersProfile(List<String> identifiers, TIMValueCallBack<List<TIMUserProfile>> listener) {
        // Passes true as the force-update flag of the older profile lookup, then logs and forwards
        // the profile list to the optional listener.
        TIMFriendshipManager.getInstance().getUsersProfile(identifiers, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {
                LogUtils.i(TAG, "getUsersProfile() onError i = " + i + " s = " + s);
                if (listener != null) {
                    listener.onError(i, s);
                }
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                LogUtils.i(TAG, "getUsersProfile() onSuccess " + timUserProfiles);
                if (listener != null) {
                    listener.onSuccess(timUserProfiles);
                }
            }
        });
    }

    /**
     * 设置离线推送配置
     */
    public static void setOfflinePushConfig(long sdkAppID, String token) {
        // Builds the push config from sdkAppID and the device token, registers it with the V2
        // offline push manager and only logs the result.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(new V2TIMOfflinePushConfig(sdkAppID, token), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.i(TAG, "setOfflinePushConfig() onSuccess() ");
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.i(TAG, "setOfflinePushConfig() onError i = " + i + " s = " + s);
            }
        });
    }


    /**
     * 设置离线推送配置
     */
    public static void setOfflinePushConfig(V2TIMOfflinePushConfig v2TIMOfflinePushConfig) {
        // Same registration as the two-argument overload, but with a config the caller has already
        // built.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(v2TIMOfflinePushConfig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.i(TAG, "setOfflinePushConfig() onSuccess() ");
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.i(TAG, "setOfflinePushConfig() onError i = " + i + " s = " + s);
            }
        });
    }

    /**
     * 开启离线推送
     */
    public static void setOfflinePushSetting() {
        // Uses the older TIMManager for this setting; no callback is given, so nothing confirms
        // that the setting took effect.
        TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
        // 总开关
        settings.setEnabled(true);
        TIMManager.getInstance().setOfflinePushSettings(settings);
    }

    /**
     * 设置好友监听
     */
    public static void setFriendListener() {
        // Installs a listener whose every override keeps the default behaviour through super and
        // then logs the event name; none of the lists it receives are read or forwarded.
        V2TIMManager.getFriendshipManager().setFriendListener(new V2TIMFriendshipListener() {
            @Override
            public void onFriendApplicationListAdded(List<V2TIMFriendApplication> applicationList) {
                super.onFriendApplicationListAdded(applicationList);
                LogUtils.i(TAG, "onFriendApplicationListAdded() ");
            }

            @Override
            public void onFriendApplicationListDeleted(List<String> userIDList) {
                super.onFriendApplicationListDeleted(userIDList);
                LogUtils.i(TAG, "onFriendApplicationListDeleted() ");
            }

            @Override
            public void onFriendApplicationListRead() {
                super.onFriendApplicationListRead();
                LogUtils.i(TAG, "onFriendApplicationListRead() ");
            }

            @Override
            public void onFriendListAdded(List<V2TIMFriendInfo> users) {
                super.onFriendListAdded(users);
                LogUtils.i(TAG, "onFriendListAdded() ");
            }

            @Override
            public void onFriendListDeleted(List<String> userIDList) {
                super.onFriendListDeleted(userIDList);
                LogUtils.i(TAG, "onFriendListDeleted() ");
            }

            @Override
            public void onBlackListAdd(List<V2TIMFriendInfo> infoList) {
                super.onBlackListAdd(infoList);
                LogUtils.i(TAG, "onBlackListAdd() ");
            }

            @Override
            public void onBlackListDeleted(List<String> userIDList) {
                super.onBlackListDeleted(userIDList);
                LogUtils.i(TAG, "onBlackListDeleted() ");
            }

            @Override
            public void onFriendInfoChanged(List<V2TIMFriendInfo> infoList) {
                super.onFriendInfoChanged(infoList);
                LogUtils.i(TAG, "onFriendInfoChanged() ");
            }
        });
    }

    /**
     * 添加好友
     */
    public static void addFriend(String userId) {
        LogUtils.i(TAG, "addFriend() userId = " + userId);
        // Registers the logging friend listener before each request, then sends an application for
        // userId; the result is only logged as JSON.
        setFriendListener();
        V2TIMFriendAddApplication v2TIMFriendAddApplication = new V2TIMFriendAddApplication(userId);
        // 双向好友
        v2TIMFriendAddApplication.setAddType(2);
        V2TIMManager.getFriendshipManager().addFriend(v2TIMFriendAddApplication, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                LogUtils.i(TAG, "addFriend() onSuccess() " + GsonUtils.toJson(v2TIMFriendOperationResult));
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.i(TAG, "addFriend() onError i = " + i + " s = " + s);
            }
        });
    }

    /**
     * 获取好友列表
     */
    public static void getFriendList() {
        // Fetches the full friend list and only logs it as JSON; callers get nothing back.
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                LogUtils.i(TAG, "getFriendList() onSuccess() " + GsonUtils.toJson(v2TIMFriendInfos));
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.i(TAG, "getFriendList() onError i = " + i + " s = " + s);
            }
        });
    }

    /**
     * 删除会话
     */
    public static void deleteConversation(int ty, ConversationInfo conversationInfo, V2TIMCallback callback) {
        // Deletes by the conversation id taken from conversationInfo, so a null conversationInfo
        // throws before any SDK call; success is forwarded without logging, while failure is
        // logged first.
        V2TIMManager.getConversationManager().deleteConversation(conversationInfo.getConversationId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.i(TAG, "deleteConversation() onError i = " + i + " s = " + s);
                if (callback != null) {
                    callback.onError(i, s);
                }
            }
        });
    }

    /**
     * 邀请成员
     */
    public static void inviteGroupMember(String groupId, List<String> list, V2TIMCallback callback) {
        // Invites the listed user ids through the older group manager; the per-member results are
        // logged as JSON and then dropped, so the caller's onSuccess only means the call as a
        // whole succeeded, not that each user was added.
        TIMGroupManager.getInstance().inviteGroupMember(groupId, list, new TIMValueCallBack<List<TIMGroupMemberResult>>() {
            @Override
            public void onError(int i, String s) {
                LogUtils.i(TAG, "inviteGroupMember() onError i = " + i + " s = " + s);
                if (callback != null) {
                    callback.onError(i, s);
                }
            }

            @Override
            public void onSuccess(List<TIMGroupMemberResult> timGroupMemberResults) {
                LogUtils.i(TAG, "inviteGroupMember() onSuccess() " + GsonUtils.toJson(timGroupMemberResults));
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * 获取会话列表
     */
    public static void getConversationList(OnConversationListListener listener) {
        // Asks for one page of up to 100 conversations, starting at sequence 0; no later page is
        // requested here.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                // dates starts empty and reaches the listener even when no conversation qualifies,
                // so an account with no chats gets an empty list rather than an error.
                List<NewIMMessageEvent> dates = new ArrayList<>();
                List<V2TIMConversation> conversationList = v2TIMConversationResult.getConversationList();
                if (ListUtils.isNoEmpty(conversationList)) {
                    LogUtils.i(TAG, "getConversationList() onSuccess() " + GsonUtils.toJson(conversationList));
                    for (V2TIMConversation v2TIMConversation : conversationList) {
                        int type = v2TIMConversation.getType();
                        // Only group and one-to-one conversations are converted, and any other
                        // type is skipped. For example, a group G1 with 2 unread, a one-to-one
                        // chat with U1 with 0 unread and one entry of another type give two
                        // events: G1's show name with id G1 and count 2, and U1's show name with
                        // id U1 and count 0.
                        if (type == V2TIMConversation.V2TIM_GROUP || type == V2TIMConversation.V2TIM_C2C) {
                            boolean isGroup = type == V2TIMConversation.V2TIM_GROUP;
                            // The id slot of NewIMMessageEvent takes the group id for groups and
                            // the peer user id for one-to-one chats, so consumers must check the
                            // stored type to tell which kind of id it holds.
                            if (isGroup) {
                                dates.add(new NewIMMessageEvent(v2TIMConversation.getShowName(), v2TIMConversation.getGroupID(), "", type, v2TIMConversation.getUnreadCount()));
                            } else {
                                dates.add(new NewIMMessageEvent(v2TIMConversation.getShowName(), v2TIMConversation.getUserID(), "", type, v2TIMConversation.getUnreadCount()));
                            }
                        }
                    }
                }
                if (listener != null) {
                    listener.onSuccess(dates);
                }
            }

            @Override
            public void onError(int i, String s) {
                if (listener != null) {
                    listener.onError(i, s);
                }
            }
        });
    }


    /**
     * 创建群聊监听
     */
    public interface OnCreateGroupListener {
        /**
         * Receives the group id string the SDK returns once the group has been created.
         */
        void onSuccess(String o);

        /**
         * Receives the SDK error code and message unchanged.
         */
        void onError(int i, String s);
    }

    /**
     * 会话列表监听
     */
    public interface OnConversationListListener {
        /**
         * Called with the converted conversations; when reached from getConversationList the list
         * is never null but may be empty.
         */
        void onSuccess(List<NewIMMessageEvent> dates);

        void onError(int i, String s);
    }

}
