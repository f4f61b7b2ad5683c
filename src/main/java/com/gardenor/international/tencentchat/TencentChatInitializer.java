/*
 * Wires up the Tencent chat stack at app start and keeps its login in step with the app user.
 * bootstrap runs in the main process with the new UI on. It registers the readiness gate and
 * action opener, starts push, links and notifications, installs the credential provider and
 * language, then requests an FCM token. A status listener, added once, starts a chat login when
 * the synced user is reported logged in; otherwise it invalidates the call session and stops call
 * observing. refreshLogin starts a session for the stored user or logs out.
 */
package com.gardenor.international.tencentchat;

import android.content.Context;
import android.text.TextUtils;

import com.gardenor.basiclib.bean.UserSampleRep;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.global.UserInfoHolder;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.UriInterceptors;
import com.gardenor.international.service.TencentFcmTokenCoordinator;
import com.gardenor.international.square.SquareLinkRouter;
import com.gardenor.tencentchat.LoginSessionManager;
import com.gardenor.tencentchat.TencentLanguageSetup;
import com.gardenor.tencentchat.TencentStringProvider;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;
import com.tencent.qcloud.tuikit.tuicallkit.common.data.Constants;
import com.tencent.qcloud.tuikit.tuicallkit.manager.bridge.Initializer;

import app.locale.LocaleContextWrapper;

public final class TencentChatInitializer {
    /**
     * Guards only the one-time listener registration.
     */
    private static boolean initialized;
    /**
     * Held in a static field so that the same listener instance is the one added.
     */
    private static final LoginSessionManager.StatusListener loginListener =
            (userId, loggedIn) -> onLoginStateChanged(userId, loggedIn);

    private TencentChatInitializer() {
    }

    static void setupCallKit(Context appContext) {
        configureCallKit(appContext);
    }

    private static void configureCallKit(Context context) {
        TUICallKit callKit = TUICallKit.createInstance(context);
        callKit.enableAITranscriber(false);
        callKit.disableControlButton(Constants.ControlButton.Camera);
        callKit.disableControlButton(Constants.ControlButton.SwitchCamera);
        callKit.disableControlButton(Constants.ControlButton.InviteUser);
    }

    /**
     * The listener is added before refreshLogin, so a status change that refreshLogin causes can
     * reach it.
     */
    public static void initializeChat(Context context) {
        LoginSessionManager.setLoginProvider(new CredentialFetcher());
        LoginSessionManager.setContextFactory(LocaleContextWrapper::updateContextLocale);
        TencentStringProvider.install();
        registerLoginListener();
        refreshLogin(context);
    }

    public static void bootstrap(Context context) {
        // The same null context, new UI and main process guard appears in startPushService and
        // initChat.
        if (context == null || !GlobalParams.useNewUi || !AppDeviceInfo.isMainProcess(context)) {
            return;
        }
        ChatReadinessGate.register();
        ActionOpener.register();
        TencentPushInitializer.initialize(context);
        SquareLinkRouter.registerLifecycleCallbacks(context);
        ChatNotificationManager.init(context);
        // Open-URI requests are routed to the notification manager from here on.
        UriInterceptors.setUriHandler(ChatNotificationManager::handleOpenUri);
        initializeChat(context);
        initChat(context);
        TencentFcmTokenCoordinator.requestToken(context);
    }

    private static void onLoginStateChanged(String userId, boolean loggedIn) {
        // Every status change cancels readiness requests for the current synced user, or for null
        // when sync is off.
        String currentUserId = GlobalParams.isSyncing ? GlobalParams.lastMessage : null;
        ChatReadinessGate.cancelForUser(currentUserId);
        // Only a logged-in report for the user stored in lastMessage starts a chat login. Any
        // other report, including one for a different user, tears the call session down.
        if (loggedIn && TextUtils.equals(userId, GlobalParams.lastMessage)) {
            Context appContext = AppDeviceInfo.getAppContext();
            LoginSessionManager.login(appContext, userId, new ChatLoginCallback(userId, appContext));
            return;
        }
        Initializer.invalidateCallSession();
        TencentCallCoordinator.stopObserving();
    }

    public static void clearSession(Context context) {
        ChatReadinessGate.cancelAllRequests();
    }

    public static void startPushService(Context context) {
        if (context == null || !GlobalParams.useNewUi || !AppDeviceInfo.isMainProcess(context)) {
            return;
        }
        TencentNotifier.createChannels(context.getApplicationContext());
    }

    /**
     * Synchronized with the flag, so repeated initializeChat calls add the listener once.
     */
    private static synchronized void registerLoginListener() {
        if (initialized) {
            return;
        }
        LoginSessionManager.addStatusListener(loginListener);
        initialized = true;
    }

    public static void refreshLogin(Context context) {
        String currentUserId = GlobalParams.isSyncing ? GlobalParams.lastMessage : null;
        PushDeferredStartup.onLoginUser(currentUserId);
        // A synced, non-empty stored user starts a session; any other state logs out.
        if (GlobalParams.isSyncing && !TextUtils.isEmpty(GlobalParams.lastMessage)) {
            loginWithStoredUser(context);
            return;
        }
        LoginSessionManager.logout();
    }

    public static void initChat(Context context) {
        if (context == null || !GlobalParams.useNewUi || !AppDeviceInfo.isMainProcess(context)) {
            return;
        }
        TencentLanguageSetup.setup(context);
    }

    /**
     * Without a country code no session starts. onUserSampleUpdate reaches this same path, so a
     * later profile update that brings a country code can start it.
     */
    private static void loginWithStoredUser(Context context) {
        String currentUserId = GlobalParams.lastMessage;
        PushDeferredStartup.onLoginUser(currentUserId);
        String countryCode = UserInfoHolder.getInstance().getCountryCode();
        if (TextUtils.isEmpty(countryCode)) {
            return;
        }
        LoginSessionManager.startSession(
                context,
                GlobalParams.lastMessage,
                countryCode
        );
    }

    public static void onUserSampleUpdate(Context context, UserSampleRep userInfo) {
        loginWithStoredUser(context);
    }
}
