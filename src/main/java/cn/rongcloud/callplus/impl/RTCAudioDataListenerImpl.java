/*
 * Sits in the RTC audio pipeline and hands each frame to a CallPlus audio-frame listener,
 * returning whatever bytes that listener returns as the frame's audio data. With no listener the
 * frame's own bytes pass through unchanged.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.callplus.api.RCCallPlusAudioFrame;
import cn.rongcloud.callplus.api.callback.IRCCallPlusAudioFrameListener;
import cn.rongcloud.rtc.api.callback.IRCRTCAudioDataListener;
import cn.rongcloud.rtc.base.RCRTCAudioFrame;

/**
 * RTC 音频数据监听回调
 */
public final class RTCAudioDataListenerImpl extends IRCRTCAudioDataListener {

    private IRCCallPlusAudioFrameListener mPlusAudioFrameListener;

    /**
     * Created lazily and reused for every frame, so a listener that keeps a reference sees it
     * overwritten by the next frame.
     */
    private RCCallPlusAudioFrame mPlusAudioFrame;

    public RTCAudioDataListenerImpl(
            IRCCallPlusAudioFrameListener listener) {
        mPlusAudioFrameListener = listener;
    }

    @Override
    public byte[] onAudioFrame(RCRTCAudioFrame audioFrame) {
        if (mPlusAudioFrameListener == null) {
            return audioFrame.getBytes();
        }
        if (mPlusAudioFrame == null) {
            mPlusAudioFrame = new RCCallPlusAudioFrame();
        }
        // Copies data plus channel count, sample rate and sample width so the listener can
        // interpret the bytes.
        mPlusAudioFrame.setBytes(audioFrame.getBytes());
        mPlusAudioFrame.setChannels(audioFrame.getChannels());
        mPlusAudioFrame.setSampleRate(audioFrame.getSampleRate());
        mPlusAudioFrame.setBytesPerSample(audioFrame.getBytesPerSample());
        return mPlusAudioFrameListener.onAudioFrame(mPlusAudioFrame);
    }
}
