/*
 * Wraps one buffer of recorded audio bytes, and the constructor keeps the given array itself
 * rather than a copy.
 */
package com.gardenor.chatgpt.data.audio;

public class AudioRecordBean {

    public byte[] data;

    public AudioRecordBean(byte[] data) {
        this.data = data;
    }
}
