/*
 * Handshake reply: the header plus a payload that adds a heartbeat interval and a heartbeat
 * timeout to the base code and message; both ints read 0 when absent.
 */
package com.gardenor.chatgpt.data.zego.response;

import com.gardenor.chatgpt.data.zego.send.ZEGOHeadRequestBean;

public class ZEGOWSHandshakeResponseBean {
    public ZEGOHeadRequestBean header;
    public ZEGOHandshakeResponsePayloadBean payload;

    public static class ZEGOHandshakeResponsePayloadBean extends ZEGOResponseBaseBean {
        /**
         * 心跳检测间隔
         */
        public int hb_interval;

        /**
         * 心跳检测超时时间
         */
        public int hb_timeout;
    }
}
