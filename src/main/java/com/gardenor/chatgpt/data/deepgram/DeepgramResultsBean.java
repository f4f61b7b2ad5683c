/*
 * Deserialization target for a streaming transcription message. It holds a type, a final-result
 * flag, and a channel whose alternatives each hold a transcript, a confidence value and per-word
 * start, end and confidence values.
 */
package com.gardenor.chatgpt.data.deepgram;

import com.alibaba.fastjson.annotation.JSONField;

public class DeepgramResultsBean {

    public String type;

    //是否最终识别结果
    @JSONField(name = "is_final")
    public boolean isFinal;

    public Channel channel;

    public static class Channel {
        public Alternatives[] alternatives;

        public static class Alternatives {
            public String transcript;
            public double confidence;

            public Word[] words;

            public static class Word {
                public double start;
                public double end;
                public double confidence;
                public String word;
            }
        }
    }
}
