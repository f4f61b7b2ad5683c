/*
 * Stop-audio message: the header plus a payload naming the driver task id to stop.
 */
package com.gardenor.chatgpt.data.zego.send;

public class ZEGOStopAudioRequestBean {
    public ZEGOHeadRequestBean header;
    public ZEGOStopAudioRequestPayloadBean payload;

    public static class ZEGOStopAudioRequestPayloadBean {
        /**
         * 驱动任务 ID
         */
        public String driver_task_id;
    }
}
