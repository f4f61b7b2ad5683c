/*
 * Request body for driving a live meta-human task: the task id plus one Driver whose DriverType
 * chooses among text, audio, mute or real-time audio input. Only the Driver fields that suit the
 * chosen type need filling.
 */
package com.gardenor.chatgpt.data.zego;

import java.util.ArrayList;

public class ZEGODriveMetaHumanLiveBean {
    /**
     * These four values are the allowed DriverType codes, from 1 to 4.
     */
    public static final int DRIVER_TYPE_TEXT = 1;
    public static final int DRIVER_TYPE_AUDIO = 2;
    public static final int DRIVER_TYPE_MUTE = 3;
    public static final int DRIVER_TYPE_REALTIME_AUDIO = 4;
    public String TaskId;
    public Driver Driver;

    public static class Driver {
        /**
         * Boxed Integer, so an unset value stays null rather than 0; the same holds for the other
         * Integer fields.
         */
        public Integer DriverType; // 驱动类型 1-文本驱动 2-语音驱动 3-静音驱动 4-实时音频流
        public String Text;
        public String TimbreId;
        public String AudioUrl; // 声音地址
        public Integer Volume; // 音量
        public Integer SpeechRate; // 语速
        public Integer PitchRate; // 音调
        public Integer Strategy;
        public ArrayList<ZEGOAction> Actions;
        public String RTCProvider; // RTC服务提供商
        public RTCOptions RTCOptions; // RTC配置

        public static class ZEGOAction {
            /**
             * StartPos  开始时间
             * ActionName  动作名称
             */
            public int StartPos;
            public String ActionName;
        }

        public static class RTCOptions {
            public String RoomId; // 房间id
            public String UserId; // 用户id
            public String StreamId; // 流id
        }
    }
}
