/*
 * Holds an audio output message: a type, an id and the audio payload as a string.
 */
package com.gardenor.chatgpt.data.hume;

public class HumeAIAudioOutputBean {
    public String type;
    public String id;
    public String data;
}
