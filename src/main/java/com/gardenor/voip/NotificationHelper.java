/*
 * Posts an incoming-call notification built from a push message. On Android O and later it first
 * registers a high-importance channel, then builds one intent aimed at the activity class the
 * message names, carrying the source tag, the current call id and the sender id. That intent backs
 * both the tap and the full-screen intent; a copy with the accept action backs the accept button,
 * and a broadcast to the hangup receiver backs the decline button. Every post uses the same
 * notification id, so a new call replaces the notification of the previous one.
 */
package com.gardenor.voip;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.gardenor.voip.service.HangupBroadcastReceiver;

import io.rong.push.notification.PushNotificationMessage;

/**
 * 来电通知：标题和内容取自推送消息，点击打开消息指定的页面（通话页），附带接听与挂断按钮。
 */
public final class NotificationHelper {

    private static final String CHANNEL_ID = "rong_yun_voip_call";
    private static final int NOTIFICATION_ID = RongCallManager.DEFAULT_CALL_CODE;

    private NotificationHelper() {
    }

    public static void sendNotification(Context context, PushNotificationMessage message) {
        if (context == null || message == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating a channel whose id already exists does not add
        // a second one, so repeating this on every push leaves a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.voip_notification_channel_rong), NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        Intent open = new Intent();
        // The push's intent value is taken as the class name of an activity inside this app's
        // package.
        open.setComponent(new ComponentName(context, message.getIntent()));
        // SINGLE_TOP lets a call page already on top receive the intent instead of a second copy
        // being stacked.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        open.putExtra(RongCallManager.ACTIVITY_FROM_SOURCE, RongCallManager.SOURCE_PUSH);
        // The call id is read when the push arrives, so the notification carries whichever call is
        // current at that moment.
        open.putExtra(RongCallManager.CALL_ID_KEY, RongCallManager.currentCallId);
        open.putExtra(RongCallManager.REMOTE_RONGYUN_USER_KEY, message.getSenderId());
        // Accept copies every component, flag and extra of open and only adds an action, so the
        // call page can tell an accept tap from a plain tap by its action.
        Intent accept = new Intent(open).setAction(RongCallManager.ACTION_ACCEPT_CALL);
        Intent decline = new Intent(context, HangupBroadcastReceiver.class).setAction(RongCallManager.ACTION_DECLINE_CALL);
        // UPDATE_CURRENT rewrites the extras of a matching pending intent, so a later call's id
        // and sender replace the earlier ones; FLAG_IMMUTABLE is required when targeting Android
        // 12 and later. Request codes 0 to 3 keep the four pending intents apart, since open is
        // used twice and matching ignores extras.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_voip_call_rong)
                .setContentTitle(message.getPushTitle())
                .setContentText(message.getPushContent())
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, open, flags))
                .setFullScreenIntent(PendingIntent.getActivity(context, 1, open, flags), true)
                .addAction(0, context.getString(R.string.voip_accept_rong), PendingIntent.getActivity(context, 2, accept, flags))
                .addAction(0, context.getString(R.string.voip_hangup_rong), PendingIntent.getBroadcast(context, 3, decline, flags))
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }
}
