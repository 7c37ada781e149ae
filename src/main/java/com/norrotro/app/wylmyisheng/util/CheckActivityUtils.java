package com.norrotro.app.wylmyisheng.util;

import android.text.TextUtils;

/**
 * Whether a new message should raise a notification: not when its conversation is the one open
 * on screen (the chat screens keep that id in SaveUserInfoUtils while open).
 */
public class CheckActivityUtils {

    public static boolean isSendNotification(String groupId) {
        String openId = SaveUserInfoUtils.getInstance().getGroupId();
        return TextUtils.isEmpty(groupId) || !groupId.equals(openId);
    }
}
