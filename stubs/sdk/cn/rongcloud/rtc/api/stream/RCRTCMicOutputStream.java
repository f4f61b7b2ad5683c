/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the microphone stream.
 */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCParamsType;

public interface RCRTCMicOutputStream extends RCRTCAudioOutputStream {

    void setMicrophoneDisable(boolean disable);

    boolean isMicrophoneDisable();

    int getRecordingVolume();

    void adjustRecordingVolume(int volume);

    void setAudioConfig(RCRTCAudioStreamConfig config);

    void setAudioQuality(RCRTCParamsType.AudioQuality quality, RCRTCParamsType.AudioScenario scenario);
}
