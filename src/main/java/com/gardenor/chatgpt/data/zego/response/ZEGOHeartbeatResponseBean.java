/*
 * Heartbeat reply: the same header type used for requests, plus a payload adding nothing to the
 * base code and message.
 */
package com.gardenor.chatgpt.data.zego.response;

import com.gardenor.chatgpt.data.zego.send.ZEGOHeadRequestBean;

public class ZEGOHeartbeatResponseBean {
    public ZEGOHeadRequestBean header;
    public ZEGOHeartbeatResponsePayloadBean payload;

    public static class ZEGOHeartbeatResponsePayloadBean extends ZEGOResponseBaseBean {
    }
}
