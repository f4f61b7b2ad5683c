/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib): the result codes of connecting and of core requests.
 */
package io.rong.imlib;

public class IRongCoreEnum {

    /**
     * Only a few of the SDK's connection error codes are defined here; the SDK's enum has many
     * more.
     */
    public enum ConnectionErrorCode {
        UNKNOWN(-1),
        RC_CONN_ID_REJECT(31002),
        RC_CONN_TOKEN_INCORRECT(31004),
        RC_CONN_NOT_AUTHRORIZED(31005),
        RC_CONN_APP_BLOCKED_OR_DELETED(31008),
        RC_CONN_USER_BLOCKED(31009),
        RC_CONN_TOKEN_EXPIRE(31020),
        RC_CLIENT_NOT_INIT(33001),
        RC_CONNECTION_EXIST(34001),
        RC_CONNECT_TIMEOUT(34006);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CoreErrorCode {
        UNKNOWN(-1),
        RC_NET_CHANNEL_INVALID(30001),
        RC_NET_UNAVAILABLE(30002),
        RC_MSG_RESP_TIMEOUT(30003),
        RC_CONNECTION_NOT_READY(31001),
        RC_SOCKET_DISCONNECTED(32011),
        RC_MSG_SEND_FAIL(30004),
        RC_NETWORK_IS_DOWN_OR_UNREACHABLE(32010),
        PARAMETER_ERROR(33003);

        private final int value;

        CoreErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }
}
