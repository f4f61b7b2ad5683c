/*
 * Stand-in for Tencent Cloud's TIMPush FCM channel (com.tencent.timpush.fcm, not served by any
 * registry): the FCM service that receives IM offline pushes. It keeps the FCM token for the push
 * registration and shows an IM push (data keys IMTitle, IMDesc, IMChannelID) as a notification.
 */
package com.tencent.timpush.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tencent.qcloud.tim.push.TIMPushManager;
import com.tencent.qcloud.tim.push.TIMPushMessage;

import java.util.Map;

public class TIMPushFCMMsgService extends FirebaseMessagingService {

    private static final String PREFS = "tim_push";
    private static final String DEFAULT_CHANNEL = "tim_push_default";

    @Override
    public void onNewToken(String token) {
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("fcm_token", token).apply();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage == null) {
            return;
        }
        Map<String, String> data = remoteMessage.getData();
        if (data == null || !(data.containsKey("IMTitle") || data.containsKey("IMDesc"))) {
            return;
        }
        TIMPushManager.getInstance().dispatchPushMessage(new TIMPushMessage(
                data.get("IMTitle"), data.get("IMDesc"), data.get("IMMsgID"), data.get("ext")));
        String channelId = data.get("IMChannelID");
        if (channelId == null || channelId.isEmpty()) {
            channelId = DEFAULT_CHANNEL;
        }
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        nm.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(data.get("IMTitle"))
                .setContentText(data.get("IMDesc"))
                .setAutoCancel(true);
        nm.notify(channelId.hashCode() ^ (int) System.currentTimeMillis(), builder.build());
    }
}
