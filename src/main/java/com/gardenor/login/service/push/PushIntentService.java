/*
 * Handles callbacks from the igexin push SDK: it stores the client id, then parses each
 * pass-through payload and routes it by type. A message can become an in-app popup, a system
 * notification with an optional icon, sound channel and vibration, or, on API 36 and up, one
 * ongoing live-class notification. Live messages go through handleLiveUpdate, then either straight
 * to publishLiveNotification or via AvatarDownloadTask and AvatarDownloadCallback into
 * publishWithAvatar. The static currentLiveToken lets only the newest live request publish, and
 * activeLiveTag records the tag last shown; both change under the PushIntentService class lock.
 * Live outcomes are reported as DataCollect events.
 */
package com.gardenor.login.service.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.push.NotificationPopInfo;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.BitmapUtil;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.FileUtils3;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.login.R;
import com.gardenor.login.bean.NotiBean;
import com.gardenor.login.bean.NotiCourseInfo;
import com.gardenor.login.widget.PushTopView;
import com.gardenor.login.widget.PushView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import notification.NotificationParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个推接收消息服务
 */
public class PushIntentService extends GTIntentService {

    public static final String TAG = "PushIntentService";
    /**
     * Channel id used by every live notification and by ordinary pushes, and the fallback whenever
     * a pre-class channel id is empty.
     */
    private static final String DEFAULT_CHANNEL_ID = "0";

    /**
     * Every live notification is posted with this same id; the tag built from the appointment id
     * tells them apart, so notify, cancel and the active-notification scans all match on the tag
     * and id pair.
     */
    private static final int LIVE_NOTIFICATION_ID = 510901;
    /**
     * Tags are this prefix plus appointId, e.g. appointId 42 gives live_class_42; the cleanup loop
     * in publishLiveNotification matches the same literal prefix, so the two must stay equal.
     */
    private static final String LIVE_TAG_PREFIX = "live_class_";
    /**
     * All live content and dismiss PendingIntents share request code 0; they stay distinct only
     * through their Intent identifiers, which take part in Intent matching.
     */
    private static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Most recent live request still waiting to publish: set by handleLiveUpdate, consumed by
     * publishLiveNotification, cleared by an ended message for the same tag. Static, so all
     * service instances share it, and only touched under the class lock.
     */
    private static LiveNotificationToken currentLiveToken = null;
    /**
     * Tag of the live notification last posted by publishLiveNotification; cancelLiveNotification
     * resets it to null when it cancels that tag.
     */
    private static String activeLiveTag = null;
    /**
     * Preferences key holding the id of the last sound channel created for pre-class notices, so a
     * later notice with a different id can delete the old channel.
     */
    private static final String LOCAL_CHANNEL_ID_KEY = "local_channel_id_key";
    /**
     * Bound to the main looper so showPushView, which builds views, runs on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());


    public PushIntentService() {

    }

    /**
     * 接收 cid
     */
    @Override
    public void onReceiveClientId(Context context, String clientId) {
        LevelLogger.logError(TAG, "ClientID-->" + clientId);
        // The client id is kept in GlobalParams.userAvatarPath for this process and also written
        // to a private file.
        GlobalParams.userAvatarPath = clientId;
        FileUtils3.writePrivateFile(context, "GeTuiCliendId.txt", clientId);
    }

    /**
     * 处理透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // With app notifications turned off the payload is not even parsed: no feedback is sent
        // and no popup or live update is shown.
        final boolean notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        if (!notificationsEnabled) {
            return;
        }
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        LevelLogger.logFileOnly(TAG, "onReceiveMessageData -> appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId());
        final String customContent;

        // A null payload is only logged; no feedback is sent for it.
        if (payload == null) {
            LevelLogger.logError(TAG, "receiver payload = null");
        } else {
            // Decoded with the platform default charset, which is UTF-8 on Android.
            customContent = new String(payload);
            LevelLogger.logError(TAG, "onReceiveMessageData payload=" + customContent);
            NotiBean notiBean = null;
            // A parse failure leaves notiBean null; such messages skip the classAtMsg, live and
            // popup branches and reach the ordinary path, where parseNotificationInfo reads title
            // and body from the same JSON with defaults.
            try {
                notiBean = NotificationParser.parse(customContent);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            final boolean homeActivityHasInstance = PageRouterUtil.getAppService().isHomeActivityHasInstance();
            // The check comes before the feedback call, so a dropped classAtMsg message is never
            // acknowledged.
            final boolean ignore = notiBean != null && notiBean.getType().equals("classAtMsg") && homeActivityHasInstance;
            if (ignore) {
                // 首页已存在时不处理 classAtMsg 消息
                return;
            }
            // Feedback code 60001 goes out for every message that passed the checks above, before
            // any display is attempted, so a later display failure doesn't withhold it.
            PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 60001);

            // Live messages never reach the popup or ordinary branches; below API 36 they are
            // acknowledged and then dropped.
            if (notiBean != null && "liveactivity".equals(notiBean.getType())) {
                LevelLogger.logError(TAG, "liveactivity >>>>>> ");
                if (Build.VERSION.SDK_INT >= 36) {
                    handleLiveUpdate(context, customContent, notiBean, taskid, messageid);
                }
                return;
            }

            // Popup handling needs a popup-type bean and GlobalParams.isSwitching false; otherwise
            // the message, popup or not, takes the ordinary branch.
            if (!GlobalParams.isSwitching && notiBean != null && TextUtils.equals("popup", notiBean.getType())) {
                LevelLogger.logError(TAG, "TYPE_POPUP 类型推送 >>>>>> ");
                boolean soundOn = false;
                boolean isVibrate = false;
                boolean isPreClass = false;
                NotiCourseInfo notiCourseInfo = notiBean.getNotiCourseInfo();

                // Each flag stays false when the course info is missing.
                if (notiCourseInfo != null && notiCourseInfo.isNormalSound()) {
                    soundOn = true;
                }
                if (notiCourseInfo != null && notiCourseInfo.isVibrateEnabled()) {
                    isVibrate = true;
                }
                if (notiCourseInfo != null && notiCourseInfo.isPreClassNotice()) {
                    isPreClass = true;
                }
                // Only pre-class notices use the server-supplied channel id; it may be null or
                // empty, in which case showNotification falls back to DEFAULT_CHANNEL_ID.
                String channelId = DEFAULT_CHANNEL_ID;
                if (isPreClass){
                    channelId = notiCourseInfo.channelId;
                }
                // In the background the system notification is posted right away; the popup below
                // is still scheduled, and showPushView decides from the top activity what to show.
                if (!ActivityTracker.getInstance().isInForeground()) {
                    addNotification(context, customContent, taskid, messageid, isPreClass, isVibrate, soundOn, channelId);
                }

                // Effectively final copies so the anonymous Runnable can capture them.
                final NotiBean finalNotiBean = notiBean;
                final boolean isPreClassNotice = isPreClass;
                final boolean isVibrateEnabled = isVibrate;
                final boolean isNormalSound = soundOn;
                final String finalchannelId = channelId;
                mainHandler.post(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        showPushView(context, customContent, finalNotiBean, taskid, messageid, isPreClassNotice, isVibrateEnabled, isNormalSound, finalchannelId);
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            } else {
                //普通通知
                boolean soundOn = false;
                // Same flag derivation as the popup branch, but a null notiBean leaves all flags
                // false and the channel at DEFAULT_CHANNEL_ID.
                boolean isVibrate = false;
                boolean isPreClass = false;
                String channelId = DEFAULT_CHANNEL_ID;
                if (notiBean != null) {
                    NotiCourseInfo notiCourseInfo = notiBean.getNotiCourseInfo();
                    if (notiCourseInfo != null && notiCourseInfo.isNormalSound()) {
                        soundOn = true;
                    }
                    if (notiCourseInfo != null && notiCourseInfo.isVibrateEnabled()) {
                        isVibrate = true;
                    }
                    if (notiCourseInfo != null && notiCourseInfo.isPreClassNotice()) {
                        isPreClass = true;
                    }

                    if (isPreClass){
                        channelId = notiCourseInfo.channelId;
                    }

                }
                LevelLogger.logError(TAG, "普通通知 addNotification >>>>>> ");
                // addNotification checks the foreground state itself, so an ordinary push shows as
                // an in-app top view while the app is visible and as a system notification
                // otherwise.
                addNotification(context, customContent, taskid, messageid, isPreClass, isVibrate, soundOn, channelId);
            }
        }
    }

    /**
     * 接收服务状态变化
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean onLine) {

    }

    /**
     * 通知到达
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    /**
     * 通知被点击
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    /**
     * 接收命令结果
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    /**
     * 接收服务pid
     */
    @Override
    public void onReceiveServicePid(Context context, int i) {

    }


    /**
     * 展示旧版通知栏
     */
    private void addNotification(Context context, String customContent, String taskid, String messageid, boolean isPreClass, boolean isVibrate, boolean soundOn, String channelId) {
        // Returns null only when the payload isn't a JSON object; missing title, body or image
        // fields get defaults.
        final NotificationPopInfo notificationPopInfo = parseNotificationInfo(customContent);
        if (notificationPopInfo == null) {
            LevelLogger.logError(TAG, "notificationPopInfo == null");
            return;
        }
        final boolean appForeground = ActivityTracker.getInstance().isInForeground();
        LevelLogger.logError(TAG, "addNotification111 >>>>>> ");
        // While in the foreground only the in-app banner is shown and no system notification is
        // posted.
        if (appForeground) {
            showPushTopView(customContent, notificationPopInfo, context, taskid, messageid);
            return;
        }
        // In the background the optional picture is loaded first and the notification is posted
        // from the loader's callback.
        loadIconAndNotify(context, customContent, notificationPopInfo, taskid, messageid, isPreClass, isVibrate, soundOn, channelId);
    }

    private void loadIconAndNotify(Context context,
                                   String customContent,
                                   NotificationPopInfo notificationPopInfo,
                                   String taskid,
                                   String messageid,
                                   boolean isPreClass, boolean isVibrate, boolean soundOn, String channelId) {
        // Whichever callback runs, showNotification is called; a failed or missing picture only
        // removes the large icon.
        PushImageLoader.load(notificationPopInfo.picUrl, new ImageLoadCallback() {
            @Override
            public void onSuccess(Bitmap resource) {
                LevelLogger.logError(TAG, "通知icon加载成功 >>>>>> ");
                showNotification(context, customContent, notificationPopInfo, taskid, messageid, resource, isPreClass, isVibrate, soundOn, channelId);
            }

            @Override
            public void onFailure(Exception e) {
                LevelLogger.logError(TAG, "通知icon加载失败 >>>>>> ");
                showNotification(context, customContent, notificationPopInfo, taskid, messageid, null, isPreClass, isVibrate, soundOn, channelId);
            }
        });
    }

    private void showNotification(final Context context,
                                  final String customContent,
                                  final NotificationPopInfo notificationPopInfo,
                                  final String taskid,
                                  final String messageid,
                                  final Bitmap bitmap,
                                  final boolean isPreClass,
                                  final boolean isVibrate,
                                  final boolean soundOn,
                                  final String channelId) {
        try {
            // Everything below runs inside one try, so any exception while building or posting is
            // logged and the notification is simply not shown.
            final NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            if (manager == null) {
                return;
            }
            LevelLogger.logError(TAG, "通知铃声 >>>>>> " + soundOn);
            final Uri soundUri;
            // The raw resource chosen here is applied to the channel only in the pre-class branch;
            // ordinary pushes leave the channel sound unset.
            if (soundOn) {
                soundUri = Uri.parse("android.resource://" +
                        context.getPackageName() + "/" +
                        R.raw.milomilo);
            } else {
                soundUri = Uri.parse("android.resource://" +
                        context.getPackageName() + "/" +
                        R.raw.saring);
            }

            String channelName = notificationPopInfo.channelName;
            LevelLogger.logError(TAG, "channelName >>>>>> " + channelName);
            // An empty channel name falls back to the localized app name.
            if(TextUtils.isEmpty(channelName)){
                channelName = ResUtils.getLocalizedString("app_name");
            }

            String channelIdFinal = channelId;
            LevelLogger.logError(TAG, "channelId >>>>>> " + channelId);
            // An empty channel id, e.g. from a pre-class notice that carries none, falls back to
            // channel 0.
            if(TextUtils.isEmpty(channelId)){
                channelIdFinal = DEFAULT_CHANNEL_ID;
            }

            // Android fixes a channel's sound once the channel exists, so a new ringtone needs a
            // new channel id. The last id is remembered in preferences: if stored id a differs
            // from incoming b, channel a is deleted and b stored before it is created; if they
            // match, creation below leaves the existing channel as it is.
            if (isPreClass) {
                LevelLogger.logError(TAG, "课前30分推送，播放铃声 >>>>>> " + soundOn);
                String localChannelId = SpUtil.getString(LOCAL_CHANNEL_ID_KEY);
                if (!channelIdFinal.equals(localChannelId)) {
                    if (!TextUtils.isEmpty(localChannelId)) {
                        LevelLogger.logError(TAG, "铃声变化，需要删除之前的本地channel >>>>>> ");
                        manager.deleteNotificationChannel(localChannelId);
                    }
                    SpUtil.putString(LOCAL_CHANNEL_ID_KEY, channelIdFinal);
                }
                NotificationChannel channel = new NotificationChannel(channelIdFinal, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();
                LevelLogger.logError(TAG, "soundUri >>>>>> " + soundUri);
                channel.setSound(soundUri, audioAttributes);
                LevelLogger.logError(TAG, "通知是否振动 >>>>>> " + isVibrate);
                // Vibration is triggered directly, at the moment of posting, and is not a channel
                // setting.
                if (isVibrate) {
                    vibratePhone(context);
                    LevelLogger.logError(TAG, " 手机振动ing >>>>>> ");
                }
                manager.createNotificationChannel(channel);
            } else {
                LevelLogger.logError(TAG, "普通推送 >>>>>> " + soundOn);
                // Ordinary pushes create the channel without a custom sound; creating an id that
                // already exists keeps its current settings.
                NotificationChannel channel = new NotificationChannel(channelIdFinal, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(channel);
            }

            LevelLogger.logError(TAG, " 创建Notification >>>>>> ");
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelIdFinal);
            // Seconds since the epoch, so notifications posted in different seconds get separate
            // PendingIntents, since extras alone don't distinguish PendingIntents.
            int requestCode = (int) (System.currentTimeMillis() / 1000);
            PendingIntent pendingIntent = createContentIntent(context, customContent, taskid, messageid, requestCode);

            // Auto-cancel removes the notification once tapped; the tap opens the splash activity
            // built by createClickIntent with the payload attached.
            notificationBuilder.setSmallIcon(R.drawable.icon)//设置通知小图标
                    .setWhen(System.currentTimeMillis())//设置通知时间
                    .setAutoCancel(true) // 点击后自动取消
                    .setContentIntent(pendingIntent)//设置通知的点击行为
                    .setContentTitle(notificationPopInfo.title)//设置通知标题
                    .setContentText(notificationPopInfo.body);//设置通知内容

            if (null != bitmap) {
                LevelLogger.logError(TAG, "bitmap != null, 设置大图标 ");
                // Corners are rounded with an 8 dp radius converted to pixels.
                Bitmap roundBitmap = BitmapUtil.roundBitmap(bitmap, DensityUtil.dipToPx(8));
                notificationBuilder.setLargeIcon(roundBitmap);//设置大图标
            }

            LevelLogger.logError(TAG, "默认通知声音 >>>>>> ");
            // On Android 8.0 and later the channel's sound and importance take precedence over
            // these builder settings.
            notificationBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MIN);
            Notification notification = notificationBuilder.build();
            // Truncated millisecond time as the id gives each post a new id, so successive pushes
            // stack instead of replacing each other.
            manager.notify((int) System.currentTimeMillis(), notification);
        } catch (Exception e) {
            LevelLogger.logError(TAG, "创建通知异常 >>>>>> " + Log.getStackTraceString(e));
        }
    }

    private static Intent createClickIntent(Context context, String customContent, String taskId, String messageId) {
        // ARouter resolves the route to its Activity class so a plain explicit Intent can be built
        // instead of navigating through the router.
        Postcard postcard = ARouter.getInstance().build("/app/Splash");
        LogisticsCenter.completion(postcard);
        Class<?> targetClass = postcard.getDestination();
        Intent intent = new Intent(context, targetClass);
        // Payload, task id and message id travel as extras; the fixed action and this app's
        // package complete the Intent.
        NotifyClickBroadcastReceiver.putNotificationExtras(intent, taskId, messageId, customContent);
        intent.setAction("notification_clicked");
        intent.setPackage(context.getPackageName());
        return intent;
    }

    private static JSONObject buildLiveTrackParams(NotiBean notiBean) {
        // Only courseId is sent, taken from appointId, or empty when notiBean is null; every live
        // tracking event starts from this object.
        JSONObject event = new JSONObject();
        try {
            event.put("courseId", notiBean == null ? "" : notiBean.appointId);
        } catch (Exception e) {
            LevelLogger.logError(TAG, "LiveUpdate 埋点参数构建异常 " + e);
        }
        return event;
    }

    @RequiresApi(api = 36)
    private static void cancelLiveNotification(Context context, NotificationManager manager, String liveTag) {
        try {
            // Cancelling a tag that isn't showing does nothing; activeLiveTag is cleared only when
            // it names the tag being cancelled.
            manager.cancel(liveTag, LIVE_NOTIFICATION_ID);
            if (liveTag.equals(activeLiveTag)) {
                activeLiveTag = null;
            }
            // Rebuilds the Intent with the same identifier and request code 0 that
            // createLiveContentIntent used. Extras don't take part in matching, so the empty
            // payload still finds that PendingIntent; FLAG_NO_CREATE returns null instead of
            // creating one when none exists.
            Intent intent = createClickIntent(context, "", "", "");
            intent.setIdentifier(liveTag);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, DEFAULT_REQUEST_CODE, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            if (pendingIntent != null) {
                pendingIntent.cancel();
            }
        } catch (Exception e) {
            LevelLogger.logError(TAG, "LiveUpdate 取消通知异常 " + e);
        }
    }

    private static String formatStartTime(long startTimeMillis) {
        // Zero or negative times give an empty string, which then fills the start-time slot of the
        // upcoming body.
        if (startTimeMillis <= 0L) {
            return "";
        }

        // Formats in the device's default time zone with 24-hour hours, and Locale.ENGLISH keeps
        // the digits ASCII; e.g. a start at 2:05 pm local time gives 14:05.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        return formatter.format(new Date(startTimeMillis));
    }

    private static PendingIntent createContentIntent(Context context, String customContent, String taskId, String messageId, int requestCode) {
        Intent intent = createClickIntent(context, customContent, taskId, messageId);
        // Without FLAG_UPDATE_CURRENT an existing matching PendingIntent keeps its original
        // extras; the per-second request code from showNotification keeps them apart.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    @RequiresApi(api = 36)
    private static PendingIntent createLiveContentIntent(Context context, String customContent, String taskId, String messageId, int requestCode, String liveTag) {
        Intent intent = createClickIntent(context, customContent, taskId, messageId);
        // The tag as identifier gives each appointment its own PendingIntent despite the shared
        // request code, and FLAG_UPDATE_CURRENT refreshes its extras with the latest payload on
        // every republish.
        intent.setIdentifier(liveTag);
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @RequiresApi(api = 36)
    private static PendingIntent createDismissIntent(Context context, String appointId) {
        // Delivered to LiveClassDismissReceiver when the user removes the live notification; the
        // appointment id is both the identifier suffix, giving one PendingIntent per appointment,
        // and an extra.
        Intent intent = new Intent(context, LiveClassDismissReceiver.class);
        intent.setAction("com.gardenor.LIVE_CLASS_DISMISS");
        intent.setIdentifier("live_class_dismiss_" + appointId);
        intent.putExtra("appointId", appointId);
        intent.setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, DEFAULT_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static boolean isLiveNotificationShowing(NotificationManager manager, String liveTag) {
        try {
            // Matches the fixed live id and the exact tag among this app's active notifications;
            // any exception counts as not showing.
            for (StatusBarNotification notification : manager.getActiveNotifications()) {
                if (LIVE_NOTIFICATION_ID == notification.getId() && TextUtils.equals(liveTag, notification.getTag())) {
                    return true;
                }
            }
        } catch (Exception e) {
            LevelLogger.logError(TAG, "LiveUpdate 判断活动通知异常 " + e);
        }
        return false;
    }


    private NotificationPopInfo parseNotificationInfo(String jsonString) {
        NotificationPopInfo notificationPopInfo = null;
        try {
            // optString falls back to the default when a key is absent: title to the app name,
            // body to a localized tip, image URL to empty. Invalid JSON returns null.
            JSONObject jsonObject = new JSONObject(jsonString);
            String title = jsonObject.optString("title", ResUtils.getLocalizedString("app_name"));
            String body = jsonObject.optString("body", ResUtils.getLocalizedString("xml_learned_english_today_tips"));
            String picUrl = jsonObject.optString("notice_image_url", "");
            notificationPopInfo = new NotificationPopInfo(title, body, picUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notificationPopInfo;
    }


    private static void vibratePhone(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern is a delay followed by alternating on and off durations in milliseconds: 0
        // delay, then 200 on, 200 off, 200 on, 200 off, 200 on, one second in total.
        long[] pattern = {0, 200, 200, 200, 200, 200}; // 振动波形：重复3次
        vibrator.vibrate(pattern, -1); // -1 表示不重复
    }

    @RequiresApi(api = 36)
    private static void handleLiveUpdate(Context context, String customContent, NotiBean notiBean, String taskid, String messageid) {
        // Checks run in order; each failure is logged and reported through trackLiveCreate with
        // its reason, except a missing appointId, which returns silently.
        long startTime = notiBean.liveStartTime;
        long endTime = notiBean.liveEndTime;
        String state = notiBean.liveState;
        if (TextUtils.isEmpty(state)) {
            LevelLogger.logError(TAG, "LiveUpdate 跳过：state 缺失");
            trackLiveCreate(context, notiBean, "fail", "state_missing");
            return;
        }
        // Only upcoming, started and ended are accepted.
        if (!"upcoming".equals(state) && !"started".equals(state) && !"ended".equals(state)) {
            LevelLogger.logError(TAG, "LiveUpdate 跳过：state 非法=" + state);
            trackLiveCreate(context, notiBean, "fail", "state_invalid");
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        if (manager == null) {
            LevelLogger.logError(TAG, "LiveUpdate 跳过：NotificationManager 为空");
            trackLiveCreate(context, notiBean, "fail", "notification_manager_null");
            return;
        }
        if (TextUtils.isEmpty(notiBean.appointId)) {
            return;
        }
        // One tag per appointment, so repeated messages for the same appointment update a single
        // notification.
        String liveTag = LIVE_TAG_PREFIX + notiBean.appointId;
        // An ended message reports dismissal, then, under the same lock publishLiveNotification
        // holds, drops a pending token for this tag so an avatar download still running for it can
        // no longer publish, and removes the notification.
        if ("ended".equals(state)) {
            trackLiveDismiss(context, notiBean);
            synchronized (PushIntentService.class) {
                if (currentLiveToken != null && liveTag.equals(currentLiveToken.liveTag)) {
                    currentLiveToken = null;
                }
                cancelLiveNotification(context, manager, liveTag);
            }
            return;
        }
        // This result is only logged; the decision below calls the check again.
        boolean canPromoted = PlatformApi36.canPostPromotedNotifications(manager);
        LevelLogger.logError(TAG,
                "LiveUpdate 检查：sdkInt=" + Build.VERSION.SDK_INT + ", model=" + Build.MODEL + ", release=" + Build.VERSION.RELEASE + ", canPostPromotedNotifications=" + canPromoted);

        if (!PlatformApi36.canPostPromotedNotifications(manager)) {
            LevelLogger.logError(TAG, "LiveUpdate 跳过：canPostPromotedNotifications=false");
            trackLiveCreate(context, notiBean, "fail", "can_post_promoted_false");
            return;
        }
        // A fresh token replaces any pending one, so the newest message wins: if message A is
        // still downloading its avatar when B arrives, B's token becomes current and A's later
        // publish is discarded.
        LiveNotificationToken liveNotificationToken = new LiveNotificationToken(liveTag);
        synchronized (PushIntentService.class) {
            currentLiveToken = liveNotificationToken;
        }
        // Channel 0 is created on every live message; creating an existing id keeps the user's
        // settings, which the checks below then read.
        NotificationChannel channel = new NotificationChannel(DEFAULT_CHANNEL_ID, ResUtils.getLocalizedString("app_name"), NotificationManager.IMPORTANCE_DEFAULT);
        manager.createNotificationChannel(channel);

        if (!manager.areNotificationsEnabled()) {
            LevelLogger.logError(TAG, "LiveUpdate 跳过：通知总开关关闭");
            trackLiveCreate(context, notiBean, "fail", "notifications_disabled");
            return;
        }
        NotificationChannel targetChannel = manager.getNotificationChannel(DEFAULT_CHANNEL_ID);
        if (targetChannel == null) {
            LevelLogger.logError(TAG, "LiveUpdate 跳过：渠道为空：" + DEFAULT_CHANNEL_ID);
            trackLiveCreate(context, notiBean, "fail", "channel_null");
            return;
        }
        if (targetChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
            LevelLogger.logError(TAG, "LiveUpdate 跳过：渠道重要性 NONE：" + DEFAULT_CHANNEL_ID);
            trackLiveCreate(context, notiBean, "fail", "channel_none");
            return;
        }
        // Without an avatar URL the notification is published at once with the default avatar;
        // otherwise the download runs on a new thread and AvatarDownloadCallback publishes when it
        // ends, with or without a bitmap.
        if (TextUtils.isEmpty(notiBean.liveAvatarUrl)) {
            LevelLogger.logError(TAG, ("LiveUpdate 头像 URL 为空，使用默认头像"));
            publishLiveNotification(context, customContent, notiBean, taskid, messageid, liveNotificationToken, state, startTime, endTime, null);
        } else {
            String avatarUrl = notiBean.liveAvatarUrl;
            new Thread(new AvatarDownloadTask(avatarUrl, context, customContent, notiBean, taskid, messageid, liveNotificationToken, state, startTime, endTime)).start();
        }
    }

    /**
     * Entry point for AvatarDownloadCallback; forwards its arguments unchanged to
     * publishLiveNotification.
     */
    static void publishWithAvatar(Context context,
                                  String customContent,
                                  NotiBean notiBean,
                                  String taskid,
                                  String messageid,
                                  LiveNotificationToken liveNotificationToken,
                                  String state,
                                  long startTime,
                                  long endTime,
                                  Bitmap bitmap) {
        publishLiveNotification(context, customContent, notiBean, taskid, messageid, liveNotificationToken, state, startTime, endTime, bitmap);
    }

    /**
     * static synchronized locks the PushIntentService class, the same lock handleLiveUpdate uses,
     * so the token check, the cleanup of other live tags and the activeLiveTag update happen as
     * one step.
     */
    @RequiresApi(api = 36)
    private static synchronized void publishLiveNotification(Context context,
                                                             String customContent,
                                                             NotiBean notiBean,
                                                             String taskid,
                                                             String messageid,
                                                             LiveNotificationToken liveNotificationToken,
                                                             String state,
                                                             long startTime,
                                                             long endTime,
                                                             Bitmap bitmap) {
        // 只发布最新一次请求对应的通知
        if (liveNotificationToken != currentLiveToken) {
            return;
        }
        // Consuming the token means each token publishes at most once.
        currentLiveToken = null;
        String liveTag = liveNotificationToken.liveTag;
        boolean upcoming = "upcoming".equals(state);
        // The default title depends on the state, upcoming or started, and a non-empty server
        // title overrides both.
        String title = upcoming ? ResUtils.getLocalizedString("live_class_countdown") : ResUtils.getLocalizedString("live_class_title_started");
        if (!TextUtils.isEmpty(notiBean.title)) {
            title = notiBean.title;
        }
        String body = notiBean.liveBody;
        if (TextUtils.isEmpty(body)) {
            String template = upcoming ? ResUtils.getLocalizedString("live_class_body_upcoming") : ResUtils.getLocalizedString("live_class_body_started");
            // Localized templates may carry %@ or spaced variants; all are normalized to %s so
            // String.format accepts them.
            String cleanTemplate = template.replace("%@", "%s").replace("% @", "%s").replace("% s", "%s");
            body = cleanTemplate;
            if (upcoming) {
                String teacherName = TextUtils.isEmpty(notiBean.liveTeacherName) ? "" : notiBean.liveTeacherName;
                String startTimeText = formatStartTime(startTime);
                // The upcoming template is filled with the start time first and the teacher name
                // second; the started template is used without formatting.
                body = String.format(cleanTemplate, startTimeText, teacherName);
            }
        }
        String subText = body;
        // Character code 10 is the line feed, so the collapsed text shows only the first line: a
        // body whose first line is Starts 14:05 gives Starts 14:05. A break at index 0, or none,
        // keeps the whole body, and BigTextStyle still shows all of it.
        int firstLineBreakIndex = body.indexOf(10);
        if (firstLineBreakIndex > 0) {
            subText = body.substring(0, firstLineBreakIndex);
        }

        // Ongoing and not auto-cancelled, so a tap doesn't remove it. The when time is the class
        // start, or now if unknown; the chronometer counts down to it while upcoming and up from
        // it once started.
        Notification.Builder builder =
                new Notification.Builder(context, DEFAULT_CHANNEL_ID)
                        .setSmallIcon(R.drawable.icon)
                        .setContentTitle(title)
                        .setContentText(subText)
                        .setContentIntent(createLiveContentIntent(context, customContent, taskid, messageid, DEFAULT_REQUEST_CODE, liveTag))
                        .setOngoing(true)
                        .setAutoCancel(false)
                        .setShowWhen(true)
                        .setWhen(startTime > 0L ? startTime : System.currentTimeMillis())
                        .setUsesChronometer(true)
                        .setChronometerCountDown(upcoming)
                        .setVisibility(Notification.VISIBILITY_PUBLIC)
                        .setCategory("progress");
        // Chip text comes from the server; started classes fall back to a localized chip, while an
        // upcoming class without one passes null.
        String chip = notiBean.liveChipText;
        if (TextUtils.isEmpty(chip) && !upcoming) {
            chip = ResUtils.getLocalizedString("live_class_chip_started");
        }
        PlatformApi36.setShortCriticalText(builder, !TextUtils.isEmpty(chip) ? chip : null);

        Notification.BigTextStyle style = new Notification.BigTextStyle().bigText(body);
        builder.setStyle(style);

        if (bitmap != null) {
            builder.setLargeIcon(BitmapUtil.toIcon(bitmap));
        } else {
            LevelLogger.logError(TAG, ("LiveUpdate 缺少头像，使用默认头像；url=" + notiBean.liveAvatarUrl));
            builder.setLargeIcon(Icon.createWithResource(context, R.drawable.ic_live_class_default_avatar));
        }
        // The android.requestPromotedOngoing extra asks the system to treat this as a promoted
        // ongoing notification.
        Bundle extras = new Bundle();
        extras.putBoolean("android.requestPromotedOngoing", true);
        builder.addExtras(extras);
        // A future end time becomes a timeout, e.g. an end 30 minutes away gives 1,800,000 ms,
        // after which the system removes the notification; a past or zero end time sets none.
        long now = System.currentTimeMillis();
        if (endTime > now) {
            builder.setTimeoutAfter(endTime - now);
        }
        // Swiping the notification away sends the dismiss broadcast for this appointment.
        builder.setDeleteIntent(createDismissIntent(context, notiBean.appointId));
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) {
                Notification notification = builder.build();
                LevelLogger.logError(TAG,
                        "LiveUpdate 构建完成：hasPromotableCharacteristics=" + PlatformApi36.hasPromotableCharacteristics(notification) + "，flags=" + Integer.toHexString(notification.
                                flags));
                // Before posting, every other live-tagged notification with the fixed id is
                // cancelled, then the previously active tag if it differs, leaving only liveTag;
                // e.g. with live_class_1 showing and live_class_2 arriving, 1 is cancelled and 2
                // posted.
                String oldTag = activeLiveTag;
                for (StatusBarNotification statusBarNotification : manager.getActiveNotifications()) {
                    String tag = statusBarNotification.getTag();
                    if (statusBarNotification.getId() == LIVE_NOTIFICATION_ID && tag != null && tag.startsWith("live_class_")) {
                        if (!tag.equals(liveTag) && !tag.equals(oldTag)) {
                            cancelLiveNotification(context, manager, tag);
                        }
                    }
                }
                if (oldTag != null && !oldTag.equals(liveTag)) {
                    cancelLiveNotification(context, manager, oldTag);
                }
                // Read before notify so an update to a notification already on screen doesn't
                // report another create and exposure.
                boolean alreadyShowing = isLiveNotificationShowing(manager, liveTag);
                manager.notify(liveTag, LIVE_NOTIFICATION_ID, notification);
                activeLiveTag = liveTag;
                if (!alreadyShowing) {
                    trackLiveCreate(context, notiBean, "success", "");
                    trackLiveExposure(context, notiBean);
                }
            } else {
                LevelLogger.logError(TAG, "LiveUpdate 发布跳过：NotificationManager 为空");
                trackLiveCreate(context, notiBean, "fail", "notification_manager_null");
            }
        } catch (SecurityException e) {
            LevelLogger.logError(TAG, "LiveUpdate 发布 SecurityException " + e);
            trackLiveCreate(context, notiBean, "fail", "notify_security_exception");
        }
    }

    // 在栈顶页面以弹窗展示推送
    private void showPushView(final Context context, final String customContent, final NotiBean bean, final String taskId, final String messageId, boolean isPreClass, boolean isVibrate, boolean soundOn, String channelId) {
        // Without a top activity, the message falls back to a system notification, unless the
        // background path has already posted one.
        Activity topActivity = ActivityTracker.getInstance().getTopActivity();
        if (bean == null || topActivity == null) {
            if (ActivityTracker.getInstance().isInForeground()) {
                addNotification(context, customContent, taskId, messageId, isPreClass, isVibrate, soundOn, channelId);
            }
            // 数据上报
            PushView.reportPageError(this, -999, "bean=" + bean + "topActivity=" + topActivity, "", bean.messageId);
            return;
        }
        try {
            // The popup stays for bean.showTime; any construction or display error is printed and
            // reported as a page error against the message id.
            new PushView(topActivity, bean, taskId, messageId).show(bean.showTime);
        } catch (Exception e) {
            e.printStackTrace();
            PushView.reportPageError(this, -999, e.getMessage(), "", bean.messageId);

        }
    }

    //    显示弹窗的方式展示推送
    private void showPushTopView(final String customContent, NotificationPopInfo notificationPopInfo, final Context context, final String taskId, final String messageId) {
        // Shows an in-app banner; tapping it sends feedback code 60002 with the same task and
        // message ids, opens the splash page with the payload and records a click with source
        // notification_pop.
        new PushTopView(context, notificationPopInfo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                boolean backResult = PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 60002);
                LevelLogger.logFileOnly(TAG, "onClick backResult: " + backResult);
                PageRouterUtil.openSplashActivity(context, customContent);
                NotifyClickBroadcastReceiver.reportNotificationClick(context, customContent, "notification_pop");
                NBSActionInstrumentation.onClickEventExit();
            }
        }).show();
    }


    /**
     * Reports one create attempt with result success or fail and a reason code, empty on success;
     * errors while building or sending the event are only logged.
     */
    private static void trackLiveCreate(Context context, NotiBean notiBean, String result, String failReason) {
        try {
            JSONObject event = buildLiveTrackParams(notiBean);
            event.put("result", result);
            event.put("failReason", failReason);
            DataCollect.onPvEvent(context, "LIVE_ACTIVITY_CREATE", event);
        } catch (Exception e) {
            LevelLogger.logError(TAG, "LiveUpdate 创建埋点异常 " + e);
        }
    }

    /**
     * Sent when an ended message arrives, before the notification is removed.
     */
    private static void trackLiveDismiss(Context context, NotiBean notiBean) {
        try {
            DataCollect.onPvEvent(context, "DISMISS_LIVE_ACTIVITY", buildLiveTrackParams(notiBean));
        } catch (Exception e) {
            LevelLogger.logError(TAG, "LiveUpdate 关闭埋点异常 " + e);
        }
    }

    /**
     * Sent together with a successful create, only the first time a tag is posted.
     */
    private static void trackLiveExposure(Context context, NotiBean notiBean) {
        try {
            DataCollect.onPvEvent(context, "PG_LIVE_ACTIVITY", buildLiveTrackParams(notiBean));
        } catch (Exception e) {
            LevelLogger.logError(TAG, "LiveUpdate 曝光埋点异常 " + e);
        }
    }

    /**
     * Compared by identity, not by tag, so two messages for the same appointment get distinct
     * tokens and only the later one can publish.
     */
    static final class LiveNotificationToken {
        final String liveTag;

        LiveNotificationToken(String liveTag) {
            this.liveTag = liveTag;
        }
    }

}
