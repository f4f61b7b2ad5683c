/*
 * Heartbeat message made up of just a header, with no payload field.
 */
package com.gardenor.chatgpt.data.zego.send;

public class ZEGOHeartbeatRequestBean {
    public ZEGOHeadRequestBean header;
}
