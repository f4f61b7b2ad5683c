/*
 * Entry points that open the chat home screen or a single conversation. Each open path first runs
 * listener registration, language setup and the one-time SDK initializer, then builds an intent.
 * Last it checks the call-busy flag; when that flag is on it shows a toast and returns false
 * instead of starting. openTencentChat adds a login step: it validates the caller, logs in through
 * LoginSessionManager and, on the UI thread, opens the home screen only if the activity is still
 * alive.
 */
package com.gardenor.tencentchat;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.call.CallBusyManager;
import com.gardenor.basiclib.util.ResourceUtil;
import com.tencent.qcloud.tuicore.TUIRouter;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity;

import java.lang.ref.WeakReference;

public final class TencentChatLauncher {
    private TencentChatLauncher() {
    }

    /**
     * Returns false for a null context or when the busy check blocks, and true only after
     * startActivity was called. The launch context is the hosting Activity when one can be found
     * from the context, else the context itself.
     */
    public static boolean openHome(Context context) {
        if (context == null) {
            return false;
        }
        ConversationInitializer.registerListeners();
        TencentLanguageSetup.setup(context);
        TencentChatInitializer.initialize();
        Activity activity = TUIRouter.getActivityFromContext(context);
        Context launchContext = activity != null ? activity : context;
        Intent intent = createHomeIntent(launchContext);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only when no Activity was found.
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Runs after setup and intent building, so the initialization side effects happen even
        // when the launch is then blocked.
        if (blockDuringClass(launchContext)) {
            return false;
        }
        launchContext.startActivity(intent);
        return true;
    }

    /**
     * Targets the home activity by class name inside the caller's package and passes 4 under the
     * "whichFrag" extra. SINGLE_TOP with CLEAR_TOP reuses a running home instance and drops the
     * activities above it instead of stacking a new one.
     */
    public static Intent createHomeIntent(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(),
                TencentChatConstants.ActivityNames.HOME_ACTIVITY_CLASS));
        intent.putExtra("whichFrag", 4);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static boolean openChatActivity(Context context, String chatId, int chatType, String groupName) {
        // Rejects a null context, an empty chatId or a chatType other than 1 or 2. For example,
        // chatType 3 returns false before any setup runs.
        if (context == null || TextUtils.isEmpty(chatId) || chatType != 1 && chatType != 2) {
            return false;
        }
        ConversationInitializer.registerListeners();
        TencentLanguageSetup.setup(context);
        TencentChatInitializer.initialize();
        Class<?> activityClass = chatType == 1
                ? TUIC2CChatActivity.class : TUIGroupChatActivity.class;
        Activity activity = TUIRouter.getActivityFromContext(context);
        Context launchContext = activity != null ? activity : context;
        Intent intent = new Intent(launchContext, activityClass);
        intent.putExtra(TencentChatConstants.ChatExtraKeys.EXTRA_CHAT_ID, chatId);
        intent.putExtra(TencentChatConstants.ChatExtraKeys.EXTRA_CHAT_TYPE, chatType);
        intent.putExtra(TencentChatConstants.ChatExtraKeys.EXTRA_CHAT_NAME, groupName);
        // Group chats also get an empty "groupType" extra; one-to-one intents carry no such key.
        if (chatType == 2) {
            intent.putExtra("groupType", "");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (blockDuringClass(launchContext)) {
            return false;
        }
        launchContext.startActivity(intent);
        return true;
    }

    /**
     * Same as openHome, but the boolean result is dropped.
     */
    public static void launchHome(Context context) {
        openHome(context);
    }

    public static void launchChat(Context context, String chatId, int chatType, String groupName) {
        openChatActivity(context, chatId, chatType, groupName);
    }

    public static void openTencentChat(Activity activity, String account,
                                       boolean inClass, boolean allowRecognitionCheck) {
        // A finishing or destroyed activity gets nothing, not even a toast.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // This check uses isBusyFeatureEnabled, while blockDuringClass uses isBusyFeatureOn; these
        // are separate calls and either one can stop a launch.
        if (inClass || CallBusyManager.isBusyFeatureEnabled()) {
            showToast(activity, ResourceUtil.getLocalizedString("tencent_chat_unavailable_during_class"));
            return;
        }
        if (TextUtils.isEmpty(account)) {
            showToast(activity, ResourceUtil.getLocalizedString("tencent_chat_not_configured"));
            return;
        }
        TencentLanguageSetup.setup(activity);
        // The callback holds the activity only weakly, so a pending login does not keep it alive.
        // If the activity has been collected by the time login finishes, the result is dropped.
        WeakReference<Activity> weakActivity = new WeakReference<>(activity);
        LoginSessionManager.login(activity, account, new LoginSessionManager.LoginCallback() {
            @Override
            public void onSuccess() {
                Activity target = weakActivity.get();
                if (target == null) {
                    return;
                }
                // Moves onto the UI thread before any UI work. openHomeIfAlive rechecks the
                // lifecycle there because the activity may have finished during login.
                target.runOnUiThread(() -> openHomeIfAlive(target));
            }

            @Override
            public void onError(String message) {
                Activity target = weakActivity.get();
                if (target == null) {
                    return;
                }
                target.runOnUiThread(() -> showErrorToast(target, message));
            }
        });
    }

    static void openHomeFromActivity(Activity activity) {
        openHomeIfAlive(activity);
    }

    static void showLoginError(Activity activity, String message) {
        showErrorToast(activity, message);
    }

    /**
     * Passes a null callback, so the caller learns nothing about success or failure.
     */
    public static void loginTencent(Context context, String account) {
        LoginSessionManager.login(context, account, null);
    }

    public static void resetSession() {
        LoginSessionManager.logout();
    }

    private static boolean blockDuringClass(Context context) {
        if (!CallBusyManager.isBusyFeatureOn()) {
            return false;
        }
        Toast.makeText(context,
                ResourceUtil.getLocalizedString("tencent_chat_unavailable_during_class"),
                Toast.LENGTH_SHORT).show();
        return true;
    }

    private static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null or empty message falls back to the localized login-failed text.
     */
    private static void showErrorToast(Activity activity, @Nullable String message) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Toast.makeText(activity,
                TextUtils.isEmpty(message)
                        ? ResourceUtil.getLocalizedString("tencent_chat_login_failed")
                        : message,
                Toast.LENGTH_SHORT).show();
    }

    private static void openHomeIfAlive(Activity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        launchHome(activity);
    }
}
