/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the microphone stream. No audio is recorded; the stream
 * keeps its disabled flag, volume, settings and data hook.
 */
package cn.rongcloud.rtc.center.stream;

import cn.rongcloud.rtc.api.callback.IRCRTCAudioDataListener;
import cn.rongcloud.rtc.api.stream.RCRTCAudioStreamConfig;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCParamsType;

public class MicOutputStreamImpl extends StreamImpl implements RCRTCMicOutputStream {

    private volatile boolean disabled;
    private volatile int volume = 100;
    private volatile RCRTCAudioStreamConfig audioConfig;
    private volatile RCRTCParamsType.AudioQuality quality = RCRTCParamsType.AudioQuality.SPEECH;
    private volatile RCRTCParamsType.AudioScenario scenario = RCRTCParamsType.AudioScenario.DEFAULT;
    private volatile IRCRTCAudioDataListener dataListener;

    public MicOutputStreamImpl(String userId) {
        super(userId, DEFAULT_TAG, RCRTCMediaType.AUDIO, RCRTCType.DEFAULT);
    }

    @Override
    public void setMicrophoneDisable(boolean disable) {
        disabled = disable;
        mute(disable);
    }

    @Override
    public boolean isMicrophoneDisable() {
        return disabled;
    }

    /**
     * The recording level: 0 while the microphone is disabled, else the volume set.
     */
    @Override
    public int getRecordingVolume() {
        return disabled ? 0 : volume;
    }

    @Override
    public void adjustRecordingVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
    }

    @Override
    public void setAudioConfig(RCRTCAudioStreamConfig config) {
        this.audioConfig = config;
    }

    public RCRTCAudioStreamConfig getAudioConfig() {
        return audioConfig;
    }

    @Override
    public void setAudioQuality(RCRTCParamsType.AudioQuality quality, RCRTCParamsType.AudioScenario scenario) {
        if (quality != null) {
            this.quality = quality;
        }
        if (scenario != null) {
            this.scenario = scenario;
        }
    }

    @Override
    public void setRecordAudioDataListener(IRCRTCAudioDataListener listener) {
        // The listener is only kept and never receives recorded audio, since no audio is captured
        // here.
        this.dataListener = listener;
    }
}
