/*
 * Holds a completion message sent to the platform: the envelope fields from the base class plus
 * data. The data ties a reply text to its msg_id, call_id, item_id, function call name and audio
 * timing.
 */
package com.gardenor.chatgpt.data.talkplatform.send;

public class TalkPlatCompleteBean extends TalkPlatformBaseBean {

    public TalkPlatCompleteActionDataBean data;

    public static class TalkPlatCompleteActionDataBean {
        //消息文本
        public String text;
        //消息id
        public long msg_id;
        public String call_id;
        //最终业务消息
        public String return_msg;
        //调用的function call 名称
        public String function_call_name;
        //当前消息对应的item_id
        public String item_id;
        //音频结束时间戳
        public long audio_end_ms;
        //音频总时长
        public long realtime_total_duration;
    }
}
