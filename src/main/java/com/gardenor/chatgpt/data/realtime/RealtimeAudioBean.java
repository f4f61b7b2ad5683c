/*
 * Pairs base64 audio with a boxed Float volume, which stays null unless it is set.
 */
package com.gardenor.chatgpt.data.realtime;

public class RealtimeAudioBean {
    public String base64Data;
    public Float volume;
}
