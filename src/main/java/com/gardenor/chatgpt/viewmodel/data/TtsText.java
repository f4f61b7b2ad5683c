/*
 * Pairs a source string fixed at construction with a spoken text that setText may replace, plus an
 * utterance id and a public page index.
 */
package com.gardenor.chatgpt.viewmodel.data;

public class TtsText {
    private String source;// 句子内容
    private String mText;// 句子内容
    private String mUtteranceId = "";//标识，用于监听
    public int pageIndex;//当前内容

    public TtsText(String source, String text, String utteranceId) {
        this.source = source;
        mText = text;
        mUtteranceId = utteranceId;
    }

    public String getSource() {
        return source;
    }

    public String getText() {
        return mText;
    }

    public String getUtteranceId() {
        return mUtteranceId;
    }


    public void setText(String text) {
        mText = text;
    }

    public void setUtteranceId(String utteranceId) {
        mUtteranceId = utteranceId;
    }
}
