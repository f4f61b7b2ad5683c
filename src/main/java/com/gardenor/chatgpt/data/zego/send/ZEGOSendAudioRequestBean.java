/*
 * Send-audio message: a header plus a payload holding base64-encoded audio, custom data, a task
 * id, an action name and an is_end flag. Because is_end is a primitive boolean, it stays false
 * unless a sender sets it to mark the end.
 */
package com.gardenor.chatgpt.data.zego.send;

public class ZEGOSendAudioRequestBean {
    public ZEGOHeadRequestBean header;
    public ZEGOSendAudioRequestPayloadBean payload;

    public static class ZEGOSendAudioRequestPayloadBean {

        /**
         * 发送的 base64 音频数据
         */
        public String audio_base64;

        /**
         * 自定义数据
         */
        public String custom_data;

        /**
         * 任务 ID
         */
        public String task_id;

        /**
         * 动作名称
         */
        public String action_name;

        /**
         * 是否结束
         */
        public boolean is_end;
    }
}
