/*
 * Reply to a send-audio message: the shared header type plus a payload that extends the base code
 * and message with custom data, a driver task id and an end flag. The boolean is_end reads false
 * whenever it is not set.
 */
package com.gardenor.chatgpt.data.zego.response;

import com.gardenor.chatgpt.data.zego.send.ZEGOHeadRequestBean;

public class ZEGOSendAudioResponseBean {
    public ZEGOHeadRequestBean header;
    public ZEGOSendAudioResponsePayloadBean payload;

    public static class ZEGOSendAudioResponsePayloadBean extends ZEGOResponseBaseBean {

        /**
         * 自定义数据
         */
        public String custom_data;

        /**
         * 驱动任务 ID
         */
        public String driver_task_id;

        /**
         * 是否结束
         */
        public boolean is_end;
    }
}
