// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai): the text recognized for one slice or sentence.
package com.tencent.aai.model;

public class AudioRecognizeResult {
    private final String text;

    public AudioRecognizeResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
