/*
 * Holds a user info message: the base envelope plus data with an action code, which can take the
 * constants 1 or 2 declared here, and a gem count.
 */
package com.gardenor.chatgpt.data.talkplatform.send;

public class TalkPlatformUserInfoBean extends TalkPlatformBaseBean {

    public static final int SEND_MSG_TYPE_GEMSTONE = 1;

    //语音识别超时
    public static final int SEND_MSG_TYPE_DEEPGRAM_TIME_OUT = 2;

    public TalkPlatformActionDataBean data;

    public static class TalkPlatformActionDataBean {
        /**
         * Sets only action, so gem_num keeps its initial value of 1 unless it is changed later.
         */
        public TalkPlatformActionDataBean(int action) {
            this.action = action;
        }

        //	项目增加的类型 展现训练模型用什么做状态判断，可根据实际情况定义
        public int action;

        //穿的内容
        public int gem_num = 1;
    }
}
