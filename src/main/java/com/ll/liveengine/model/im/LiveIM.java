/*
 * Subclass of IMEgine whose overrides each call the superclass method with the same arguments, so
 * behaviour is unchanged. Creating it connects and starts the threads and the timer through the
 * IMEgine constructor.
 */
package com.ll.liveengine.model.im;

public class LiveIM extends IMEgine {

    public LiveIM(IMEgineEvent imEgineEvent) {
        super(imEgineEvent);
    }

    @Override
    public int register(int login_user_id, String login_user_name, int login_user_type, String login_user_key) {
        return super.register(login_user_id, login_user_name, login_user_type, login_user_key);
    }

    @Override
    public int RegisterForce(int login_user_id, String login_user_name, int login_user_type, String login_user_key) {
        return super.RegisterForce(login_user_id, login_user_name, login_user_type, login_user_key);
    }

    @Override
    public int SendGroupMessage(int talk_limit, String group_name, String msg) {
        return super.SendGroupMessage(talk_limit, group_name, msg);
    }

    @Override
    public int SendGroupLogMessage(int talk_limit, String group_name, String msg) {
        return super.SendGroupLogMessage(talk_limit, group_name, msg);
    }

    @Override
    public int JoinGroup(int group_id, String group_title, int userId) {
        return super.JoinGroup(group_id, group_title, userId);
    }

    @Override
    public int UnRegister() {
        return super.UnRegister();
    }

    @Override
    public int lockUserAccount(int userID, int talk) {
        return super.lockUserAccount(userID, talk);
    }
}
