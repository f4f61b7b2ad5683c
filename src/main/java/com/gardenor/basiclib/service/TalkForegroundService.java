/*
 * Keeps the process in the foreground with a persistent notification. onCreate creates the
 * notification channel and builds the notification, so it exists before onStartCommand promotes
 * the service with startForeground. START_STICKY asks the system to restart the service after it
 * is killed, and onDestroy removes the foreground state and its notification. The notification id
 * comes from the current time modulo 1000 plus 1, so it falls between 1 and 1000.
 */
package com.gardenor.basiclib.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.util.ResUtils;

public class TalkForegroundService extends Service {

    private NotificationManager notificationManager;
    /**
     * The +1 keeps the id nonzero, because startForeground rejects id 0.
     */
    private int notificationId = (int) (System.currentTimeMillis() % 1000) + 1;
    private Notification notification;

    /**
     * 创建前台服务的通知
     */
    private void createNotification() {
        AppLog.info("TalkForegroundService createNotification");

        // 创建前台服务的通知channel
        NotificationChannel serviceChannel = new NotificationChannel(
                "foreground_service_id",
                "Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
        );

        serviceChannel.setDescription("background service channel");

        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(serviceChannel);
        // Tapping the notification sends a start command back to this service, which runs
        // onStartCommand again. The flag is required for PendingIntents on newer Android releases.
        PendingIntent pendingIntentAtiR = PendingIntent.getService(this, 0, new Intent(this, TalkForegroundService.class), PendingIntent.FLAG_IMMUTABLE);
        // Must use the same channel id as the channel created above, or the notification has no
        // channel to post to.
        notification = new NotificationCompat.Builder(this, "foreground_service_id")
                .setContentTitle(ResUtils.getLocalizedString("app_name"))
                .setContentText("Foreground service is running")
                .setSmallIcon(R.drawable.icon)
                .setContentIntent(pendingIntentAtiR)
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLog.info("TalkForegroundService onStartCommand");

        // Any failure is logged and swallowed; the service keeps running but not in the
        // foreground.
        try {
            // 启动前台服务
            startForeground(notificationId, notification);
        } catch (Exception e) {
            AppLog.info("启动前台服务异常 " + e.getMessage());
        }

        // A restart after a kill may deliver a null intent; this method never reads it.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppLog.info("TalkForegroundService onDestroy");
            // true also removes the notification shown by startForeground.
            stopForeground(true);
            if (notificationManager != null) {
                notificationManager.cancel(notificationId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding is not supported.
        return null;
    }

}
