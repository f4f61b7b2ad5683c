/*
 * Holds a speech synthesis reply: a request id, a status code and a nested Result. The Result
 * carries the audio and subtitle URLs, the total duration in milliseconds, and per-fragment word
 * timings.
 */
package com.gardenor.chatgpt.data.aigc;

public class AIGCTTSBean {
    public String request_id;
    /**
     * 0-合成中；1-合成成功；2-合成失败)
     */
    public int status;
    public Result result;

    public static class Result {
        public String audio_url;
        public String srt_url;
        //音频时长，单位为 毫秒 最小帧数计算 1/25 s
        public int duration_ms;
        public WordTimes[] word_times;
        public String phone_url;

        public static class WordTimes {
            //文本分片
            public String text;
            //起始时间，毫秒为单位
            public int begin_ms;
            //终止时间，毫秒为单位
            public int end_ms;
        }
    }
}
