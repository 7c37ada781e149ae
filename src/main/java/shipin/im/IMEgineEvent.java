/*
 * Callback interface handed to IMEgine and passed on to the DataParser it creates, used to report
 * server replies, group changes, messages and errors. Within IMEgine, OnConnectionError reports
 * failed connects and reconnects, OnError failed sends, and OnLostConnection a heartbeat gap of
 * more than 15 seconds.
 */
package shipin.im;

public abstract interface IMEgineEvent
{
	public abstract void OnRegister(int latest_version, int user_num, String user_info);
	public abstract void OnJoinGroup(int group_id, String group_title, String user_info);
	public abstract void OnLeaveGroup(int group_id, String group_title);
	public abstract void OnUserJoinGroup(int group_id, String group_title, String user_info, int status);
	public abstract void OnUserLeaveGroup(int group_id, String group_title, String user_info, int status, int account);
	public abstract void OnReceiveMessage(String message);
	public abstract void OnReceiveGroupMessage(String message);
	public abstract void OnGroupUserList(int group_id, String group_title, String user_info);
	public abstract void OnLostConnection(int level);
	public abstract void OnServerNotification(int case_id);
	public abstract void OnError(int error_code);
	public abstract void OnConnectionError(int error_code);
	public abstract int OnUnRegister(int forceal);
	public abstract void onLockUserAccount(int account, int result, int type); //闭锁结果，闭锁指令
}
