/*
 * Envelope shared by every outgoing talk platform message. Its constructor fills id, timestamp and
 * key, so each subclass instance has them from creation. msgtype is left at 0 until the sender
 * sets it to one of the constants below. The key reads static ClassSession fields, so it uses
 * their values at construction time.
 */
package com.gardenor.chatgpt.data.talkplatform.send;

import session.ClassSession;

import java.util.UUID;

//与口语服务器数据交互的标准协议
public class TalkPlatformBaseBean {
    public static final int SEND_MSG_TYPE_PING = 1;

    public static final int SEND_MSG_TYPE_INIT_DATA = 2;

    public static final int SEND_MSG_TYPE_TEXT = 3;

    public static final int SEND_MSG_TYPE_ASR_RESULT = 4;

    public static final int SEND_MSG_TYPE_WHOLE_ASR = 5;

    public static final int SEND_MSG_TYPE_SPEAK_TIMEOUT = 6;

    public static final int SEND_MSG_TYPE_INTERRUPT = 7;

    public static final int SEND_MSG_TYPE_CAMERA_CLOSE = 8;

    public static final int SEND_MSG_TYPE_CAMERA_DATA = 9;

    public static final int SEND_MSG_TYPE_USER_ACTION = 10;

    public static final int MSG_TYPE_EXTERNAL_PERCEPTION = 11;

    public static final int MSG_TYPE_USER_INFO = 12;
    // 上传完成
    public static final int MSG_TYPE_UPLOAD_COMPLETE = 13;

    public static final int SEND_MSG_TYPE_INTERRUPT_CHECK = 14;
    //换页埋点
    public static final int SEND_MSG_TYPE_CHANGE_PAGE = 15;

    //端对端数据请求
    public static final int SEND_MSG_TYPE_E2E_DATA = 16;
    //端对端情况功能id
    public static final int SEND_MSG_TYPE_UPLOAD_FUNCTION_ID = 17;

    //	语音识别失败
    public static final int MSG_TYPE_ASR_FAIL = 101;

    /**
     * Declared after 101, but it carries on the numbered sequence after 17.
     */
    public static final int SEND_MSG_TYPE_CHECK_DATA_TIME = 18;

    //唯一id标识，这儿随意生成
    public String id;
    //收发时间，暂定
    public long timestamp;
    //sessionId，信令业务的唯一id
    public String key;
    //消息类型
    public int msgtype;

    public TalkPlatformBaseBean() {
        //生成的一个id
        id = UUID.randomUUID().toString().replace("-", "");
        // Wall-clock milliseconds taken at construction, not at send time.
        timestamp = System.currentTimeMillis();
        //取proc_id和sessionid
        key = ClassSession.procId + "_" + ClassSession.sessionId;
    }
}
