/*
 * Audio usage categories for screen-share capture rules, each with an integer code, plus a lookup
 * from code to category.
 */
package cn.rongcloud.callplus.api;

/**
 * 屏幕共享规则类型
 *
 *
 */
public enum RCCallPlusScreenShareAudioUsage {
    /**
     * 多媒体音频(包含语音、视频、音乐等媒体类音频)
     */
    MEDIA(1),
    /**
     * 游戏音频
     */
    GAME(14),
    /**
     * 未知
     */
    UNKNOWN(0);

    RCCallPlusScreenShareAudioUsage(int type) {
        value = type;
    }

    int value;

    /**
     * 根据 int 值获取类型，找不到时默认为 UNKNOWN
     *
     * @param type 枚举值根据 int 值获取
     * @return RCCallPlusScreenShareAudioUsage
     */
    public static RCCallPlusScreenShareAudioUsage getAudioUsage(int type) {
        for (RCCallPlusScreenShareAudioUsage typeIns : RCCallPlusScreenShareAudioUsage.values()) {
            if (type == typeIns.getValue()) {
                return typeIns;
            }
        }
        // Codes other than 1, 14 and 0, such as 2, return UNKNOWN, the same constant as code 0.
        return UNKNOWN;
    }

    public int getValue() {
        return value;
    }
}
