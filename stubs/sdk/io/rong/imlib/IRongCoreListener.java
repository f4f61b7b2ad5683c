/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib): the connection status and incoming message listeners.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCoreListener {

    interface ConnectionStatusListener {

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1),
            CONNECTED(0),
            CONNECTING(1),
            UNCONNECTED(2),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3),
            TOKEN_INCORRECT(4),
            CONN_USER_BLOCKED(6),
            SIGN_OUT(12),
            SUSPEND(13),
            TIMEOUT(14),
            CONNECTION_STATUS_PROXY_UNAVAILABLE(15),
            USER_ABANDON(16);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }
}
