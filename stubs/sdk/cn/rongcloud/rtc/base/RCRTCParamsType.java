/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the parameter enums of the engine's configs.
 * Only the values the call library names are here; the numbers follow the CallPlus enums that map
 * onto them by value.
 */
package cn.rongcloud.rtc.base;

public class RCRTCParamsType {

    public enum AudioCodecType {
        PCMU, OPUS
    }

    public enum VideoBitrateMode {
        CQ(0), VBR(1), CBR(2);

        private final int value;

        VideoBitrateMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static VideoBitrateMode valueOf(int value) {
            for (VideoBitrateMode mode : values()) {
                if (mode.value == value) {
                    return mode;
                }
            }
            return VBR;
        }
    }

    public enum AudioQuality {
        GAMING(18), SPEECH(32), MUSIC(64), MUSIC_HIGH(128);

        private final int bitrate;

        AudioQuality(int bitrate) {
            this.bitrate = bitrate;
        }

        public int getBitrate() {
            return bitrate;
        }

        public static AudioQuality getAudioQuality(int bitrate) {
            for (AudioQuality quality : values()) {
                if (quality.bitrate == bitrate) {
                    return quality;
                }
            }
            return SPEECH;
        }
    }

    public enum AudioScenario {
        DEFAULT(0), MUSIC_CHATROOM(1), MUSIC_CLASSROOM(2), GAMING_CHATROOM(3);

        private final int value;

        AudioScenario(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static AudioScenario valueOf(int value) {
            for (AudioScenario scenario : values()) {
                if (scenario.value == value) {
                    return scenario;
                }
            }
            return DEFAULT;
        }
    }

    public enum AECMode {
        AEC_MODE0(0), AEC_MODE1(1), AEC_MODE2(2);

        private final int value;

        AECMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static AECMode parseValue(int value) {
            for (AECMode mode : values()) {
                if (mode.value == value) {
                    return mode;
                }
            }
            return AEC_MODE2;
        }
    }

    public enum NSMode {
        NS_MODE0(0), NS_MODE1(1), NS_MODE2(2), NS_MODE3(3);

        private final int value;

        NSMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static NSMode parseValue(int value) {
            for (NSMode mode : values()) {
                if (mode.value == value) {
                    return mode;
                }
            }
            return NS_MODE0;
        }
    }

    public enum NSLevel {
        NS_LOW(0), NS_MODERATE(1), NS_HIGH(2), NS_VERYHIGH(3), NS_MUSIC(4);

        private final int value;

        NSLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static NSLevel parseValue(int value) {
            for (NSLevel level : values()) {
                if (level.value == value) {
                    return level;
                }
            }
            return NS_LOW;
        }
    }

    public enum RCRTCVideoFps {
        Fps_10(10), Fps_15(15), Fps_24(24), Fps_30(30);

        private final int fps;

        RCRTCVideoFps(int fps) {
            this.fps = fps;
        }

        public int getFps() {
            return fps;
        }

        public static RCRTCVideoFps parseVideoFps(int fps) {
            for (RCRTCVideoFps value : values()) {
                if (value.fps == fps) {
                    return value;
                }
            }
            return Fps_15;
        }
    }

    public enum RCRTCVideoResolution {
        RESOLUTION_240_320(240, 320, 120, 400),
        RESOLUTION_360_640(360, 640, 180, 800),
        RESOLUTION_480_640(480, 640, 200, 900),
        RESOLUTION_720_1280(720, 1280, 250, 2200),
        RESOLUTION_1080_1920(1080, 1920, 400, 4000);

        private final int width;
        private final int height;
        private final int minBitRate;
        private final int maxBitRate;

        RCRTCVideoResolution(int width, int height, int minBitRate, int maxBitRate) {
            this.width = width;
            this.height = height;
            this.minBitRate = minBitRate;
            this.maxBitRate = maxBitRate;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getMinBitRate() {
            return minBitRate;
        }

        public int getMaxBitRate() {
            return maxBitRate;
        }

        public String getLabel() {
            return width + "x" + height;
        }

        /**
         * The exact size, else the smallest one that holds as many pixels.
         */
        public static RCRTCVideoResolution parseVideoResolution(int width, int height) {
            for (RCRTCVideoResolution value : values()) {
                if (value.width * value.height >= width * height) {
                    return value;
                }
            }
            return RESOLUTION_1080_1920;
        }
    }

    public enum RCRTCScreenShareAudioUsage {
        UNKNOWN(0), MEDIA(1), GAME(14);

        private final int value;

        RCRTCScreenShareAudioUsage(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static RCRTCScreenShareAudioUsage getAudioUsage(int value) {
            for (RCRTCScreenShareAudioUsage usage : values()) {
                if (usage.value == value) {
                    return usage;
                }
            }
            return UNKNOWN;
        }
    }

    public enum RCRTCKickedReason {
        SERVER, OTHER_CLIENT_LOGIN, IM_LOGOUT, IM_DISCONNECTED, OTHER_JOINED_ROOM
    }
}
