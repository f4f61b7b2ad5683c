package cn.rongcloud.callplus.api;

/**
 * Describes the audio quality
 */
public enum RCCallPlusAudioQuality {
    /**
     * Game Mode
     * 18Kbps
     */
    GAMING(18),
    /**
     * Speech Mode
     * 32Kbps
     */
    SPEECH(32),
    /**
     * music mode
     * 64Kbps
     */
    MUSIC(64),
    /**
     * High quality music mode.
     * 128Kbps
     */
    MUSIC_HIGH(128);

    /**
     * Bitrate in kbps, as listed beside each constant.
     */
    int bitrate;

    RCCallPlusAudioQuality(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getBitrate() {
        return this.bitrate;
    }

    /**
     * Needs an exact kbps match. Any other value, such as 48, falls back to SPEECH (32).
     */
    public static RCCallPlusAudioQuality getAudioQuality(int bitrate) {
        RCCallPlusAudioQuality[] values = RCCallPlusAudioQuality.values();
        for (RCCallPlusAudioQuality v : values) {
            if (v.getBitrate() == bitrate) {
                return v;
            }
        }
        return SPEECH;
    }
}
