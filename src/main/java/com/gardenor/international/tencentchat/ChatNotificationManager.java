package com.gardenor.international.tencentchat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gardenor.basiclib.common.call.CallBusyManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.tencentchat.AccountCache;
import com.gardenor.tencentchat.LoginSessionManager;
import com.gardenor.tencentchat.TencentChatLauncher;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.push.TIMPushListener;
import com.tencent.qcloud.tim.push.TIMPushManager;
import com.tencent.qcloud.tim.push.TIMPushMessage;
import com.tencent.qcloud.tuicore.push.OfflinePushExtBusinessInfo;
import com.tencent.qcloud.tuicore.push.OfflinePushExtInfo;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.CallModel;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatActivity;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;

/**
 * Central orchestration for Tencent push / IM notification interactions.
 * <p>
 * The manager is responsible for three concerns:
 * <ol>
 *     <li>Remember notification deep-link targets until the UI is ready.</li>
 *     <li>React to new incoming messages and show notifications when their conversation is not on screen.</li>
 *     <li>Expose helpers for clearing state (logout, calls) and opening the pending conversation.</li>
 * </ol>
 */
public final class ChatNotificationManager {

    /**
     * Depth budget for findConversation: each nested object level, and each JSON object hidden
     * inside a string, costs one step.
     */
    private static final int MAX_SEARCH_DEPTH = 8;

    /**
     * Only static members are used, so no instance is ever created.
     */
    private ChatNotificationManager() {
    }

    /**
     * Preference file holding the one pending target, so a click survives a process restart; init
     * reads it back through loadPending.
     */
    private static final String PREF_NAME = "tencent_im_notification_click";
    private static final String KEY_CHAT_ID = "chat_id";
    private static final String KEY_CHAT_TYPE = "chat_type";
    private static final String KEY_CHAT_NAME = "chat_name";
    private static final String KEY_OPEN_LIST = "open_list";
    /**
     * Its presence marks a record written by savePending, and loadPending wipes any file that
     * lacks it.
     */
    private static final String KEY_ACCOUNT_SCOPED = "account_scoped";
    private static final String KEY_OWNER_APP_USER_ID = "owner_app_user_id";
    /**
     * Compared exactly with getClass().getName(), so a subclass of this activity does not count as
     * the splash screen.
     */
    private static final String DEFAULT_SPLASH_CLASS_NAME =
            "com.gardenor.international.core.app.SplashActivity";
    private static final String HOME_ACTIVITY_CLASS_NAME =
            "com.gardenor.international.core.app.HomeActivity";
    /**
     * Both handleNotificationIntent and isNotificationForCurrentUser act only on intents carrying
     * this action.
     */
    private static final String ACTION_OPEN_NOTIFICATION_CONVERSATION =
            "com.gardenor.tencentchat.OPEN_NOTIFICATION_CONVERSATION";

    /**
     * Every IM, push and login callback re-posts its work here, so the pending-target state and
     * activity navigation change on the main thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    /**
     * Set only after addAdvancedMsgListener returns without throwing, so a failed attempt can be
     * repeated through retryAddListener.
     */
    private static volatile boolean listenerRegistered;
    private static volatile boolean initialized;
    /**
     * Application context, null until init runs; while it is null savePending and
     * clearPendingStorage do nothing and handleNewMessage returns early.
     */
    private static volatile Context appContext;
    /**
     * The single target waiting to be opened. Callbacks compare it with ==, so replacing it with a
     * new instance (for example an owner-bound copy) makes an in-flight login result fall back
     * instead of opening.
     */
    private static volatile ConversationTarget pendingConversation;
    /**
     * Weak reference to the last resumed or shown activity, cleared only when that same activity
     * pauses or is destroyed.
     */
    private static volatile WeakReference<Activity> currentActivityRef;
    /**
     * True while a login started by openPendingChat is outstanding; it is guarded by the class
     * lock, blocks a second login and makes setPending ignore a matching target.
     */
    private static boolean callbackPending;
    /**
     * The exact target the outstanding login was started for; clearPendingTarget releases the lock
     * only for this instance.
     */
    private static ConversationTarget pendingTarget;
    /** 已调度跳转聊天页，避免重复跳转 */
    private static boolean jumpScheduled;
	    /**
	     * Id and owner of the last handled notification click; a repeat of the same non-empty id
	     * for the same owner is dropped.
	     */
	    private static String lastClickId;
	    private static String lastClickOwner;

    private static final TIMPushListener PUSH_LISTENER = new TIMPushListener() {
        @Override
        public void onRecvPushMessage(TIMPushMessage timPushMessage) {
        }

        // Account and call state are read on the calling thread before posting. During a call the
        // payload is discarded, and state is reset only if the click belongs to the current
        // account.
        @Override
        public void onNotificationClicked(String ext) {
            AccountCache.AccountInfo account = currentAccount();
            boolean busy = CallBusyManager.isBusyFeatureOn();
            MAIN_HANDLER.post(() -> {
                if (busy) {
                    if (isAccountMatched(account)) {
                        resetIfInCall();
                    }
                    return;
                }
                handleOfflinePush(ext, account);
            });
        }
    };

    /**
     * The account is captured when the message arrives, so handleNewMessage judges it against the
     * user active at receipt.
     */
    private static final V2TIMAdvancedMsgListener MESSAGE_LISTENER = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            AccountCache.AccountInfo account = currentAccount();
            MAIN_HANDLER.post(() -> handleNewMessage(msg, account));
        }
    };

    /**
     * Only the foreground flag is used: a transition to foreground retries the pending open on the
     * main thread.
     */
    private static final LoginSessionManager.StatusListener ACCOUNT_CHANGE_LISTENER =
            (deviceId, foreground) -> onLoginStateChanged(deviceId, foreground);

    private static final Application.ActivityLifecycleCallbacks ACTIVITY_LIFECYCLE_CALLBACKS =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                    PushIntentHelper.finishPushOpenActivity(activity);
                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                }

                // Each resume records the activity and retries the pending open, so a target saved
                // while on the splash screen or before login opens on the next suitable screen.
                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    updateCurrentActivity(activity);
                    openPendingChat();
                }

                // The identity check keeps a late pause or destroy of an older activity from
                // clearing the reference to the one that replaced it.
                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                    if (getCurrentActivity() == activity) {
                        setCurrentActivityRef(null);
                    }
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                    if (getCurrentActivity() == activity) {
                        setCurrentActivityRef(null);
                    }
                }
            };

    /**
     * Initialises all listeners. Idempotent.
     */
    public static synchronized void init(Context context) {
        // A null context returns before initialized is set, so a later call with a real context
        // can still complete setup.
        if (initialized || context == null) {
            return;
        }
        initialized = true;
        Application application = (Application) context.getApplicationContext();
        appContext = application;
        // The saved target is loaded before the lifecycle callbacks are registered, so the first
        // resumed activity can already open it.
        pendingConversation = loadPending(application);
        TIMPushManager.getInstance().addPushListener(PUSH_LISTENER);
        registerMessageListener();
        LoginSessionManager.addStatusListener(ACCOUNT_CHANGE_LISTENER);
        application.registerActivityLifecycleCallbacks(ACTIVITY_LIFECYCLE_CALLBACKS);
    }

    /**
     * 重新尝试注册消息监听。
     */
    public static void retryAddListener() {
        // Posting keeps registration on the main thread; once the listener is registered, further
        // calls do nothing.
        MAIN_HANDLER.post(ChatNotificationManager::registerMessageListener);
    }

    private static void registerMessageListener() {
        if (listenerRegistered) {
            return;
        }
        try {
            V2TIMManager.getMessageManager().addAdvancedMsgListener(MESSAGE_LISTENER);
            listenerRegistered = true;
        } catch (Throwable ignored) {
            // The IM SDK may not be ready yet; retryAddListener() tries again later.
        }
    }

    private static void onLoginStateChanged(String deviceId, boolean foreground) {
        if (foreground) {
            MAIN_HANDLER.post(() -> openPendingChat());
        }
    }

    /**
     * 将通知点击 Intent 中的会话目标置为待处理状态，并尝试打开。
     */
	    public static void handleNotificationIntent(@Nullable Intent intent) {
	        if (intent == null) {
	            return;
	        }
	        String action = intent.getAction();
	        if (!ACTION_OPEN_NOTIFICATION_CONVERSATION.equals(action)) {
	            // 非即时通信点击通知：不处理
	            return;
	        }
	        if (!isNotificationForCurrentUser(intent)) {
	            return;
	        }
	        String chatId = intent.getStringExtra("chatId");
	        int chatType = intent.getIntExtra("chatType", 0);
	        if (TextUtils.isEmpty(chatId)) {
	            return;
	        }
	        if (chatType != 1 && chatType != 2) {
	            return;
	        }
	        String notificationId = intent.getStringExtra("tencent_im_notification_click_id");
	        String notificationOwner = intent.getStringExtra("tencent_im_notification_owner");
	        if (TextUtils.isEmpty(notificationOwner)) {
	            // When the intent names no owner, the syncing user becomes the owner; with nobody
	            // syncing it stays null, and the target is still marked account-scoped.
	            notificationOwner = GlobalParams.isSyncing ? GlobalParams.lastMessage : null;
	        }
	        synchronized (ChatNotificationManager.class) {
	            // An empty click id never counts as a duplicate, so such clicks are always
	            // processed.
	            if (!TextUtils.isEmpty(notificationId)
	                    && TextUtils.equals(notificationId, lastClickId)
	                    && TextUtils.equals(notificationOwner, lastClickOwner)) {
	                return;
	            }
	            lastClickId = notificationId;
	            lastClickOwner = notificationOwner;
	        }
	        ConversationTarget target = new ConversationTarget(
	                chatId,
	                chatType,
	                intent.getStringExtra("chatName"));
	        // bindOwner always marks the target account-scoped; a null owner is filled in with the
	        // current user later, in resolveOwnedTarget.
	        target = ConversationTarget.bindOwner(target, notificationOwner);
	        setPending(target);
	        openPendingChat();
	    }

    /**
     * Returns false only for a notification click intent that belongs to another logged-in user.
     */
    public static boolean isNotificationForCurrentUser(@Nullable Intent intent) {
        // Intents that are not notification clicks pass through as belonging to the current user.
        if (intent == null || !ACTION_OPEN_NOTIFICATION_CONVERSATION.equals(intent.getAction())) {
            return true;
        }
        String owner = intent.getStringExtra("tencent_im_notification_owner");
        // Example: owner "u2" while "u1" is syncing gives false. With no user syncing, or no owner
        // extra, the result is true.
        return TextUtils.isEmpty(owner)
                || !GlobalParams.isSyncing
                || TextUtils.equals(owner, GlobalParams.lastMessage);
    }

    /**
     * Lets the next openPendingChat schedule a jump again.
     */
    public static void clearJumpScheduled() {
        synchronized (ChatNotificationManager.class) {
            jumpScheduled = false;
        }
    }

    /** HomeActivity's name for clearJumpScheduled: a cancelled chat-tab request lets the next jump run. */
    public static void reset() {
        clearJumpScheduled();
    }

    /**
     * Unlike onActivityResumed, this also clears a stale jump flag when HomeActivity is shown with
     * GlobalParams.lastError 4. That is the same condition that sends openPendingChat into its
     * login branch.
     */
    public static void onActivityPageShown(@NonNull Activity activity) {
        setCurrentActivity(activity);
        if (isHomeActivity(activity) && GlobalParams.lastError == 4) {
            clearJumpScheduled();
        }
        openPendingChat();
    }

    /**
     * Handles app51talk://im deep links; returns whether the uri was consumed.
     */
    public static boolean handleOpenUri(@Nullable Context context, @Nullable Uri uri) {
        // Scheme and host are compared exactly and case-sensitively; any other uri is left for the
        // caller.
        if (context == null || uri == null || !TextUtils.equals("app51talk", uri.getScheme())
                || !TextUtils.equals("im", uri.getHost())) {
            return false;
        }
        // During a call a matching uri is still reported as consumed, but nothing is opened.
        if (resetIfInCall()) {
            return true;
        }
        ConversationTarget target = parseUriConversation(uri);
        if (target == null) {
            // A link without a usable conversation becomes an unscoped open-list target, so it is
            // not removed by onLogout.
            setPending(ConversationTarget.createDefaultOpen());
            // Without a syncing user the target only waits; a later resume or foreground login
            // opens it.
            if (GlobalParams.isSyncing) {
                openPendingChat();
            }
            return true;
        }
        setPending(target);
        if (GlobalParams.isSyncing) {
            openPendingChat();
        }
        return true;
    }

    public static void onLogout(@Nullable String deviceId) {
        // Logout is first passed on to PushDeferredStartup.
        PushDeferredStartup.onLogoutUser(deviceId);
        synchronized (ChatNotificationManager.class) {
            // Click memory is forgotten when it had no owner or belonged to the user logging out,
            // so that user's next identical click is processed again.
            if (TextUtils.isEmpty(lastClickOwner) || TextUtils.equals(lastClickOwner, deviceId)) {
                lastClickId = null;
                lastClickOwner = null;
            }
        }
        ConversationTarget pending = pendingConversation;
        // Only account-scoped targets with no owner, or owned by this user, are discarded;
        // unscoped targets, such as deep-link ones, stay pending.
        if (pending != null && ConversationTarget.isAccountScoped(pending)
                && (TextUtils.isEmpty(ConversationTarget.ownerOf(pending))
                || TextUtils.equals(ConversationTarget.ownerOf(pending), deviceId))) {
            clearPendingIfSame(pending);
        }
    }

    // --------------------------------------------------------------------------------------------
    // Internal helpers.
    // --------------------------------------------------------------------------------------------

    private static void openPendingChat() {
        // Runs a chain of gates; any failure returns and leaves the target pending for the next
        // resume or login event, unless the gate itself clears it.
        if (resetIfInCall()) {
            return;
        }
        ConversationTarget target = pendingConversation;
        Activity activity = getCurrentActivity();
        if (target == null || activity == null || isActivityGone(activity)) {
            return;
        }
        // The splash screen never opens a chat, and a user must be syncing with a non-empty id.
        if (isSplashActivity(activity) || !GlobalParams.isSyncing) {
            return;
        }
        String dev = GlobalParams.lastMessage;
        if (!GlobalParams.isSyncing || TextUtils.isEmpty(dev)) {
            return;
        }

        // May discard the target or replace it with an owner-bound copy; a null result ends the
        // attempt.
        ConversationTarget ownedTarget = resolveOwnedTarget(target, dev);
        if (ownedTarget == null || !LoginSessionManager.isSessionActive(dev)) {
            return;
        }
        if (resetIfInCall()) {
            return;
        }
        // The chat is already on screen, so the target is finished and its stored copy is removed.
        if (isTargetVisible(activity, ownedTarget)) {
            clearCallbackPending(ownedTarget);
            return;
        }
        // On HomeActivity with lastError 4, the target is opened after a login that runs with this
        // activity, user id and a callback.
        if (isHomeActivity(activity) && GlobalParams.lastError == 4) {
            synchronized (ChatNotificationManager.class) {
                // Only one login at a time, and only for the target that is still stored; a stale
                // copy never starts a login.
                if (callbackPending || pendingConversation != ownedTarget) {
                    return;
                }
                callbackPending = true;
                pendingTarget = ownedTarget;
            }
            // The callback holds the activity weakly and proceeds only if that activity is still
            // current; otherwise it releases the lock and retries with whatever is current.
            WeakReference<Activity> callbackActivityRef = new WeakReference<>(activity);
            LoginSessionManager.login(activity, dev, new LoginSessionManager.LoginCallback() {
                @Override
                public void onSuccess() {
                    MAIN_HANDLER.post(() -> {
                        Activity cb = callbackActivityRef.get();
                        Activity cur = getCurrentActivity();
                        if (cb != null && cur != null && cur == cb) {
                            runLoginTarget(cur, ownedTarget, dev);
                            return;
                        }
                        dropPending(ownedTarget);
                        openPendingChat();
                    });
                }

                @Override
                public void onError(String errorMessage) {
                    // On error only the login lock is released; the target stays stored, so the
                    // next resume or login event tries again.
                    dropPending(ownedTarget);
                }
            });
            return;
        }

        // Outside the login branch the chat home is opened at most once until the flag is cleared;
        // the target itself stays pending.
        synchronized (ChatNotificationManager.class) {
            if (jumpScheduled) {
                return;
            }
            jumpScheduled = true;
        }
        openConversationPage(activity);
    }

    /**
     * On failure, or when the activity is closing or a call is active, the jump flag is cleared so
     * a later attempt can run.
     */
    private static void openConversationPage(@NonNull Activity activity) {
        if (activity.isFinishing() || activity.isDestroyed() || resetIfInCall()) {
            clearJumpScheduled();
            return;
        }
        if (!TencentChatLauncher.openHome(activity)) {
            clearJumpScheduled();
        }
    }

    /**
     * Decides whether the current user may open the target. A target whose account is no longer
     * known, or which is owned by another user, is discarded. An unscoped target is returned
     * unchanged. A scoped target without an owner is bound to the current user. Example: no owner
     * and current user "u1" gives a new copy owned by "u1", which replaces the stored target and
     * is saved.
     */
    @Nullable
    private static ConversationTarget resolveOwnedTarget(
            @NonNull ConversationTarget target,
            @NonNull String deviceId) {
        if (ConversationTarget.accountOf(target) != null
                && !LoginSessionManager.containsAccount(ConversationTarget.accountOf(target))) {
            clearPendingIfSame(target);
            return null;
        }
        if (!ConversationTarget.isAccountScoped(target)) {
            return target;
        }
        if (!TextUtils.isEmpty(ConversationTarget.ownerOf(target))) {
            if (TextUtils.equals(ConversationTarget.ownerOf(target), deviceId)) {
                return target;
            }
            clearPendingIfSame(target);
            return null;
        }
        ConversationTarget ownedTarget = ConversationTarget.bindOwner(target, deviceId);
        if (pendingConversation == target) {
            pendingConversation = ownedTarget;
            savePending(appContext, ownedTarget);
        }
        return ownedTarget;
    }

    /**
     * Runs after a successful login and checks everything again, because time has passed since the
     * login began.
     */
    private static void applyLoginResult(
            @NonNull Activity activity,
            @NonNull ConversationTarget target,
            @NonNull String dev) {
        if (ConversationTarget.accountOf(target) != null
                && !LoginSessionManager.containsAccount(ConversationTarget.accountOf(target))) {
            // A vanished account discards the target if it is still stored; otherwise only the
            // lock is released and the newer pending target is tried.
            if (pendingConversation == target) {
                clearPendingIfSame(target);
            } else {
                clearPendingTarget(target);
                openPendingChat();
            }
            return;
        }
        // If anything changed (activity, stored target, user or session), only the login lock is
        // released; the target stays stored for a later attempt.
        if (isActivityGone(activity) || getCurrentActivity() != activity
                || pendingConversation != target
                || !GlobalParams.isSyncing
                || !TextUtils.equals(dev, GlobalParams.lastMessage)
                || !LoginSessionManager.isSessionActive(dev)) {
            clearPendingTarget(target);
            return;
        }
        if (resetIfInCall()) {
            return;
        }
        // An open-list target has no chat to open, so reaching this point completes it.
        if (ConversationTarget.isOpenList(target)) {
            clearCallbackPending(target);
            return;
        }
        // Success clears the target and its saved copy; failure releases only the lock, so the
        // target can be retried.
        if (TencentChatLauncher.openChatActivity(activity,
                ConversationTarget.chatIdOf(target),
                ConversationTarget.chatTypeOf(target),
                ConversationTarget.chatNameOf(target))) {
            clearCallbackPending(target);
        } else {
            clearPendingTarget(target);
        }
    }

    /**
     * Clicks for an account that is not current are ignored. Otherwise the parsed target is bound
     * to the clicking account, which makes it account-scoped with that account's user as owner.
     */
    private static void handleOfflinePush(String ext, AccountCache.AccountInfo account) {
        if (!isAccountMatched(account)) {
            return;
        }
        ConversationTarget target = parsePushPayload(ext);
        if (target == null) {
            return;
        }
        setPending(ConversationTarget.withAccount(target, account));
        openPendingChat();
    }

    /**
     * Notifies only once the manager is initialised, for the current and ready account, with the
     * new UI on. Messages sent by this user and messages that CallModel turns into call data are
     * skipped.
     */
    private static void handleNewMessage(V2TIMMessage message, AccountCache.AccountInfo account) {
        Context context = appContext;
        if (context == null || message == null
                || !isAccountMatched(account) || !GlobalParams.useNewUi
                || !LoginSessionManager.isAccountReady(account)
                || message.isSelf()
                || CallModel.convert2VideoCallData(message) != null) {
            return;
        }

        ConversationTarget target = buildConversationFromMessage(message);
        Activity currentActivity = getCurrentActivity();
        // No notification when that chat is already open; if no target can be built, a
        // notification is still shown with a null id and type 0.
        if (target != null && isTargetVisible(currentActivity, target)) {
            return;
        }

        TencentNotifier.showOnlineMessage(
                context,
                message,
                target == null ? null : ConversationTarget.chatIdOf(target),
                target == null ? 0 : ConversationTarget.chatTypeOf(target),
                target == null ? null : ConversationTarget.chatNameOf(target),
                account);
    }

    /**
     * A message with a group id gives type 2 with that id; otherwise type 1 with the user id,
     * falling back to the sender. Only groups fall back to their id as the display name, so a
     * one-to-one name may stay null.
     */
    @Nullable
    private static ConversationTarget buildConversationFromMessage(@NonNull V2TIMMessage message) {
        int chatType = TextUtils.isEmpty(message.getGroupID())
                ? 1
                : 2;
        String targetId = chatType == 2
                ? message.getGroupID()
                : message.getUserID();
        if (TextUtils.isEmpty(targetId)) {
            targetId = message.getSender();
        }
        if (TextUtils.isEmpty(targetId)) {
            return null;
        }

        TUIMessageBean uiBean = ChatMessageParser.parsePresentMessage(message);
        String displayName = uiBean == null ? null : uiBean.getUserDisplayName();
        if (TextUtils.isEmpty(displayName) && chatType == 2) {
            displayName = targetId;
        }
        return new ConversationTarget(targetId, chatType, displayName);
    }

    /**
     * During a call the new target is dropped. While a login is outstanding, a matching target is
     * ignored so the stored instance stays identical for the callback's == checks; a different
     * target replaces it, and the callback then backs off.
     */
    private static void setPending(@NonNull ConversationTarget target) {
        if (resetIfInCall()) {
            return;
        }
        ConversationTarget current = pendingConversation;
        if (callbackPending && current != null && ConversationTarget.matches(current, target)) {
            return;
        }
        pendingConversation = target;
        savePending(appContext, target);
    }

    private static void dropPending(ConversationTarget target) {
        clearPendingTarget(target);
    }

    /**
     * The account must be known to LoginSessionManager and have either no user id or the id of the
     * syncing user. Example: userId "u1" with "u1" syncing gives true; with nobody syncing it
     * gives false.
     */
    private static boolean isAccountMatched(@NonNull AccountCache.AccountInfo account) {
        return LoginSessionManager.containsAccount(account)
                && (TextUtils.isEmpty(account.userId)
                || (GlobalParams.isSyncing
                && TextUtils.equals(account.userId, GlobalParams.lastMessage)));
    }

    private static void runLoginTarget(
            @NonNull Activity activity,
            @NonNull ConversationTarget target,
            @NonNull String account) {
        applyLoginResult(activity, target, account);
    }

    /**
     * Marks the target finished: its stored copy is removed only if it is still the stored
     * instance, while the login lock is always released.
     */
    private static void clearCallbackPending(@NonNull ConversationTarget target) {
        if (pendingConversation == target) {
            pendingConversation = null;
            clearPendingStorage(appContext);
        }
        synchronized (ChatNotificationManager.class) {
            callbackPending = false;
            pendingTarget = null;
        }
    }

    /**
     * Releases the login lock only when it belongs to this exact target; the stored target is
     * kept.
     */
    private static void clearPendingTarget(@NonNull ConversationTarget target) {
        synchronized (ChatNotificationManager.class) {
            if (pendingTarget == target) {
                callbackPending = false;
                pendingTarget = null;
            }
        }
    }

    /**
     * Discards the target only if it is still stored, but always resets the login lock and the
     * jump flag.
     */
    private static void clearPendingIfSame(@NonNull ConversationTarget target) {
        if (pendingConversation == target) {
            pendingConversation = null;
            clearPendingStorage(appContext);
        }
        synchronized (ChatNotificationManager.class) {
            callbackPending = false;
            pendingTarget = null;
            jumpScheduled = false;
        }
    }

    private static void clearPendingStorage(@Nullable Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Clears the whole preference file, not only the keys savePending writes.
        prefs.edit().clear().apply();
    }

    /**
     * When a call is busy, wipes the pending target, its saved copy, the login lock and the jump
     * flag, and returns true; callers treat true as "stop now". Click memory is kept.
     */
    public static boolean resetIfInCall() {
        if (!CallBusyManager.isBusyFeatureOn()) {
            return false;
        }
        synchronized (ChatNotificationManager.class) {
            pendingConversation = null;
            clearPendingStorage(appContext);
            callbackPending = false;
            pendingTarget = null;
            jumpScheduled = false;
        }
        return true;
    }

    private static AccountCache.AccountInfo currentAccount() {
        // With no user syncing, the lookup is made with a null id.
        String account = GlobalParams.isSyncing ? GlobalParams.lastMessage : null;
        return LoginSessionManager.getAccount(account);
    }

    /**
     * Visible means the current activity is a TUIBaseChatActivity whose launch intent has the same
     * chatId and chatType extras. A missing chatType extra reads as 0, so it never matches a type
     * 1 or 2 target.
     */
    private static boolean isTargetVisible(@Nullable Activity activity,
            @NonNull ConversationTarget target) {
        if (isActivityGone(activity)) {
            return false;
        }
        if (!(activity instanceof TUIBaseChatActivity) || activity.getIntent() == null) {
            return false;
        }
        Intent intent = activity.getIntent();
        return TextUtils.equals(ConversationTarget.chatIdOf(target),
                intent.getStringExtra("chatId"))
                && ConversationTarget.chatTypeOf(target)
                == intent.getIntExtra("chatType", 0);
    }

    private static boolean isActivityGone(@Nullable Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    private static boolean isHomeActivity(@NonNull Activity activity) {
        return HOME_ACTIVITY_CLASS_NAME.equals(activity.getClass().getName());
    }

    private static boolean isSplashActivity(@NonNull Activity activity) {
        return DEFAULT_SPLASH_CLASS_NAME.equals(activity.getClass().getName());
    }

    private static void updateCurrentActivity(@NonNull Activity activity) {
        setCurrentActivity(activity);
    }

    private static void setCurrentActivity(@Nullable Activity activity) {
        // A null activity clears the reference instead of storing an empty WeakReference.
        currentActivityRef = activity == null ? null : new WeakReference<>(activity);
    }

    @Nullable
    private static Activity getCurrentActivity() {
        WeakReference<Activity> ref = currentActivityRef;
        return ref == null ? null : ref.get();
    }

    /**
     * Accepts a JSON object or a JSON string that contains one, and returns null on any parse
     * failure. A typed chatAction of 2 gives no target, and chatAction 1 takes the sender;
     * otherwise the raw JSON is searched. Example: a quoted string holding {"chatId":"C2C_bob"}
     * unwraps to an object and gives "bob" with type 1.
     */
    @Nullable
    private static ConversationTarget parsePushPayload(@Nullable String ext) {
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        JsonObject rootObject;
        try {
            JsonElement root = GSON.fromJson(ext, JsonElement.class);
            if (root == null) {
                return null;
            }
            if (root.isJsonPrimitive() && root.getAsJsonPrimitive().isString()) {
                String nestedJson = root.getAsString();
                if (!looksLikeJsonObject(nestedJson)) {
                    return null;
                }
                root = GSON.fromJson(nestedJson, JsonElement.class);
            }
            if (root == null) {
                return null;
            }
            if (!root.isJsonObject()) {
                return null;
            }
            rootObject = root.getAsJsonObject();
        } catch (RuntimeException ignored) {
            return null;
        }
        try {
            OfflinePushExtInfo extInfo = GSON.fromJson(rootObject, OfflinePushExtInfo.class);
            if (extInfo != null) {
                OfflinePushExtBusinessInfo businessInfo = extInfo.getBusinessInfo();
                if (businessInfo != null
                        && businessInfo.getChatAction() == 2) {
                    return null;
                }
                ConversationTarget businessTarget = conversationFromBusinessInfo(businessInfo);
                if (businessTarget != null) {
                    return businessTarget;
                }
            }
        } catch (RuntimeException ignored) {
            // Fall back to searching the generic payload below.
        }
        return findConversation(rootObject, MAX_SEARCH_DEPTH);
    }

    /**
     * Only a leading '{' after trimming counts, so arrays and plain text are never parsed further.
     */
    private static boolean looksLikeJsonObject(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        String trimmed = value.trim();
        return !trimmed.isEmpty() && trimmed.charAt(0) == '{';
    }

    /**
     * Checks the object itself even at depth 0, but descends into children only while depth is
     * above 0. Strings holding an object are unwrapped at the cost of one level. Arrays are not
     * searched, and the first match in entry order wins.
     */
    @Nullable
    private static ConversationTarget findConversation(@Nullable JsonElement element, int depth) {
        if (element == null) {
            return null;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String nestedJson = element.getAsString();
            if (!looksLikeJsonObject(nestedJson)) {
                return null;
            }
            try {
                JsonElement nested = GSON.fromJson(nestedJson, JsonElement.class);
                return findConversation(nested, depth - 1);
            } catch (RuntimeException ignored) {
                return null;
            }
        }

        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            ConversationTarget parsed = parseConversation(object);
            if (parsed != null) {
                return parsed;
            }
            if (depth <= 0) {
                return null;
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                ConversationTarget found = findConversation(entry.getValue(), depth - 1);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Nullable
    private static ConversationTarget parseConversation(@NonNull JsonObject object) {
        // Each key list is read in order and the first non-empty value is used.
        String conversationId = firstString(object,
                "conversationID",
                "conversationId",
                "conversation_id",
                "chatId",
                "chat_id");
        String userId = firstString(object,
                "userID",
                "userId",
                "user_id",
                "senderId",
                "sender");
        String groupId = firstString(object,
                "groupID",
                "groupId",
                "group_id");
        String typeValue = firstString(object,
                "conversationType",
                "chatType",
                "chat_type",
                "type");

        // A numeric chatType or chat_type wins; otherwise the text value decides, and a group id
        // alone implies type 2. Example: {"chatType":"C2C","userID":"alice"} fails as an int,
        // normalises to 1 and gives "alice".
        int chatType = normalizeChatType(firstInt(object, "chatType", "chat_type"), typeValue);
        if (chatType == 0 && !TextUtils.isEmpty(groupId)) {
            chatType = 2;
        }

        // The conversation id is preferred; without it, the group id is used for type 2, else the
        // user id, even while the type is still unknown.
        String chatId = conversationId;
        if (TextUtils.isEmpty(chatId)) {
            chatId = chatType == 2 ? groupId : userId;
        }
        if (TextUtils.isEmpty(chatId)) {
            return null;
        }

        // The prefix test ignores case because the id was upper-cased. Example: "C2C_alice" becomes
        // "alice" with type 1 and "GROUP_x" becomes "x" with type 2, each setting the type only
        // when it is still unset. A bare "C2C_" is kept as is.
        String lower = chatId.toUpperCase(Locale.ROOT);
        if (lower.startsWith("C2C_") && chatId.length() > 4) {
            if (chatType == 0) {
                chatType = 1;
            }
            chatId = chatId.substring(4);
        } else if (lower.startsWith("GROUP_") && chatId.length() > 6) {
            if (chatType == 0) {
                chatType = 2;
            }
            chatId = chatId.substring(6);
        }

        // A target whose type can't be determined is rejected. Example: {"sender":"bob"} alone
        // gives the id "bob" but type 0, so null.
        if (chatType == 0 || TextUtils.isEmpty(chatId)) {
            return null;
        }

        // The name is optional and may be null.
        String chatName = firstString(object,
                "chatName",
                "conversationName",
                "groupName",
                "senderNickName",
                "nickname",
                "title");
        return new ConversationTarget(chatId, chatType, chatName);
    }

    @Nullable
    private static ConversationTarget parseUriConversation(@NonNull Uri uri) {
        // This path uses underscore prefixes ("c2c_", "group_"), as the push payload path does.
        String conversationId = firstNonEmpty(
                uri.getQueryParameter("conversationId"),
                uri.getQueryParameter("conversationID"),
                uri.getQueryParameter("conversation_id"));
        // Unlike the push path, an explicit chatId is preferred over conversationId.
        String chatId = firstNonEmpty(
                uri.getQueryParameter("chatId"),
                uri.getQueryParameter("chat_id"));
        String userId = firstNonEmpty(
                uri.getQueryParameter("userId"),
                uri.getQueryParameter("userID"),
                uri.getQueryParameter("user_id"));
        String groupId = firstNonEmpty(
                uri.getQueryParameter("groupId"),
                uri.getQueryParameter("groupID"),
                uri.getQueryParameter("group_id"));
        String typeValue = firstNonEmpty(
                uri.getQueryParameter("chatType"),
                uri.getQueryParameter("chat_type"),
                uri.getQueryParameter("type"));

        // "1" or "2" parse as numbers; words such as "group" or "conv_c2c" are handled by
        // normalizeChatType.
        int chatType = normalizeChatType(parseIntSafe(typeValue), typeValue);
        if (chatType == 0 && !TextUtils.isEmpty(groupId)) {
            chatType = 2;
        }

        String targetChatId = chatId;
        if (TextUtils.isEmpty(targetChatId)) {
            targetChatId = conversationId;
        }
        if (TextUtils.isEmpty(targetChatId)) {
            targetChatId = chatType == 2 ? groupId : userId;
        }
        if (TextUtils.isEmpty(targetChatId)) {
            return null;
        }

        // A prefixed conversationId fills in an unknown type, and strips the chat id only if the
        // id carries the same prefix. Example: chatId=bob&conversationId=c2c_bob gives "bob" with
        // type 1.
        if (!TextUtils.isEmpty(conversationId)) {
            String lowerConversation = conversationId.toLowerCase(Locale.ROOT);
            if (lowerConversation.startsWith("c2c_")) {
                if (chatType == 0) {
                    chatType = 1;
                }
                if (targetChatId.toLowerCase(Locale.ROOT).startsWith("c2c_")) {
                    targetChatId = targetChatId.substring(4);
                }
            } else if (lowerConversation.startsWith("group_")) {
                if (chatType == 0) {
                    chatType = 2;
                }
                if (targetChatId.toLowerCase(Locale.ROOT).startsWith("group_")) {
                    targetChatId = targetChatId.substring(6);
                }
            }
        } else if (chatType == 0) {
            String lower = targetChatId.toLowerCase(Locale.ROOT);
            if (lower.startsWith("c2c_") && targetChatId.length() > 4) {
                chatType = 1;
                targetChatId = targetChatId.substring(4);
            } else if (lower.startsWith("group_") && targetChatId.length() > 6) {
                chatType = 2;
                targetChatId = targetChatId.substring(6);
            }
        }

        if (chatType == 0) {
            return null;
        }

        String chatName = firstNonEmpty(
                uri.getQueryParameter("chatName"),
                uri.getQueryParameter("conversationName"),
                uri.getQueryParameter("groupName"),
                uri.getQueryParameter("userName"));
        return new ConversationTarget(targetChatId, chatType, chatName);
    }

    @Nullable
    private static String firstString(@NonNull JsonObject object, @NonNull String... keys) {
        for (String key : keys) {
            JsonElement element = object.get(key);
            if (element == null || element.isJsonNull() || !element.isJsonPrimitive()) {
                continue;
            }
            String value = element.getAsString();
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    /**
     * A numeric string such as "2" also converts; a value that fails to convert moves on to the
     * next key, and no match gives 0.
     */
    private static int firstInt(@NonNull JsonObject object, @NonNull String... keys) {
        for (String key : keys) {
            JsonElement element = object.get(key);
            if (element == null || element.isJsonNull() || !element.isJsonPrimitive()) {
                continue;
            }
            try {
                return element.getAsInt();
            } catch (RuntimeException ignored) {
                // Continue searching for the next matching key.
            }
        }
        return 0;
    }

    /**
     * Empty or non-numeric text gives 0, which normalizeChatType treats as no explicit type.
     */
    private static int parseIntSafe(@Nullable String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }

    /**
     * An explicit 1 or 2 wins; otherwise trimmed text is matched case-insensitively, and anything
     * else is 0. Example: (0, " conv_group ") gives 2, and (5, "C2C") gives 1.
     */
    private static int normalizeChatType(int explicitType, @Nullable String typeValue) {
        if (explicitType == 1
                || explicitType == 2) {
            return explicitType;
        }
        if (TextUtils.isEmpty(typeValue)) {
            return 0;
        }
        String normalized = typeValue.trim().toUpperCase(Locale.ROOT);
        if ("C2C".equals(normalized) || "1".equals(normalized) || "CONV_C2C".equals(normalized)) {
            return 1;
        }
        if ("GROUP".equals(normalized) || "2".equals(normalized) || "CONV_GROUP".equals(normalized)) {
            return 2;
        }
        return 0;
    }

    @Nullable
    private static ConversationTarget conversationFromBusinessInfo(
            @Nullable OfflinePushExtBusinessInfo businessInfo) {
        // Only chatAction 1 produces a target, and its id is always the sender id, whatever the
        // chat type.
        if (businessInfo == null
                || businessInfo.getChatAction() != 1) {
            return null;
        }
        int chatType = normalizeChatType(businessInfo.getChatType(), null);
        String senderId = businessInfo.getSenderId();
        if (chatType == 0 || TextUtils.isEmpty(senderId)) {
            return null;
        }
        return new ConversationTarget(senderId, chatType, businessInfo.getSenderNickName());
    }

    /**
     * Returns the first argument that is neither null nor empty, or null.
     */
    @Nullable
    private static String firstNonEmpty(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Writes asynchronously through apply(). The account object is not stored, so a reloaded
     * target never carries one and skips the account checks in resolveOwnedTarget and
     * applyLoginResult.
     */
    private static void savePending(@Nullable Context context, @NonNull ConversationTarget target) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_CHAT_ID, ConversationTarget.chatIdOf(target))
                .putInt(KEY_CHAT_TYPE, ConversationTarget.chatTypeOf(target))
                .putString(KEY_CHAT_NAME, ConversationTarget.chatNameOf(target))
                .putBoolean(KEY_OPEN_LIST, ConversationTarget.isOpenList(target))
                .putBoolean(KEY_ACCOUNT_SCOPED, ConversationTarget.isAccountScoped(target))
                .putString(KEY_OWNER_APP_USER_ID, ConversationTarget.ownerOf(target))
                .apply();
    }

    @Nullable
	    private static ConversationTarget loadPending(@NonNull Context context) {
	        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	        // Files missing the scope key are wiped and ignored.
	        if (!prefs.contains(KEY_ACCOUNT_SCOPED)) {
	            prefs.edit().clear().apply();
	            return null;
	        }
	        String chatId = prefs.getString(KEY_CHAT_ID, null);
	        int chatType = prefs.getInt(KEY_CHAT_TYPE, 0);
	        boolean accountScoped = prefs.getBoolean(KEY_ACCOUNT_SCOPED, false);
	        String ownerAppUserId = prefs.getString(KEY_OWNER_APP_USER_ID, null);
	        // The open-list flag takes precedence over any stored chat id or type.
	        if (prefs.getBoolean(KEY_OPEN_LIST, false)) {
	            return ConversationTarget.createOpen(accountScoped, ownerAppUserId);
	        }
	        // A stored chat target must have a non-empty id and type 1 or 2; anything else is
	        // dropped, but the file is not cleared.
	        if (TextUtils.isEmpty(chatId)
	                || (chatType != 1
	                && chatType != 2)) {
	            return null;
	        }
	        String chatName = prefs.getString(KEY_CHAT_NAME, null);
	        return new ConversationTarget(
	                chatId, chatType, chatName,
	                false, accountScoped, ownerAppUserId);
	    }

    /**
     * Immutable, and compared with == throughout, so each copy made by bindOwner or withAccount is
     * a distinct target for the login and jump bookkeeping.
     */
    private static final class ConversationTarget {
        private final String chatId;
        private final int chatType;
        private final String chatName;
        /** 无具体会话 id 的目标。 */
        private final boolean openList;
	        /**
	         * True once a target is bound to an owner or account. Scoped targets are checked
	         * against the current user before opening and are removed on that user's logout.
	         */
	        private final boolean accountScoped;
	        private final String ownerUserId;
	        /**
	         * Set only through withAccount (push clicks) or carried along by copyWithOwner; it is
	         * not saved to preferences.
	         */
	        private final AccountCache.AccountInfo account;

        private ConversationTarget(String chatId, int chatType, String chatName) {
            this(chatId, chatType, chatName, false, false, null);
        }

        private ConversationTarget(String chatId, int chatType, String chatName, boolean openList,
                boolean accountScoped, String ownerUserId) {
            this(chatId, chatType, chatName, openList, accountScoped, ownerUserId, null);
        }

			        private ConversationTarget(String chatId, int chatType, String chatName, boolean openList,
			                boolean accountScoped, String ownerUserId, AccountCache.AccountInfo account) {
			            this.chatId = chatId;
			            this.chatType = chatType;
			            this.chatName = chatName;
			            this.openList = openList;
			            this.accountScoped = accountScoped;
			            this.ownerUserId = ownerUserId;
			            this.account = account;
			        }

        /**
         * Open-list targets match only other open-list targets, and chat targets need equal type
         * and id. Both kinds also need the same scope and owner, and either the same account
         * instance or one that account.matches accepts.
         */
        private boolean matchesTarget(@NonNull ConversationTarget other) {
            return accountScoped == other.accountScoped
                    && TextUtils.equals(ownerUserId, other.ownerUserId)
                    && (account == other.account
                    || (account != null && account.matches(other.account)))
                    && (openList || other.openList
                    ? (openList && other.openList)
                    : chatType == other.chatType
                    && TextUtils.equals(chatId, other.chatId)
                    && accountScoped == other.accountScoped
                    && TextUtils.equals(ownerUserId, other.ownerUserId));
        }

        private static boolean isAccountScoped(@NonNull ConversationTarget target) {
            return target.accountScoped;
        }

        private static String chatIdOf(@NonNull ConversationTarget target) {
            return target.chatId;
        }

        private static String chatNameOf(@NonNull ConversationTarget target) {
            return target.chatName;
        }

        private static int chatTypeOf(@NonNull ConversationTarget target) {
            return target.chatType;
        }

        private static AccountCache.AccountInfo accountOf(@NonNull ConversationTarget target) {
            return target.account;
        }

        private static boolean isOpenList(@NonNull ConversationTarget target) {
            return target.openList;
        }

        private static String ownerOf(@NonNull ConversationTarget target) {
            return target.ownerUserId;
        }

        /**
         * Always marks the copy account-scoped, even when the owner is null, and rebinds any
         * attached account to that owner.
         */
        private static ConversationTarget bindOwner(@NonNull ConversationTarget target,
                @Nullable String ownerBusinessUserId) {
            return target.copyWithOwner(ownerBusinessUserId);
        }

        /**
         * The copy's owner becomes the account's user id, and the copy is always account-scoped.
         */
        private static ConversationTarget withAccount(@NonNull ConversationTarget target,
                @NonNull AccountCache.AccountInfo account) {
            return target.copyWithAccount(account);
        }

        private static boolean matches(@NonNull ConversationTarget target,
                @NonNull ConversationTarget other) {
            return target.matchesTarget(other);
        }

        /**
         * Unscoped and ownerless, so any user may open it and logout leaves it in place.
         */
        private static ConversationTarget createDefaultOpen() {
            return createOpen(false, null);
        }

        private static ConversationTarget createOpen(boolean accountScoped, String ownerUserId) {
            return new ConversationTarget(null, 0, null, true, accountScoped, ownerUserId);
			        }

			        private ConversationTarget copyWithAccount(@NonNull AccountCache.AccountInfo account) {
			            return new ConversationTarget(chatId, chatType, chatName, openList, true, account.userId, account);
			        }

			        private ConversationTarget copyWithOwner(@Nullable String ownerBusinessUserId) {
			            return new ConversationTarget(chatId, chatType, chatName, openList, true, ownerBusinessUserId,
			                    account == null ? null : account.withUser(ownerBusinessUserId));
			        }
			    }

    /**
     * Package-private setter that replaces the current-activity reference directly; the lifecycle
     * callbacks use it with null to forget the current activity.
     */
    static void setCurrentActivityRef(WeakReference<Activity> ref) {
        currentActivityRef = ref;
    }

}
