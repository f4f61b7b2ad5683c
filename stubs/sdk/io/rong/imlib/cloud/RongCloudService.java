/*
 * Stand-in for the RongCloud service (IM connection and call-signal servers) that the IM SDK
 * talks to, run in process: it issues tokens for user ids (what the app's server asks RongCloud
 * for), keeps one connection per user, answers the call signals each connection sends through
 * CallSignalService and pushes signals to the connections they concern. Requests are answered and
 * pushes delivered on the service's own thread, in the order they were made.
 */
package io.rong.imlib.cloud;

import io.rong.imlib.GroupCallListener;
import io.rong.imlib.IRongCoreEnum;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RongCloudService {

    private static final Map<String, String> TOKENS = new HashMap<>();
    private static final Map<String, Connection> CONNECTIONS = new HashMap<>();
    private static final ExecutorService NETWORK = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "RongCloudService");
        thread.setDaemon(true);
        return thread;
    });
    private static final CallSignalService CALLS = new CallSignalService();

    private RongCloudService() {
    }

    /**
     * A new token for the user; earlier tokens of the user stay valid.
     */
    public static String issueToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "") + "@" + userId.hashCode();
        synchronized (TOKENS) {
            TOKENS.put(token, userId);
        }
        return token;
    }

    public static String userOfToken(String token) {
        synchronized (TOKENS) {
            return token == null ? null : TOKENS.get(token);
        }
    }

    /**
     * Connects the token's user from a device. A user has one connection: a new one replaces the
     * old, whose listener hears nothing more. Null for an unknown token.
     */
    public static Connection connect(String token, String deviceId, GroupCallListener.GroupCallSignalListener listener) {
        String userId = userOfToken(token);
        if (userId == null) {
            return null;
        }
        Connection connection = new Connection(userId, deviceId == null ? "" : deviceId, listener);
        synchronized (CONNECTIONS) {
            CONNECTIONS.put(userId, connection);
        }
        return connection;
    }

    public static boolean isConnected(String userId) {
        synchronized (CONNECTIONS) {
            return CONNECTIONS.containsKey(userId);
        }
    }

    static void push(String userId, String signalName, String payload) {
        Connection connection;
        synchronized (CONNECTIONS) {
            connection = CONNECTIONS.get(userId);
        }
        if (connection == null) {
            return;
        }
        NETWORK.execute(() -> {
            GroupCallListener.GroupCallSignalListener listener = connection.listener;
            if (listener != null && connection.isOpen()) {
                Map<String, String> signal = new LinkedHashMap<>();
                signal.put(signalName, payload);
                listener.onCallSignalReceived(signal);
            }
        });
    }

    /**
     * One user's connection to the service.
     */
    public static final class Connection {
        private final String userId;
        private final String deviceId;
        private volatile GroupCallListener.GroupCallSignalListener listener;

        private Connection(String userId, String deviceId, GroupCallListener.GroupCallSignalListener listener) {
            this.userId = userId;
            this.deviceId = deviceId;
            this.listener = listener;
        }

        public String getUserId() {
            return userId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setSignalListener(GroupCallListener.GroupCallSignalListener listener) {
            this.listener = listener;
        }

        /**
         * Whether this is still the user's connection and was made with the token.
         */
        public boolean isOpenFor(String token) {
            return isOpen() && userId.equals(userOfToken(token));
        }

        boolean isOpen() {
            synchronized (CONNECTIONS) {
                return CONNECTIONS.get(userId) == this;
            }
        }

        public void close() {
            synchronized (CONNECTIONS) {
                if (CONNECTIONS.get(userId) == this) {
                    CONNECTIONS.remove(userId);
                }
            }
        }

        /**
         * Sends a call signal routed by the id given (a call id or a user id). The callback hears
         * the server's answer, JSON with "code" and "data", or an error when the connection is
         * closed.
         */
        public void sendSignal(String routeId, String signalName, String signalInfo,
                GroupCallListener.GroupCallSignalCallBack callback) {
            NETWORK.execute(() -> {
                if (!isOpen()) {
                    if (callback != null) {
                        callback.onError(IRongCoreEnum.CoreErrorCode.RC_CONNECTION_NOT_READY);
                    }
                    return;
                }
                String answer = CALLS.handle(this, routeId, signalName, signalInfo);
                if (callback != null) {
                    callback.onSuccess(routeId, answer);
                }
            });
        }
    }
}
