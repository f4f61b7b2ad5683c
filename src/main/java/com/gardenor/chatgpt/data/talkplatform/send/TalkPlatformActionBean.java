/*
 * Holds an action message that inherits id, timestamp and key from the base constructor and adds
 * one integer action code.
 */
package com.gardenor.chatgpt.data.talkplatform.send;

//回调给talkPlatform的下载完成action，控制是否播放展现和预览皮肤
public class TalkPlatformActionBean extends TalkPlatformBaseBean {
    //action数据
    public TalkPlatformActionDataBean data;

    public static class TalkPlatformActionDataBean {
        //	项目增加的类型 展现训练模型用什么做状态判断，可根据实际情况定义
        public int action;

        /**
         * The action is set only through this constructor, since there is no no-arg form.
         */
        public TalkPlatformActionDataBean(int action) {
            this.action = action;
        }
    }

}
