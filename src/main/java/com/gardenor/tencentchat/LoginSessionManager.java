/*
 * Holds one process-wide chat session in static state guarded by the class lock. startSession asks
 * the TencentSessionConnector for an AuthResult. The answer is kept only if no newer startSession
 * or logout has come since, and it replaces the previous user's session, signing the IM SDK out of
 * that user and reporting them inactive. login then signs TUILogin in with the stored credentials,
 * and status changes reach listeners on the main thread.
 */
package com.gardenor.tencentchat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chat session of the app user: startSession asks the login provider for IM credentials;
 * when chat is allowed the session is active and the status listeners hear (user, true); login
 * then signs the IM SDK in with those credentials. logout ends both and reports (user, false).
 */
public final class LoginSessionManager {

    public interface StatusListener {
        void onStatusChanged(String identifier, boolean active);
    }

    public interface LoginCallback {
        void onSuccess();

        void onError(String message);
    }

    public interface ContextFactory {
        Context create(Context base);
    }

    /**
     * startSession sets its account id and logout clears it; getAccount and containsAccount go
     * through it.
     */
    private static final AccountCache accounts = new AccountCache();
    /**
     * Copy-on-write, so notifyStatus can iterate while listeners are added or removed on other
     * threads.
     */
    private static final List<StatusListener> listeners = new CopyOnWriteArrayList<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static TencentSessionConnector loginProvider;
    private static ContextFactory contextFactory;
    /** The app user whose credentials are held, and the credentials; null when none. */
    private static String sessionUser;
    /**
     * Set and cleared together with sessionUser; non-null only while a session is active.
     */
    private static AuthResult credentials;
    /** Bumped by every startSession and logout, so an older answer is dropped. */
    private static long request;

    private LoginSessionManager() {
    }

    public static void setLoginProvider(TencentSessionConnector provider) {
        loginProvider = provider;
    }

    public static void setContextFactory(ContextFactory factory) {
        contextFactory = factory;
    }

    public static Context wrapContext(Context base) {
        ContextFactory factory = contextFactory;
        return factory != null && base != null ? factory.create(base) : base;
    }

    public static void addStatusListener(StatusListener listener) {
        // The contains check keeps a listener from being added twice and so from hearing each
        // change twice.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeStatusListener(StatusListener listener) {
        listeners.remove(listener);
    }

    public static void startSession(Context context, String userId, String countryCode) {
        TencentSessionConnector provider = loginProvider;
        if (context == null || TextUtils.isEmpty(userId) || provider == null) {
            return;
        }
        final long current;
        synchronized (LoginSessionManager.class) {
            // The same user already holds credentials, so a repeat call does not connect again.
            if (TextUtils.equals(userId, sessionUser) && credentials != null) {
                return;
            }
            accounts.setAccountId(userId);
            // The callbacks keep this number to tell whether they are still the newest request.
            // Example: startSession(A) takes 1 and startSession(B) takes 2; if A answers last, 1
            // != 2 and A's answer is dropped.
            current = ++request;
        }
        provider.connect(context.getApplicationContext(), userId, countryCode, new TencentSessionConnector.ConnectCallback() {
            @Override
            public void onSuccess(AuthResult authResult) {
                boolean active;
                String previous;
                AuthResult previousAuth;
                synchronized (LoginSessionManager.class) {
                    if (current != request) {
                        return;
                    }
                    previous = sessionUser;
                    previousAuth = credentials;
                    // A null answer, or one with allowed false, leaves the session inactive and
                    // clears what was stored.
                    active = authResult != null && authResult.allowed;
                    sessionUser = active ? userId : null;
                    credentials = active ? authResult : null;
                }
                // Runs after the lock is released, so TUILogin and the listeners are called
                // without holding it.
                endPrevious(previous, previousAuth, userId);
                notifyStatus(userId, active);
            }

            @Override
            public void onError(String message) {
                String previous;
                AuthResult previousAuth;
                synchronized (LoginSessionManager.class) {
                    if (current != request) {
                        return;
                    }
                    previous = sessionUser;
                    previousAuth = credentials;
                    sessionUser = null;
                    credentials = null;
                }
                // An error clears any stored session, even another user's; that user is signed out
                // and reported inactive.
                endPrevious(previous, previousAuth, userId);
                notifyStatus(userId, false);
            }
        });
    }

    /** Signs the IM SDK in for an app user whose session is active. */
    public static void login(Context context, String userId, LoginCallback callback) {
        AuthResult auth;
        synchronized (LoginSessionManager.class) {
            // Credentials are used only for the user whose session is stored; any other id gets
            // null and an error.
            auth = TextUtils.equals(userId, sessionUser) ? credentials : null;
        }
        if (auth == null) {
            if (callback != null) callback.onError("no chat session for " + userId);
            return;
        }
        // Already signed in as the same IM user: success is reported without logging in again.
        if (TUILogin.isUserLogined() && TextUtils.equals(TUILogin.getLoginUser(), auth.userId)) {
            if (callback != null) callback.onSuccess();
            return;
        }
        TUILogin.login(context, auth.sdkAppId, auth.userId, auth.userSig, new TUICallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (callback != null) callback.onError(errorMessage);
            }
        });
    }

    public static void logout() {
        String previous;
        synchronized (LoginSessionManager.class) {
            // Bumping the counter makes any pending startSession answer be dropped.
            request++;
            previous = sessionUser;
            sessionUser = null;
            credentials = null;
            accounts.clearAccount();
        }
        if (TUILogin.isUserLogined()) {
            TUILogin.logout(null);
        }
        if (previous != null) {
            notifyStatus(previous, false);
        }
    }

    /**
     * A static synchronized method locks the class, the same lock as the blocks above, so the call
     * inside isLoggedUser simply re-enters it.
     */
    public static synchronized boolean isSessionActive(String userId) {
        return !TextUtils.isEmpty(userId) && TextUtils.equals(userId, sessionUser) && credentials != null;
    }

    /** Whether the IM SDK is signed in as the IM user of this app user's session. */
    public static boolean isLoggedUser(String userId) {
        AuthResult auth;
        synchronized (LoginSessionManager.class) {
            auth = isSessionActive(userId) ? credentials : null;
        }
        return auth != null && TUILogin.isUserLogined() && TextUtils.equals(TUILogin.getLoginUser(), auth.userId);
    }

    public static AccountCache.AccountInfo getAccount(String userId) {
        return accounts.issueTicket(userId);
    }

    public static boolean containsAccount(AccountCache.AccountInfo account) {
        return accounts.isValid(account);
    }

    public static boolean isAccountReady(AccountCache.AccountInfo account) {
        // Ready means the ticket is valid in AccountCache and its user holds an active session
        // right now.
        return containsAccount(account) && account.userId != null && isSessionActive(account.userId);
    }

    private static void endPrevious(String previous, AuthResult previousAuth, String userId) {
        if (previous == null || TextUtils.equals(previous, userId)) {
            return;
        }
        // Signs out only when the IM SDK is logged in as the previous user's IM id, so any other
        // login is left alone.
        if (previousAuth != null && TUILogin.isUserLogined()
                && TextUtils.equals(TUILogin.getLoginUser(), previousAuth.userId)) {
            TUILogin.logout(null);
        }
        notifyStatus(previous, false);
    }

    private static void notifyStatus(String userId, boolean active) {
        Runnable post = () -> {
            for (StatusListener listener : listeners) {
                listener.onStatusChanged(userId, active);
            }
        };
        // Already on the main thread, the listeners run at once; otherwise they are posted there,
        // so they never run on another thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            post.run();
        } else {
            mainHandler.post(post);
        }
    }
}
