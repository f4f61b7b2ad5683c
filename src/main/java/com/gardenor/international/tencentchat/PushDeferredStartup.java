/*
 * Holds the intent opened by a push notification until the app can launch it for the right user.
 * Lifecycle callbacks track the resumed and splash activities and react when a push-open activity
 * is created. During a busy call the pending intent is dropped. Without the new UI a sanitized
 * intent is captured, persisted together with its owning user, and the splash screen is started.
 * Login, logout and push-ready callbacks adjust the owner and the confirmed user on the main
 * thread. tryLaunchPendingIntent runs after each resume and each push-ready event; it starts the
 * saved intent from a resumed ordinary activity once every condition holds, then clears it.
 */
package com.gardenor.international.tencentchat;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.call.CallBusyManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.tencentchat.LoginSessionManager;
import com.tencent.qcloud.tuicore.TUILogin;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;

public final class PushDeferredStartup {
    /**
     * Stores the intent as a URI string plus its owner's user id, so a capture survives process
     * restarts. clearPendingState wipes the whole file.
     */
    private static final String PREFS_NAME = "tencent_push_deferred_startup";
    private static final String INTENT_KEY = "intent";
    private static final String OWNER_USER_ID_KEY = "owner_app_user_id";
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static Application application;
    private static boolean initialized;
    /**
     * Stops launchSplashIfNeeded from starting the splash twice. It is reset whenever a splash
     * activity is created.
     */
    private static boolean splashLaunched;
    private static Intent pendingIntent;
    private static String ownerUserId;
    /**
     * Set only by onPushUserReady. tryLaunchPendingIntent requires it to equal
     * GlobalParams.lastMessage.
     */
    private static String pendingLoginUserId;
    /**
     * Weak references, so tracking never keeps a finished activity alive.
     */
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private static WeakReference<Activity> splashActivity = new WeakReference<>(null);

    private PushDeferredStartup() {
    }

    /**
     * Runs once; a null application is ignored. The saved intent is restored before the callbacks
     * are registered.
     */
    public static synchronized void initialize(Application app) {
        if (initialized || app == null) {
            return;
        }
        application = app;
        restorePendingIntent();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                if (isSplashActivity(activity)) {
                    splashActivity = new WeakReference<>(activity);
                    splashLaunched = false;
                }
                // Only the push-open activity classes recognised by PushIntentHelper are handled
                // below.
                if (!PushIntentHelper.isPushOpenActivity(activity.getClass().getName())) {
                    return;
                }
                // During a busy call the push is discarded rather than deferred.
                if (CallBusyManager.isBusyFeatureOn()) {
                    clearPending();
                    PushIntentHelper.finishPushOpenActivity(activity);
                } else if (!GlobalParams.useNewUi) {
                    // Without the new UI the push payload is deferred to a later launch.
                    captureIntent(activity);
                } else {
                    TencentPushInitializer.initialize(activity);
                    PushIntentHelper.finishPushOpenActivity(activity);
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Every resume is a chance to launch a deferred intent.
                currentActivity = new WeakReference<>(activity);
                tryLaunchAfterResume();
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                // The reference is cleared only when the paused activity is the tracked one, so an
                // activity that resumed first is not forgotten.
                if (currentActivity.get() == activity) {
                    currentActivity = new WeakReference<>(null);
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
                if (splashActivity.get() == activity) {
                    splashActivity = new WeakReference<>(null);
                }
                if (currentActivity.get() == activity) {
                    currentActivity = new WeakReference<>(null);
                }
            }
        });
        initialized = true;
    }

    /**
     * While syncing, a matching login claims ownership of the pending intent and a non-matching
     * login is ignored. When not syncing, the confirmed user is dropped and any owned pending
     * intent is cleared.
     */
    public static void onLoginUser(@Nullable String userId) {
        runOnMainThread(() -> {
            if (GlobalParams.isSyncing && !TextUtils.isEmpty(GlobalParams.lastMessage)) {
                if (TextUtils.equals(userId, GlobalParams.lastMessage)) {
                    ensureOwnerUser();
                }
                return;
            }
            pendingLoginUserId = null;
            if (!TextUtils.isEmpty(ownerUserId)) {
                clearPendingState();
            }
        });
    }

    /**
     * An empty user id counts as every user, clearing both the confirmed user and any owned
     * pending intent.
     */
    public static void onLogoutUser(@Nullable String userId) {
        runOnMainThread(() -> {
            if (TextUtils.isEmpty(userId) || TextUtils.equals(pendingLoginUserId, userId)) {
                pendingLoginUserId = null;
            }
            if (!TextUtils.isEmpty(ownerUserId) && (TextUtils.isEmpty(userId) || TextUtils.equals(ownerUserId, userId))) {
                clearPendingState();
            }
        });
    }

    /**
     * Always posted, even from the main thread. The confirmed user is recorded only when it
     * matches the syncing user with an active session.
     */
    public static void onPushUserReady(String userId) {
        mainHandler.post(() -> {
            if (GlobalParams.isSyncing && TextUtils.equals(userId, GlobalParams.lastMessage)
                    && LoginSessionManager.isSessionActive(userId)) {
                pendingLoginUserId = userId;
                tryLaunchPendingIntent();
            }
        });
    }

    static void setCurrentActivity(WeakReference<Activity> activity) {
        PushDeferredStartup.currentActivity = activity;
    }

    static WeakReference<Activity> getCurrentActivity() {
        return currentActivity;
    }

    static void setSplashActivity(WeakReference<Activity> activity) {
        PushDeferredStartup.splashActivity = activity;
    }

    static WeakReference<Activity> getSplashActivity() {
        return splashActivity;
    }

    static void setSplashLaunched(boolean launched) {
        splashLaunched = launched;
    }

    static boolean isSplash(Activity activity) {
        return isSplashActivity(activity);
    }

    private static void captureIntent(Activity activity) {
        Intent intent = null;
        try {
            intent = PushIntentHelper.extractPushIntent(activity);
        } catch (BadParcelableException ignored) {
            // Unreadable extras are treated as carrying no push payload.
        }
        // Replaces the activity's intent with an empty one, so later reads of it find no push
        // extras.
        activity.setIntent(new Intent());

        if (intent != null) {
            pendingIntent = intent;
            // When not syncing, the owner is left null and is claimed later by ensureOwnerUser.
            ownerUserId = GlobalParams.isSyncing ? GlobalParams.lastMessage : null;
            getPrefs().edit()
                    .putString(INTENT_KEY, intent.toUri(0))
                    .putString(OWNER_USER_ID_KEY, ownerUserId)
                    .apply();
        }

        // Posted even when no intent was captured, so the splash is still started for the old UI.
        mainHandler.post(PushDeferredStartup::launchSplashIfNeeded);
    }

    static void clearPending() {
        clearPendingState();
    }

    static void tryLaunchAfterResume() {
        tryLaunchPendingIntent();
    }

    private static void restorePendingIntent() {
        String saved = getPrefs().getString(INTENT_KEY, null);
        if (TextUtils.isEmpty(saved)) {
            return;
        }
        try {
            Intent intent = Intent.parseUri(saved, 0);
            // A restored intent must target a push-open class in this app's own package; anything
            // else, or an unparsable URI, is discarded.
            if (intent.getComponent() == null
                    || !TextUtils.equals(application.getPackageName(), intent.getComponent().getPackageName())
                    || !PushIntentHelper.isPushOpenActivity(intent.getComponent().getClassName())) {
                clearPendingState();
                return;
            }
            // Flags from the stored URI are cleared; tryLaunchPendingIntent adds its own.
            intent.setFlags(0);
            pendingIntent = intent;
            ownerUserId = getPrefs().getString(OWNER_USER_ID_KEY, null);
        } catch (URISyntaxException ignored) {
            clearPendingState();
        }
    }

    /**
     * Runs inline on the main thread, otherwise posts, so the static state is changed from the
     * main thread.
     */
    private static void runOnMainThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    /**
     * An empty owner is claimed by the current user and saved. A different owner clears
     * everything; for example, owner "A" with current user "B" returns false and drops the intent.
     */
    private static boolean ensureOwnerUser() {
        if (pendingIntent == null) {
            return false;
        }
        if (TextUtils.isEmpty(ownerUserId)) {
            ownerUserId = GlobalParams.lastMessage;
            getPrefs().edit().putString(OWNER_USER_ID_KEY, ownerUserId).apply();
            return true;
        }
        if (!TextUtils.equals(ownerUserId, GlobalParams.lastMessage)) {
            clearPendingState();
            return false;
        }
        return true;
    }

    private static void tryLaunchPendingIntent() {
        // A busy call discards a pending intent instead of keeping it for later.
        if (CallBusyManager.isBusyFeatureOn()) {
            if (pendingIntent != null) {
                clearPendingState();
            }
            return;
        }
        if (pendingIntent == null || !GlobalParams.useNewUi || !GlobalParams.isSyncing
                || TextUtils.isEmpty(GlobalParams.lastMessage) || !ensureOwnerUser()
                || !TencentPushInitializer.isInitialized()) {
            return;
        }
        Activity activity = currentActivity.get();
        // Launches only from a live, resumed activity that is neither the splash nor a push-open
        // activity, and only after the push-ready user, the session and the login all agree.
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || isSplashActivity(activity)
                || PushIntentHelper.isPushOpenActivity(activity.getClass().getName())
                || !TextUtils.equals(pendingLoginUserId, GlobalParams.lastMessage)
                || !LoginSessionManager.isSessionActive(GlobalParams.lastMessage)
                || !TUILogin.isUserLogined() || CallBusyManager.isBusyFeatureOn()) {
            return;
        }

        // Launches a copy, so the stored intent is not given the extra flag, and clears the state
        // right after to keep each launch one-shot.
        Intent launchIntent = new Intent(pendingIntent);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(launchIntent);
        clearPendingState();
    }

    private static void clearPendingState() {
        pendingIntent = null;
        ownerUserId = null;
        getPrefs().edit().clear().apply();
    }

    private static void launchSplashIfNeeded() {
        Activity activeSplash = splashActivity.get();
        // Only the old UI needs the splash. It is skipped when a splash was already launched or a
        // live one exists.
        if (GlobalParams.useNewUi || splashLaunched
                || (activeSplash != null && !activeSplash.isFinishing() && !activeSplash.isDestroyed())) {
            return;
        }
        Intent splashIntent = new Intent()
                .setClassName(application.getPackageName(),
                        "com.gardenor.international.core.app.SplashActivity");
        // Started from the application context, which Android requires to carry
        // FLAG_ACTIVITY_NEW_TASK.
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(splashIntent);
        splashLaunched = true;
    }

    private static boolean isSplashActivity(Activity activity) {
        return "com.gardenor.international.core.app.SplashActivity".equals(activity.getClass().getName());
    }

    private static SharedPreferences getPrefs() {
        return application.getSharedPreferences(PREFS_NAME, Application.MODE_PRIVATE);
    }
}
