/*
 * Builds and posts system notifications for chat messages received online and for push messages,
 * on two high-importance channels that are created when missing. Both entry points funnel into
 * showNotification. It first checks that the account is notifiable, the busy feature is off and
 * posting is permitted. It then builds a per-account notification id, a PendingIntent that opens
 * the conversation, and the notification itself. One hashed id keys both the notification and its
 * PendingIntent, and the unhashed id travels as an extra.
 */
package com.gardenor.international.tencentchat;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.gardenor.basiclib.common.call.CallBusyManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.tencentchat.AccountCache;
import com.gardenor.tencentchat.LoginSessionManager;
import com.gardenor.tencentchat.TencentNotificationClickActivity;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.push.TIMPushMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

/**
 * Posts chat notifications for online messages and pushes, but only when the account matches
 * GlobalParams.lastMessage and its session is ready.
 */
final class TencentNotifier {

    private TencentNotifier() {
    }

    /**
     * All four conditions must hold, and the account's userId must equal GlobalParams.lastMessage
     * exactly under TextUtils.equals.
     */
    private static boolean isNotifiable(AccountCache.AccountInfo account) {
        return GlobalParams.useNewUi
                && GlobalParams.isSyncing
                && TextUtils.equals(account.userId, GlobalParams.lastMessage)
                && LoginSessionManager.isAccountReady(account);
    }

    private static boolean canPostNotifications(@NonNull Context context) {
        // Below API 33 no runtime permission is needed to post; from API 33 on, the
        // POST_NOTIFICATIONS grant is checked.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED;
    }

    private static AccountCache.AccountInfo currentConversation() {
        // When GlobalParams.isSyncing is false, the lookup is made with a null user id.
        return LoginSessionManager.getAccount(GlobalParams.isSyncing ? GlobalParams.lastMessage : null);
    }

    @NonNull
    private static Intent buildOpenIntent(@NonNull Context context,
                                          @Nullable String chatId,
                                          int chatType,
                                          @Nullable String sender,
                                          @NonNull String notificationId,
                                          @NonNull String ownerAppUserId) {
        final Intent intent = new Intent(context, TencentNotificationClickActivity.class);
        // The extras use fixed key names, so whatever reads this intent must use the same keys.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction("com.gardenor.tencentchat.OPEN_NOTIFICATION_CONVERSATION");
        intent.putExtra("chatId", chatId);
        intent.putExtra("chatType", chatType);
        intent.putExtra("chatName", sender);
        intent.putExtra("tencent_im_notification_click_id", notificationId);
        intent.putExtra("tencent_im_notification_owner", ownerAppUserId);
        return intent;
    }

    private static void ensureChannel(@NonNull NotificationManager manager,
                                      @NonNull String channelId,
                                      @NonNull String channelName) {
        // An existing channel is left untouched, so changing the name or importance here does not
        // update channels already on the device.
        if (manager.getNotificationChannel(channelId) != null) {
            return;
        }
        final NotificationChannel channel = new NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
        );
        channel.setDescription(channelName);
        channel.enableVibration(true);
        manager.createNotificationChannel(channel);
    }

    static void createChannels(@NonNull Context context) {
        final NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Skips the name lookup when both channels already exist; otherwise each missing channel
        // is created with the app name as both its name and its description.
        if (manager.getNotificationChannel("fcm_push_channel") != null
                && manager.getNotificationChannel("tencent_im_online_messages") != null) {
            return;
        }
        final String channelName = resolveAppName(context);
        ensureChannel(manager, "fcm_push_channel", channelName);
        ensureChannel(manager, "tencent_im_online_messages", channelName);
    }

    @NonNull
    private static String resolveAppName(@NonNull Context context) {
        // A non-empty localized chat title wins, then the application label, and finally the
        // package name.
        final String fallback = ResourceUtil.getLocalizedString("tencent_chat_title");
        if (!TextUtils.isEmpty(fallback)) {
            return fallback;
        }
        final CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return TextUtils.isEmpty(label) ? context.getPackageName() : label.toString();
    }

    private static int resolveSmallIcon(@NonNull Context context) {
        // Prefers the default notification icon from manifest metadata, then the app icon,
        // treating zero as unset in both cases. A failed lookup falls back to the system chat
        // icon.
        try {
            final ApplicationInfo application = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_META_DATA
            );
            if (application.metaData != null) {
                final int firebaseIcon = application.metaData.getInt(
                        "com.google.firebase.messaging.default_notification_icon",
                        0
                );
                if (firebaseIcon != 0) {
                    return firebaseIcon;
                }
            }
            if (application.icon != 0) {
                return application.icon;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return android.R.drawable.sym_action_chat;
    }

    private static int nonZeroHash(@NonNull String value) {
        // Zero is mapped to one so the result is never zero. Distinct strings can still share a
        // hash, and a later notification with the same code replaces the earlier one.
        final int hash = value.hashCode();
        return hash == 0 ? 1 : hash;
    }

    @NonNull
    private static String resolveChatId(@Nullable String notificationId,
                                        @Nullable String title,
                                        @Nullable String body,
                                        @Nullable String customFallback) {
        // Uses the message id when it is present. Otherwise it builds a key from the fallback,
        // title and body: fallback ext1, title Bob and body hi give ext1|Bob|hi, so a repeat of
        // the same text reuses one notification.
        if (!TextUtils.isEmpty(notificationId)) {
            return notificationId;
        }
        return customFallback + "|" + title + "|" + body;
    }

    static void notifyOnlineMessage(@NonNull Context context,
                                    @NonNull V2TIMMessage message,
                                    @Nullable String chatId,
                                    int chatType,
                                    @Nullable String sender) {
        // The account is resolved at call time through currentConversation.
        showOnlineMessage(context, message, chatId, chatType, sender, currentConversation());
    }

    static void showOnlineMessage(@NonNull Context context,
                                  @NonNull V2TIMMessage message,
                                  @Nullable String chatId,
                                  int chatType,
                                  @Nullable String sender,
                                  @NonNull AccountCache.AccountInfo account) {
        final TUIMessageBean parsed = ChatMessageParser.parsePresentMessage(message);
        // The title falls back to the message's sender when no sender name is given. The body is
        // the parsed message's extra text, or the title when that text is empty.
        final String title = TextUtils.isEmpty(sender) ? message.getSender() : sender;
        final String body = parsed == null ? null : parsed.getExtra();
        final String displayBody = TextUtils.isEmpty(body) ? title : body;

        // Online messages pass no custom fallback, so their key normally comes from the message
        // id.
        showNotification(
                context,
                title,
                displayBody,
                message.getMsgID(),
                null,
                "tencent_im_online_messages",
                chatId,
                chatType,
                sender,
                account
        );
    }

    static void showPushMessage(@NonNull Context context,
                                @NonNull TIMPushMessage message,
                                @Nullable String chatId,
                                int chatType,
                                @Nullable String sender) {
        // Push messages use the push title, description and message id, with the ext payload as
        // the fallback part of the key.
        showNotification(
                context,
                message.getTitle(),
                message.getDesc(),
                message.getMessageID(),
                message.getExt(),
                "fcm_push_channel",
                chatId,
                chatType,
                sender,
                currentConversation()
        );
    }

    private static void showNotification(@NonNull Context context,
                                         @Nullable String title,
                                         @Nullable String body,
                                         @Nullable String notificationId,
                                         @Nullable String customFallback,
                                         @NonNull String channelId,
                                         @Nullable String chatId,
                                         int chatType,
                                         @Nullable String sender,
                                         @NonNull AccountCache.AccountInfo account) {
        final Context appContext = context.getApplicationContext();
        // Uses the application context throughout, so nothing is bound to the short-lived caller
        // context.
        if (!isNotifiable(account)
                || CallBusyManager.isBusyFeatureEnabled()
                || !canPostNotifications(appContext)) {
            return;
        }

        createChannels(appContext);
        final String ownerAppUserId = account.userId;
        // Prefixing the owner keeps the ids of different accounts apart: message m1 for user u1
        // becomes u1|m1.
        final String safeNotificationId = ownerAppUserId + "|" + resolveChatId(
                notificationId,
                title,
                body,
                customFallback
        );
        // The same hashed value is both the PendingIntent request code and the notification id, so
        // a repeat of one message updates both instead of adding another.
        final int notificationRequestCode = nonZeroHash(safeNotificationId);
        final PendingIntent pendingIntent = PendingIntent.getActivity(
                appContext,
                notificationRequestCode,
                buildOpenIntent(appContext, chatId, chatType, sender, safeNotificationId, ownerAppUserId),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // An empty title becomes the app name and an empty body becomes the title, so the
        // notification never shows blank text.
        final String notificationTitle = TextUtils.isEmpty(title) ? resolveAppName(appContext) : title;
        final String notificationBody = TextUtils.isEmpty(body) ? notificationTitle : body;
        // High priority and the msg category match the high-importance channel on devices without
        // channels. Private visibility hides the content on a secure lock screen, and every
        // notification shares one group key.
        final Notification notification = new NotificationCompat.Builder(appContext, channelId)
                .setSmallIcon(resolveSmallIcon(appContext))
                .setContentTitle(notificationTitle)
                .setContentText(notificationBody)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationBody))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory("msg")
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setGroup("tencent_im_messages")
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();

        // Notifiability and the busy feature are checked again right before posting, because the
        // icon and app-name lookups ran after the first check.
        if (isNotifiable(account) && !CallBusyManager.isBusyFeatureEnabled()) {
            NotificationManagerCompat.from(appContext)
                    .notify(notificationRequestCode, notification);
        }
    }
}
