/*
 * Audio scenarios keyed by an int code.
 */
package cn.rongcloud.callplus.api;

/**
 * Audio Scenario
 */
public enum RCCallPlusAudioScenario {
    /**
     * The Default
     */
    DEFAULT(0),
    /**
     * Music Chatroom
     */
    MUSIC_CHATROOM(1),
    /**
     * Online Classroom
     */
    MUSIC_CLASSROOM(2),
    /**
     * Gaming Chatroom
     */
    GAMING_CHATROOM(3);

    private int value;

    RCCallPlusAudioScenario(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Overloads the generated valueOf(String) with a lookup by code. Unlike the other enums here,
     * it returns null for a code with no match, such as 5, so callers must check the result.
     */
    public static RCCallPlusAudioScenario valueOf(int value) {
        for (RCCallPlusAudioScenario scenario : RCCallPlusAudioScenario.values()) {
            if (scenario.value == value) {
                return scenario;
            }
        }
        return null;
    }
}
