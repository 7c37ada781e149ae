package com.norrotro.app.wylmyisheng.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * The app's system notifications: channels, the update download, the incoming video call and new
 * chat messages.
 */
public class MNotificationUtils {

    /** Creates the channel (Android 8+) and returns its id; null below Android 8. */
    public static String createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return null;
        }
        manager.createNotificationChannel(new NotificationChannel(channelId, channelName, importance));
        return channelId;
    }

    public static NotificationCompat.Builder getApkDownloadNotification(Context context, String channelId) {
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载新版本")
                .setContentText("下载进度：0%")
                .setProgress(100, 0, false)
                .setOnlyAlertOnce(true);
    }

    public static NotificationCompat.Builder getVideoCallNotification(Context context, String channelId) {
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.sym_call_incoming)
                .setContentTitle("视频通话")
                .setContentText("点击返回通话")
                .setOngoing(true);
    }

    public static boolean isNotificationEnable(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** A new chat message; tapping it opens the given screen. */
    public static void sendNotification(Context context, Class<?> target, String senderName, String groupId, String text, int type) {
        String channelId = createNotificationChannel(context, "MessageNotification", "MessageNotificationName", NotificationManager.IMPORTANCE_HIGH);
        Intent intent = new Intent(context, target);
        intent.putExtra("groupId", groupId);
        intent.putExtra("type", type);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, groupId == null ? 0 : groupId.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId != null ? channelId : "MessageNotification")
                .setSmallIcon(android.R.drawable.sym_action_chat)
                .setContentTitle(senderName)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManagerCompat.from(context).notify(groupId == null ? 0 : groupId.hashCode(), builder.build());
    }
}
