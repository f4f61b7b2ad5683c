/*
 * Holds a connection check message, and the type parameter lets data be TalkPlatformTextDataBean
 * or any subclass of it, which carries a queue size and queue contents as a string.
 */
package com.gardenor.chatgpt.data.talkplatform.send;

/**
 * 口语-服务检测链接存活
 */
public class TalkPlatformCheckDataTimeBean <T extends TalkPlatformCheckDataTimeBean.TalkPlatformTextDataBean>extends TalkPlatformBaseBean {

    //文本消息
    public T data;

    public static class TalkPlatformTextDataBean {
        //队列大小
        public int queue_size;
        //队列数据
        public String queue_msgs;
    }
}
