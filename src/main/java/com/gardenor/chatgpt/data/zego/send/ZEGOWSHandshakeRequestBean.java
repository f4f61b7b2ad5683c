/*
 * Handshake message: the header plus a payload with a numeric app id, a timestamp, a nonce and a
 * signature. The payload timestamp is separate from the header's and is not filled in
 * automatically, so it stays 0 until set.
 */
package com.gardenor.chatgpt.data.zego.send;

public class ZEGOWSHandshakeRequestBean {
    public ZEGOHeadRequestBean header;
    public ZEGOHandshakeRequestPayloadBean payload;

    public static class ZEGOHandshakeRequestPayloadBean {
        /**
         * Zego 驱动 app_id
         */
        public long app_id;

        /**
         * 时间戳
         */
        public long timestamp;

        /**
         * 随机数
         */
        public String nonce;

        /**
         * 签名
         */
        public String signature;
    }
}
