/*
 * Downloads an APK from a URL into the app's internal files directory and shows progress in a
 * low-importance notification. The constructor builds the channel, the notification builder and a
 * handler bound to the constructing thread's Looper. run streams the bytes into a timestamped file
 * and posts progress and completion messages to that handler. On completion the handler cancels
 * the notification and posts a DownloadedApk event on the default EventBus. The caller's
 * AtomicBoolean is cleared when run ends, whether it succeeds or fails.
 */
package com.gardenor.international.tasks;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.international.R;
import com.gardenor.international.core.app.MainApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class AppUpdateDownloader implements Runnable {

    private final static String TAG = "a";
    private static final int DOWNLOAD_COMPLETE = 10001;
    private static final int DOWNLOAD_PROGRESS_UPDATE = 10002;
    private static final int DOWNLOAD_NOTIFY_ID = 102;
    private String mApkUrl;
    private Handler mHandler;
    private NotificationCompat.Builder mBuilder;
    /**
     * Shared with the caller; this class only ever clears it, at the end of run.
     */
    private AtomicBoolean mAtomicBoolean;

    public AppUpdateDownloader(String apkUrl, Context context, AtomicBoolean
            atomicBoolean) {
        // With a null context the constructor returns at once and every field stays null.
        if(context == null) {
            return;
        }
        mApkUrl = apkUrl;
        mAtomicBoolean = atomicBoolean;
        NotificationManager downloadNotification = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = getNotifyBuilder(context, downloadNotification);
        // The handler is created here rather than in run, so progress and completion are handled
        // on the constructor's thread, not the download thread.
        mHandler = new DownloadProgressHandler(mBuilder, downloadNotification);
    }

    private static NotificationCompat.Builder getNotifyBuilder(final Context context, NotificationManager downloadNotification){
        if(context == null || downloadNotification == null) {
            return null;
        }
        String channelId = "talk51-appupdate";
        CharSequence name = ResourceUtil.getLocalizedString("trunk_app_update");
        int importance = NotificationManager.IMPORTANCE_LOW;
        // Low importance keeps the progress notification silent.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, name, importance);
        downloadNotification.createNotificationChannel(notificationChannel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setSmallIcon(R.drawable.icon);
        return builder;
    }

    @Override
    public void run() {
        LevelLogger.logInfo(TAG, "connect 线程开启，准备下载=" + mApkUrl);
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            URL url = new URL(mApkUrl);
            URLConnection connection = url.openConnection();
            httpURLConnection = (HttpURLConnection) NBSInstrumentation
                    .openConnection(connection);
            // Asks the server for an uncompressed body, so getContentLength matches the bytes
            // actually read and the percentage comes out right.
            httpURLConnection.setRequestProperty("Accept-Encoding", "identity");
            httpURLConnection.connect();
            LevelLogger.logInfo(TAG, "创建连接 mApkUrl=" + mApkUrl);
            int contentLength = httpURLConnection.getContentLength();
            int readNumber = 0;
            inputStream = httpURLConnection.getInputStream();
            File savePath = MainApplication.inst().getFilesDir();
            LevelLogger.logInfo(TAG, "生成下载地址 savePath=" + savePath);
            if(savePath == null) {
                LevelLogger.logError("DownloadApkRunnable", "storage error");
                return;
            }
            if (!savePath.exists()) {
                // mkdir creates only the last directory level. If it fails, the download ends
                // before any file is opened.
                boolean succeed = savePath.mkdir();
                if(!succeed) {
                    LevelLogger.logError("DownloadApkRunnable", "storage error");
                    return;
                }
            }
            LevelLogger.logInfo(TAG, "开始下载");
            mBuilder.setContentTitle(ResourceUtil.getLocalizedString("common_downing") + ResourceUtil.getLocalizedString("app_name"));
            // The millisecond timestamp gives each download its own file name.
            String fileName = "51talkGlobal-" + System.currentTimeMillis() + ".apk";
            File destFile = new File(savePath, fileName);
            fileOutputStream = new FileOutputStream(destFile);
            byte buffer[] = new byte[8096];
            int len = 0;
            // read returns -1 only at the end of the stream. A zero-length read writes nothing and
            // the loop goes on.
            while ((len = inputStream.read(buffer)) >= 0) {
                fileOutputStream.write(buffer, 0, len);
                readNumber += len;
                // This is the percentage of the reported length. For example, 500000 of 2000000
                // bytes gives 0.25 * 100 = 25.
                int progress = (int) (((float) readNumber / contentLength) * 100f);
                // While a progress message is still queued, new ones are skipped, so the handler
                // has at most one pending update however fast the loop reads.
                if (mHandler.hasMessages(DOWNLOAD_PROGRESS_UPDATE)) {
                    continue;
                }
                Message message = Message.obtain();
                message.what = DOWNLOAD_PROGRESS_UPDATE;
                message.arg1 = progress;
                mHandler.sendMessage(message);
            }
            // Drops any unhandled progress update, so the completion message is the next one the
            // handler receives from this download.
            mHandler.removeMessages(DOWNLOAD_PROGRESS_UPDATE);
            Message message = Message.obtain();
            message.what = DOWNLOAD_COMPLETE;
            message.obj = destFile;
            mHandler.sendMessage(message);
            // Closed here on success. The finally block closes the streams again and disconnects
            // on every path, including exceptions.
            fileOutputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            // Cleared however run ends, so the caller's flag lets another download start.
            mAtomicBoolean.set(false);
        }
    }

    static String getTag() {
        return TAG;
    }

    /**
     * A static nested class, so queued messages keep no reference to the downloader; it needs only
     * the builder and the manager.
     */
    @NBSInstrumented
    private static class DownloadProgressHandler extends Handler {
        private NotificationCompat.Builder mBuilder;
        private NotificationManager mNotificationManager;

        public DownloadProgressHandler(NotificationCompat.Builder builder,
                                       NotificationManager notificationManager) {
            super();
            mBuilder = builder;
            mNotificationManager = notificationManager;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_PROGRESS_UPDATE:
                    // The maximum of 100 matches the percentage computed in run. Reusing the same
                    // notification id makes each update replace the previous one.
                    mBuilder.setProgress(100, msg.arg1, false);
                    mNotificationManager.notify(DOWNLOAD_NOTIFY_ID, mBuilder.build());
                    break;
                case DOWNLOAD_COMPLETE:
                    LevelLogger.logInfo(getTag(), "下载完成");
                    // Removes the progress notification before announcing the file.
                    mNotificationManager.cancel(DOWNLOAD_NOTIFY_ID);
                    DownloadedApk downloadedApk = new DownloadedApk((File) msg.obj);
                    EventBus.getDefault().post(downloadedApk);
                    break;
            }
        }
    }

    /**
     * Event posted on the default EventBus when a download finishes; file is the saved APK in the
     * files directory.
     */
    public static class DownloadedApk {

        public File file;

        DownloadedApk(File file) {
            this.file = file;
        }
    }
}
