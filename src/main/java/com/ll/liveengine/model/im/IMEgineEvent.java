package com.ll.liveengine.model.im;

/**
 * Callbacks from the engine and its parser. Codes raised by the engine itself: -400 when the first
 * connect fails, -419 when a reconnect fails, -410 when no message arrives for 15 seconds.
 */
public interface IMEgineEvent {
    // 注册回调
    void OnRegister(int result, int userId, String sessionId);

    // 网络断线回调
    void OnLostConnection(int result);

    /**
     * This is the only callback that returns a value.
     */
    int OnUnRegister(int result);

    //网络错误回调
    void OnError(String error);

    // 加入聊天组回调
    void OnJoinGroup(int result, String groupId, String userList, long timestamp);

    // 离开聊天组回调
    void OnLeaveGroup(int result, String title);

    // 聊天回调
    void OnReceiveMessage(String json_msg);

    // 组聊天回调
    void OnReceiveGroupMessage(String json_msg);

    /* 组内用户回调
		result ：相应代码
		groupid : 组ID
		user : 用户列表
	*/
	void OnGroupUserList(int result, String groupid, String user);
	/*
	 * 加入群组消息回调
	 * param	string group_title	组名
	 */
    void OnUserJoinGroup(int result, String identify, String nick, int userType, boolean userStatus);

    // 离开群组消息回调
    void OnUserLeaveGroup(int result, String identify, String nick, int userType, int flag);

	/*
	 * 连接IM聊天服务器回调
	 * param
	 * 	int result 结果码，失败时表示连接IM聊天失败
	 */
    void OnConnectionError(int result);

    /* 锁定用户帐号回调
     * status 0 正常
            1 封IP
            2 封设备
            3 封主体内容
    */
    void onLockUserAccount(int result, int userId, int status);

    // 获取群组中封禁用户回调，长度为0则说明没有用户
    void OnLimitUserList(int result, boolean limited, String user);

    // 服务器推送通知
    void OnServerNotification(int result);
    // 设置某人发言限制 回调
    void onTalkLimit(int groupId, int userId, int type);
    // 踢出群 踢别人或自己
    void onGoOutUser(int groupId, int userId, int opId);

}
