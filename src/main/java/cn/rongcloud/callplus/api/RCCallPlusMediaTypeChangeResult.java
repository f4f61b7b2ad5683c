/*
 * Translates integer outcome codes of a media-type switch request into enum constants, with NONE
 * (-1) as the neutral default.
 */
package cn.rongcloud.callplus.api;

/**
 * 媒体类型切换结果
 *
 *
 */
public enum RCCallPlusMediaTypeChangeResult {
    /**
     * 默认值
     */
    NONE(-1),
    /**
     * 本端取消切换媒体类型请求
     */
    CANCEL_CHANGE_MEDIA_TYPE(0),
    /**
     * 远端拒绝切换媒体类型请求
     */
    REFUSE_CHANGE_MEDIA_TYPE(1),
    /**
     * 远端允许切换媒体类型请求
     */
    SERVER_ALLOW_MEDIA_TYPE(2),
    /**
     * 切换媒体类型超时
     */
    REQUEST_CHANGE_MEDIA_TYPE_TIMEOUT(3);

    private final int value;

    RCCallPlusMediaTypeChangeResult(int type) {
        value = type;
    }

    /**
     * This overload takes an int. It sits beside the enum's built-in valueOf(String), which still
     * throws for unknown names.
     */
    public static RCCallPlusMediaTypeChangeResult valueOf(int type) {
        for (RCCallPlusMediaTypeChangeResult typeIns : RCCallPlusMediaTypeChangeResult.values()) {
            if (typeIns.value == type) {
                return typeIns;
            }
        }
        // Unmatched codes, such as 7, yield NONE rather than null.
        return NONE;
    }

    public int getValue() {
        return value;
    }
}
