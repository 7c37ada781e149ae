/*
 * Abstract adapter for IMEgineEvent. OnLostConnection, OnLeaveGroup and OnReceiveMessage are given
 * empty bodies, and OnUnRegister is given a body that returns 0. The other callbacks listed here
 * are declared again as abstract. Interface methods not listed, such as OnError, onTalkLimit and
 * onGoOutUser, are still abstract, so a concrete subclass must implement them as well.
 */
package com.ll.liveengine.model.im;

public abstract class IMListener implements IMEgineEvent {

    @Override
    public abstract void OnRegister(int result, int userId, String sessionId);

    @Override
    public void OnLostConnection(int result) {

    }

    @Override
    public abstract void OnJoinGroup(int result, String groupId, String userList, long timestamp);

    @Override
    public void OnLeaveGroup(int result, String title) {

    }

    @Override
    public void OnReceiveMessage(String json_msg) {

    }

    @Override
    public abstract void OnReceiveGroupMessage(String json_msg);

    @Override
    public int OnUnRegister(int result) {
        // Any result is accepted, and 0 is always returned.
        return 0;
    }

    @Override
    public abstract void OnGroupUserList(int result, String groupid, String user);

    @Override
    public abstract void OnLimitUserList(int result, boolean limited, String user);

    @Override
    public abstract void OnServerNotification(int result);

    @Override
    public abstract void OnUserJoinGroup(int result, String identify, String nick, int userType, boolean userStatus);

    @Override
    public abstract void OnUserLeaveGroup(int result, String identify, String nick, int userType, int flag);

    @Override
    public abstract void OnConnectionError(int result);

    @Override
    public abstract void onLockUserAccount(int result, int userId, int status);
}
