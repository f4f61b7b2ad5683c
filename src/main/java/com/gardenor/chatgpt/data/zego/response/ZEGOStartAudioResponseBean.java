/*
 * Reply to a start-audio message, pairing the header type with a payload that adds a driver task
 * id to the inherited code and message.
 */
package com.gardenor.chatgpt.data.zego.response;

import com.gardenor.chatgpt.data.zego.send.ZEGOHeadRequestBean;

public class ZEGOStartAudioResponseBean {
    public ZEGOHeadRequestBean header;
    public ZEGOWSAudioRequestPayloadBean payload;

    public static class ZEGOWSAudioRequestPayloadBean extends ZEGOResponseBaseBean {
        /**
         * 任务 ID
         */
        public String driver_task_id;

    }
}
