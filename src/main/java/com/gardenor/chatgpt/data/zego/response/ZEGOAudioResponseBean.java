/*
 * Carries only the shared header type; its nested payload type adds a driver task id to the base
 * code and message.
 */
package com.gardenor.chatgpt.data.zego.response;

import com.gardenor.chatgpt.data.zego.send.ZEGOHeadRequestBean;

public class ZEGOAudioResponseBean {
    public ZEGOHeadRequestBean header;

    public static class ZEGOHeartbeatResponsePayloadBean extends ZEGOResponseBaseBean {
        /**
         * 驱动任务 ID
         */
        public String driver_task_id;
    }
}
