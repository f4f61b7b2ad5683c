/*
 * Holds outgoing microphone audio: the base envelope plus data with base64 audio and an integer
 * type code.
 */
package com.gardenor.chatgpt.data.talkplatform.send;

/**
 * 16-口语-服务端端对端实时音频上传
 */
public class TalkPlatformE2EMicBean extends TalkPlatformBaseBean {

    //文本消息
    public TalkPlatformE2EMicBean.TalkPlatformE2EMicDataBean data;

    public static class TalkPlatformE2EMicDataBean {
        //音频base64
        public String audio_base64;
        //音频类型：1表示base64,2表示 rtc capture audio，3 表示rtc给的声音
        public int audio_type;

        /**
         * Stores both values as given, and audio_type is not checked against the codes 1 to 3.
         */
        public TalkPlatformE2EMicDataBean(String audioBase64, int audioType) {
            this.audio_base64 = audioBase64;
            this.audio_type = audioType;
        }
    }
}
