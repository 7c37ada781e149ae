/*
 * Builds and posts the app's notifications. createNotificationChannel registers a channel on
 * Android 8 and later, where a notification needs a registered channel. Two helpers return preset
 * NotificationCompat builders, one for a download progress bar and one for an ongoing video call,
 * which the caller completes and posts. sendNotification runs the whole path for a chat message:
 * channel, ChatInfo extra, PendingIntent, then notify.
 */
package com.norrotro.app.wylmyisheng.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * Notification channels and the app's notifications (new message, video call, apk download).
 */
public class MNotificationUtils {

    public static boolean isNotificationEnable(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Creates the channel on Android 8+ and returns its id; null below Android 8. */
    public static String createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        // Below API 26 channels do not exist; sendNotification then uses its fixed id, which
        // NotificationCompat ignores on those versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return null;
        }
        // Creating a channel whose id already exists does not make a second one, so this can run
        // before every message.
        manager.createNotificationChannel(new NotificationChannel(channelId, channelName, importance));
        return channelId;
    }

    /**
     * The progress bar is determinate, with a maximum of 100, and starts at 0; this matches the
     * 0–100 values that DownloadUtils reports.
     */
    public static NotificationCompat.Builder getApkDownloadNotification(Context context, String channelId) {
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载新版本")
                .setContentText("下载进度 0%")
                .setProgress(100, 0, false)
                .setAutoCancel(false);
    }

    /**
     * Ongoing, so the user cannot swipe it away while the call lasts.
     */
    public static NotificationCompat.Builder getVideoCallNotification(Context context, String channelId) {
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.sym_call_incoming)
                .setContentTitle("视频通话中")
                .setContentText("点击返回视频通话")
                .setOngoing(true)
                .setAutoCancel(false);
    }

    /**
     * A new-message notification; tapping it opens cls with the conversation as "chatInfo".
     */
    public static void sendNotification(Context context, Class<?> cls, String senderName, String groupId, String txt, int type) {
        // IMPORTANCE_HIGH lets the message appear as a heads-up notification on Android 8 and
        // later.
        String channelId = createNotificationChannel(context, "MessageNotification", "MessageNotificationName",
                NotificationManager.IMPORTANCE_HIGH);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(groupId);
        chatInfo.setType(type);
        chatInfo.setChatName(senderName);
        Intent intent = new Intent(context, cls);
        // The opened screen reads the conversation back under the "chatInfo" key.
        intent.putExtra("chatInfo", chatInfo);
        // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TOP brings
        // back an existing instance of the target and closes the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The group id's hash is both the PendingIntent request code and the notification id. Each
        // conversation keeps one notification that later messages replace, and FLAG_UPDATE_CURRENT
        // refreshes its extras. A null group uses 0, and two ids with the same hash share one
        // notification.
        int id = groupId == null ? 0 : groupId.hashCode();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId != null ? channelId : "MessageNotification")
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(senderName)
                .setContentText(txt)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationManagerCompat.from(context).notify(id, builder.build());
    }
}
