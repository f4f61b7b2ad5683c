/*
 * Message header holding a request id, action and namespace, with a timestamp set to epoch
 * milliseconds when the object is created.
 */
package com.gardenor.chatgpt.data.zego.send;

public class ZEGOHeadRequestBean {
    public String request_id;
    public String action;
    public String namespace;
    public long timestamp = System.currentTimeMillis();
}
