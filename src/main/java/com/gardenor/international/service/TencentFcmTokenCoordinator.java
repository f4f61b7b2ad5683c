/*
 * Gets the Firebase messaging token and hands it to acceptToken, which stores it in
 * GlobalParams.recordPath and TencentChatManager. requestToken allows one fetch at a time through
 * REQUEST_IN_FLIGHT and retries retryable failures on the main handler with growing delays. On
 * first use it also registers a network callback that calls requestToken again when connectivity
 * returns, throttled by LAST_NETWORK_RETRY_AT. Tokens pushed by FCM itself arrive through
 * acceptNewToken and skip the fetch.
 */
package com.gardenor.international.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.tencentchat.TencentChatManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class TencentFcmTokenCoordinator {
    private static final int MAX_ATTEMPTS = 4;
    /**
     * Delay before attempt index i: index 0 is the immediate first call, then the retries wait 2
     * s, 5 s and 15 s.
     */
    private static final long[] RETRY_DELAYS_MS = new long[]{0L, 2000L, 5000L, 15000L};
    private static final long NETWORK_RETRY_INTERVAL_MS = 15000L;
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Stays true from the start of a fetch until it succeeds or gives up, including while a retry
     * waits on the handler, so overlapping requestToken calls return without fetching.
     */
    private static final AtomicBoolean REQUEST_IN_FLIGHT = new AtomicBoolean(false);
    private static final AtomicBoolean NETWORK_CALLBACK_REGISTERED = new AtomicBoolean(false);
    /**
     * elapsedRealtime of the last network-triggered request; 0 means none yet.
     */
    private static final AtomicLong LAST_NETWORK_RETRY_AT = new AtomicLong(0L);

    private TencentFcmTokenCoordinator() {
    }

    public static void requestToken(Context context) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        // Registration happens before the in-flight check, so a caller that loses the race still
        // gets the network callback set up.
        registerNetworkCallback(appContext);
        if (!REQUEST_IN_FLIGHT.compareAndSet(false, true)) {
            return;
        }
        requestToken(appContext, 0);
    }

    private static void requestToken(Context context, int attemptIndex) {
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful() && !TextUtils.isEmpty(task.getResult())) {
                        acceptToken(context, task.getResult());
                        REQUEST_IN_FLIGHT.set(false);
                        return;
                    }

                    Exception exception = task.getException();
                    // Gives up after the fourth call, because attempt index 3 gives 3 + 1 >= 4; a
                    // non-retryable or null error stops at once. Both paths clear the flag so a
                    // later call can start fresh.
                    if (attemptIndex + 1 >= MAX_ATTEMPTS || !isRetryable(exception)) {
                        REQUEST_IN_FLIGHT.set(false);
                        return;
                    }

                    // For example, when attempt 0 fails with SERVICE_NOT_AVAILABLE, attempt 1 runs
                    // 2000 ms later, and the in-flight flag stays set meanwhile.
                    MAIN_HANDLER.postDelayed(() -> requestToken(context, attemptIndex + 1),
                            RETRY_DELAYS_MS[attemptIndex + 1]);
                });
    }

    public static void acceptNewToken(Context context, String token) {
        acceptToken(context, token);
    }

    private static void acceptToken(Context context, String token) {
        if (context == null || TextUtils.isEmpty(token)) {
            return;
        }

        // Empty or null tokens never reach these assignments, so a token stored earlier is kept.
        GlobalParams.recordPath = token;
        TencentChatManager.setFcmToken(context.getApplicationContext(), token);
    }

    private static boolean isRetryable(Exception exception) {
        // Matches on the exception's message text; a null exception or a null message means no
        // retry.
        return exception != null
                && exception.getMessage() != null
                && (exception.getMessage().contains("SERVICE_NOT_AVAILABLE")
                || exception.getMessage().contains("INTERNAL_SERVER_ERROR")
                || exception.getMessage().contains("TOO_MANY_REQUESTS"));
    }

    private static void registerNetworkCallback(Context context) {
        // The compare-and-set lets only the first caller register; the flag is reset to false on
        // failure so a later requestToken can try again.
        if (context == null || !NETWORK_CALLBACK_REGISTERED.compareAndSet(false, true)) {
            return;
        }

        // Registration runs on the main looper, and callbacks are delivered on MAIN_HANDLER too.
        MAIN_HANDLER.post(() -> {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                NETWORK_CALLBACK_REGISTERED.set(false);
                return;
            }

            NetworkRequest request = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build();
            try {
                connectivityManager.registerNetworkCallback(request, new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        requestTokenOnNetworkRecovery(context);
                    }

                    @Override
                    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                        // Only validated networks trigger a request here, while onAvailable above
                        // fires whether or not the network is validated.
                        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                            requestTokenOnNetworkRecovery(context);
                        }
                    }
                }, MAIN_HANDLER);
            } catch (Exception e) {
                NETWORK_CALLBACK_REGISTERED.set(false);
            }
        });
    }

    static void requestTokenOnNetworkRecovery(Context context) {
        requestTokenAfterNetworkRecovery(context);
    }

    private static void requestTokenAfterNetworkRecovery(Context context) {
        long now = SystemClock.elapsedRealtime();
        long lastRetryAt = LAST_NETWORK_RETRY_AT.get();
        // Allows at most one request per 15 s: with a last retry at 100000 ms, a call at 110000 ms
        // is skipped and one at 116000 ms goes ahead.
        if (now - lastRetryAt < NETWORK_RETRY_INTERVAL_MS) {
            return;
        }
        // If another thread changed the timestamp between the read and this point, this caller
        // loses and returns, so only one request goes out per window.
        if (!LAST_NETWORK_RETRY_AT.compareAndSet(lastRetryAt, now)) {
            return;
        }

        // Uses the public path, so nothing happens while a fetch is already in flight.
        requestToken(context);
    }
}
