/*
 * Mutable holder for one PCM audio frame: the raw bytes, channel count, sample rate, bytes per
 * sample and a timestamp. The no-argument constructor presets 2 bytes per sample and leaves the
 * other fields zero or null. The four-argument constructor sets everything except the timestamp,
 * which stays 0 until setTimestamp is called.
 */
package cn.rongcloud.callplus.api;

public class RCCallPlusAudioFrame {
    private int bytesPerSample;
    private int channels;
    private int sampleRate;
    private byte[] bytes;
    private long timestamp;

    public RCCallPlusAudioFrame() {
        this.bytesPerSample = 2;
    }

    public RCCallPlusAudioFrame(byte[] bytes, int channels, int sampleRate, int bytesPerSample) {
        this.bytes = bytes;
        this.channels = channels;
        this.sampleRate = sampleRate;
        this.bytesPerSample = bytesPerSample;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public int getBytesPerSample() {
        return this.bytesPerSample;
    }

    public int getChannels() {
        return channels;
    }

    public int getSampleRate() {
        return this.sampleRate;
    }

    /**
     * Computed from the sample rate alone as samples per channel in 10 ms, ignoring the byte
     * array. For example, 48000 gives 48000/1000*10 = 480. Integer division truncates first, so
     * 44100 gives 440 and any rate below 1000 gives 0.
     */
    public int getSamples() {
        return this.sampleRate / 1000 * 10;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public void setBytesPerSample(int bytesPerSample) {
        this.bytesPerSample = bytesPerSample;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
