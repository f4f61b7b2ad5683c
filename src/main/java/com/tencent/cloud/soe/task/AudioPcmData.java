/*
 * Wraps one block of 16-bit PCM samples; clone() copies the array, so the clone never shares it.
 */
package com.tencent.cloud.soe.task;

public class AudioPcmData implements Cloneable{
    private final short[] buffer;

    @Override
    public AudioPcmData clone() {
        return new AudioPcmData(buffer.clone());
    }

    public AudioPcmData (short[] buffer) {
        this.buffer = buffer;
    }

    public short[] getBuffer() {
        return buffer;
    }
}
