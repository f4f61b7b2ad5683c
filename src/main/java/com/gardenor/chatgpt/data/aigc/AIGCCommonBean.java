/*
 * Holds a command result, a success flag and the trace id sent back with it.
 */
package com.gardenor.chatgpt.data.aigc;

public class AIGCCommonBean {
    //是否成功
    public boolean isSuccess;
    //唯一id 发送tts携带，返回值为该ID才可以播放
    public String commandTraceId;
}
