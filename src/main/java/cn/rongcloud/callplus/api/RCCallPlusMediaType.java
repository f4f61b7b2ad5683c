/*
 * Pairs each media type with an integer code and a text label, and converts codes back to types.
 */
package cn.rongcloud.callplus.api;

public enum RCCallPlusMediaType {
    /**
     * 音频类型
     */
    AUDIO(0, "audio"),
    /**
     * 视频类型
     */
    VIDEO(1, "video");

    RCCallPlusMediaType(int type, String description) {
        value = type;
        this.description = description;
    }

    private int value;
    private String description;

    /**
     * 获取枚举值，默认为 AUDIO
     *
     * @param type 枚举值类型
     * @return 枚举实体
     */
    public static RCCallPlusMediaType getMediaType(int type) {
        for (RCCallPlusMediaType typeIns : RCCallPlusMediaType.values()) {
            if (type == typeIns.getValue()) {
                return typeIns;
            }
        }
        // Codes other than 0 and 1, such as -1 or 2, fall back to AUDIO instead of null.
        return AUDIO;
    }

    public int getValue() {
        return value;
    }
}
