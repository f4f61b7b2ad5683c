/*
 * Generic outgoing text message, where the type parameter fixes which data bean rides in data. The
 * base TalkPlatformTextDataBean holds only text. Its subclasses add ASR results with audio and
 * scoring fields, an ASR-failure marker, or a no-speak marker. Every subclass constructor passes
 * text up to the base, so text is assigned at creation.
 */
package com.gardenor.chatgpt.data.talkplatform.send;

//用户与服务端交互的聊天消息
public class TalkPlatformTextBean<T extends TalkPlatformTextBean.TalkPlatformTextDataBean> extends TalkPlatformBaseBean {

    //文本消息
    public T data;

    public static class TalkPlatformTextDataBean {
        public TalkPlatformTextDataBean(String text) {
            this.text = text;
        }

        public String text;
    }

    public static class TalkPlatformAsrDataBean extends TalkPlatformTextDataBean {
        public TalkPlatformAsrDataBean(String text) {
            super(text);
        }

        //消息类型 1-文本 2-语音
        public int type;
        //string 语音音频base64
        public String audio_base64;
        //	音频类型：1表示base64,2表示 rtc capture audio，3 表示rtc给的声音
        public int audio_type;
        public String call_id;
        //除去表情的文字内容
        public String audio_text;
        //是否发音通过 仅用于完整句子评分，1 表示发音通过
        public Integer is_pass;
        // 记录是否 s2s大模型跟随大模型反馈
        public Integer score;
        /**
         * A primitive boolean, so it is false unless set, unlike the nullable Integer fields
         * above.
         */
        public boolean return_audio_pass;
        //核心单词的发音评测结果
        public String score_result_json;

        public String core_word;
    }

    public static class TalkPlatformAsrInitDataBean extends TalkPlatformTextDataBean {

        public TalkPlatformAsrInitDataBean(String text) {
            super(text);
        }

        //语音识别失败
        public int asr_fail = 1;
    }

    public static class TalkPlatformNoSpeakDataBean extends TalkPlatformTextDataBean {

        public TalkPlatformNoSpeakDataBean(String text) {
            super(text);
        }

        /**
         * Starts at 1, as asr_fail does in the failure bean, so the marker is present without any
         * extra assignment.
         */
        public int no_speak = 1;
    }
}
