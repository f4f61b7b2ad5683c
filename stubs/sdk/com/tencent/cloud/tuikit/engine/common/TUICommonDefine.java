// Stand-in for the TUIKit engine's shared definitions (com.tencent.cloud.tuikit.engine.common), which no registry
// serves: the callbacks, error codes and network types the app's callers name.
package com.tencent.cloud.tuikit.engine.common;

/**
 * Shared callback interfaces, result-code enum and network-quality types; Error.fromInt looks a
 * code up by linear search and gives FAILED for any code not listed.
 */
public class TUICommonDefine {

    public interface Callback {
        void onSuccess();

        void onError(int code, String message);
    }

    public interface ValueCallback<T> {
        void onSuccess(T data);

        void onError(int code, String message);
    }

    public interface PlayCallback {
        void onPlaying(String userId);

        void onLoading(String userId);

        void onError(String userId, int code, String message);
    }

    public enum Error {
        SUCCESS(0),
        FAILED(-1),
        FREQ_LIMIT(-2),
        REPEAT_OPERATION(-3),
        ROOM_MISMATCH(-4),
        SDKAPPID_NOT_FOUND(-1000),
        INVALID_PARAMETER(-1001),
        SDK_NOT_INITIALIZED(-1002),
        PERMISSION_DENIED(-1003),
        REQUIRE_PAYMENT(-1004),
        INVALID_LICENSE(-1005),
        ROOM_ID_NOT_EXIST(-2100),
        ROOM_ID_OCCUPIED(-2103),
        USER_NOT_EXIST(-2200),
        USER_NOT_ENTERED(-2201),
        REQUEST_ID_INVALID(-2310),
        ALREADY_IN_SEAT(-2340),
        SEAT_OCCUPIED(-2344),
        OPERATION_INVALID_BEFORE_ENTER_ROOM(-2101),
        OPERATION_NOT_SUPPORTED_IN_CURRENT_ROOM_TYPE(-2105);

        private final int value;

        Error(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static Error fromInt(int value) {
            for (Error e : values()) {
                if (e.value == value) return e;
            }
            return FAILED;
        }
    }

    public enum NetworkQuality {
        UNKNOWN, EXCELLENT, GOOD, POOR, BAD, VERY_BAD, DOWN
    }

    public static class NetworkQualityInfo {
        public String userId;
        public NetworkQuality quality = NetworkQuality.UNKNOWN;
        public int upLoss;
        public int downLoss;
        public int delay;
    }

    public static class NetworkInfo extends NetworkQualityInfo {
    }

    public enum ExtensionType {
        DEVICE_MANAGER, LIVE_LIST_MANAGER, CONFERENCE_LIST_MANAGER, CONFERENCE_INVITATION_MANAGER, LIVE_LAYOUT_MANAGER,
        LIVE_GIFT_MANAGER, LIVE_CONNECTION_MANAGER, LIVE_BATTLE_MANAGER
    }
}
