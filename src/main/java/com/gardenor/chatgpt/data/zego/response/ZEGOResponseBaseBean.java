/*
 * Common base for response payloads, holding a return code and a message.
 */
package com.gardenor.chatgpt.data.zego.response;

public class ZEGOResponseBaseBean {
    /**
     * 返回码
     */
    public int code;
    /**
     * 请求返回的消息
     */
    public String message;

}
