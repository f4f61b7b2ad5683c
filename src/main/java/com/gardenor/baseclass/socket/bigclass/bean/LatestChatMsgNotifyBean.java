/*
 * Large-class push of the latest chat messages for one classroom id, each as a TextChatBean.
 */
package com.gardenor.baseclass.socket.bigclass.bean;

import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.core.BaseSocketBean;

import java.util.List;

/**
 * 大班课最近聊天消息列表
 */
public class LatestChatMsgNotifyBean extends BaseSocketBean {
    public long cid;
    public List<TextChatBean> msgs;
}
