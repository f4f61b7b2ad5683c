/*
 * Carries a list of command trace ids in a single public field.
 */
package com.gardenor.chatgpt.data.aigc;

import java.util.ArrayList;

public class AIGCQueueListBean {
    //唯一id 发送tts携带，返回值为该ID才可以播放
    public ArrayList<String> commandTraceIds;
}
