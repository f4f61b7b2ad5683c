/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): one captured audio frame.
 */
package cn.rongcloud.rtc.base;

public class RCRTCAudioFrame {

    private byte[] bytes;
    private int channels;
    private int sampleRate;
    private int bytesPerSample;

    public RCRTCAudioFrame(byte[] bytes, int channels, int sampleRate, int bytesPerSample) {
        this.bytes = bytes;
        this.channels = channels;
        this.sampleRate = sampleRate;
        this.bytesPerSample = bytesPerSample;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public int getChannels() {
        return channels;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getBytesPerSample() {
        return bytesPerSample;
    }
}
