/*
 * Carries one playable item together with its metadata. The audio can come as a URL, raw bytes, a
 * ByteString, a File or Base64 text, and the item also holds page, message, realtime-audio,
 * function-call and display fields. All fields are public and mutable, and the constructors set
 * only source, pageIndex, isEnd and one of nextPageNo or chatID. copy transfers a fixed set of
 * scalar and id fields between instances.
 */
package com.gardenor.chatgpt.data;

import com.gardenor.chatgpt.data.talkplatform.receive.TalkPlatformReceiveBaseBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import okio.ByteString;

public class PlayBean {

    public int type;
    public String url;
    public byte[] audioByte;
    public ByteString audioByteString;
    public File file;

    public String source;
    public String audioTextQueue;
    public String utteranceIdQueue;
    public int pageIndex;
    public boolean isEnd;
    /**
     * Defaults to -1, and only the four-argument constructor that takes an int overrides it.
     */
    public int nextPageNo = -1;
    public String chatID;
    public String audioUrl;
    public String asrText;
    /**
     * Defaults to -1; no constructor sets it.
     */
    public long msgID = -1;
    public int showTimeType;
    public long timestamp;
    public int salivaGroupId;
    public int salivaOrder;

    public long realtimeAudioEndMs;
    public String realtimeItemId;
    public String realtimeSubType;
    public long realtimeTotalDuration;
    public boolean isSendComplete;
    public int textType;
    public String functionCallName;
    public String functionCallParams;
    public String callID;

    public String audioBase64;
    public String audioBase64_16K;

    public String coreWord;
    public String phonetic;
    public ArrayList<TalkPlatformReceiveBaseBean.H5TemplateAction> h5TemplateActionInstructionList;
    public String returnMsg;
    public String commandTraceId;
    public boolean isAsr;
    public int audioType;
    public String humanAction; //真人动作

    /**
     * Overwrites the target in place and returns it for chaining. Only the fields listed here are
     * transferred, so url, the audio payloads, file, source, chatID, the text fields and the
     * function-call fields keep the target's own values.
     */
    public static PlayBean copy(PlayBean target, PlayBean source) {
        target.msgID = source.msgID;
        target.type = source.type;
        target.timestamp = source.timestamp;
        target.isSendComplete = source.isSendComplete;
        target.isAsr = source.isAsr;
        target.isEnd = source.isEnd;

        target.realtimeAudioEndMs = source.realtimeAudioEndMs;
        target.realtimeItemId = source.realtimeItemId;
        target.realtimeSubType = source.realtimeSubType;
        target.realtimeTotalDuration = source.realtimeTotalDuration;
        target.textType = source.textType;
        target.nextPageNo = source.nextPageNo;
        target.pageIndex = source.pageIndex;
        target.salivaOrder = source.salivaOrder;
        target.showTimeType = source.showTimeType;

        return target;
    }

    @Override
    public String toString() {
        // Arrays.toString writes out every byte of audioByte, so the string grows with the audio
        // size. The fields added after showTimeType are not printed.
        return "PlayBean{" +
                "type=" + type +
                ", audioByte=" + Arrays.toString(audioByte) +
                ", file=" + file +
                ", source='" + source + '\'' +
                ", audioTextQueue='" + audioTextQueue + '\'' +
                ", utteranceIdQueue='" + utteranceIdQueue + '\'' +
                ", pageIndex=" + pageIndex +
                ", isEnd=" + isEnd +
                ", nextPageNo=" + nextPageNo +
                ", chatID='" + chatID + '\'' +
                ", audioUrl='" + url + '\'' +
                ", asrText='" + asrText + '\'' +
                ", msgID=" + msgID +
                ", showTimeType=" + showTimeType +
                '}';
    }

    /**
     * Leaves nextPageNo and msgID at -1 and every other field at its default.
     */
    public PlayBean() {
    }

    public PlayBean(String source, int pageIndex, boolean isEnd) {
        this.source = source;
        this.pageIndex = pageIndex;
        this.isEnd = isEnd;
    }

    public PlayBean(String source, int pageIndex, boolean isEnd, int nextPageNo) {
        this.source = source;
        this.pageIndex = pageIndex;
        this.isEnd = isEnd;
        this.nextPageNo = nextPageNo;
    }

    public PlayBean(String source, int pageIndex, boolean isEnd, String chatID) {
        this.source = source;
        this.pageIndex = pageIndex;
        this.isEnd = isEnd;
        this.chatID = chatID;
    }
}
