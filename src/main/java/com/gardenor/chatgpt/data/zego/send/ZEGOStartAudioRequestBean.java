/*
 * Start-audio message: the header plus a payload carrying a task id and an item id.
 */
package com.gardenor.chatgpt.data.zego.send;

public class ZEGOStartAudioRequestBean {
    public ZEGOHeadRequestBean header;
    public ZEGOWSAudioRequestPayloadBean payload;

    public static class ZEGOWSAudioRequestPayloadBean {
        /**
         * 任务 ID
         */
        public String task_id;

        public String item_id;
    }
}
