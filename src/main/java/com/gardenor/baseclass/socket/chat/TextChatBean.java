/*
 * Classroom chat message decoded from the socket, which may carry an image marker or a list of
 * several messages. buildText turns the image marker into chatType. equals and hashCode let
 * duplicates be found by sender, time, type and content.
 */
package com.gardenor.baseclass.socket.chat;

import android.text.TextUtils;

import com.gardenor.baseclass.socket.core.BaseSocketBean;

import java.util.List;

/**
 * 教室文字聊天消息
 */
public class TextChatBean extends BaseSocketBean {
    /** 图片消息在文字里的标记 */
    public static final String IMAGE_TAG = "#image#";

    /** 0：文字，1：图片 */
    public int chatType;
    public long cid;
    /** 发送时间（秒） */
    public long sentTime;
    public String options;
    public String content;
    public String sender;
    public long senderId;
    public long source;
    public String senderAvatar;
    public boolean isTeacher;
    public boolean isAssist;
    public boolean isCC;
    public boolean isMySelf;
    /** 一个包里带的多条消息 */
    public List<TextChatBean> mChatList;

    public TextChatBean() {
    }

    /**
     * 构建主聊天信息：带图片标记的内容记为图片消息，内容去掉标记
     */
    public void buildText() {
        // A null content becomes an empty string, and chatType is left as it was.
        if (content == null) {
            content = "";
            return;
        }
        // For example, "#image#abc" becomes chatType 1 with content "abc", while "abc" is kept as
        // is with chatType 0.
        if (content.startsWith(IMAGE_TAG)) {
            chatType = 1;
            content = content.substring(IMAGE_TAG.length());
        } else {
            chatType = 0;
        }
    }

    public boolean isMe() {
        return isMySelf;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextChatBean)) {
            return false;
        }
        TextChatBean other = (TextChatBean) o;
        return senderId == other.senderId && sentTime == other.sentTime && chatType == other.chatType
                && TextUtils.equals(content, other.content);
    }

    @Override
    public int hashCode() {
        // chatType is left out of the hash, which still agrees with equals because equal messages
        // share all three hashed parts.
        int result = (int) (senderId ^ (senderId >>> 32));
        result = 31 * result + (int) (sentTime ^ (sentTime >>> 32));
        result = 31 * result + (content == null ? 0 : content.hashCode());
        return result;
    }
}
