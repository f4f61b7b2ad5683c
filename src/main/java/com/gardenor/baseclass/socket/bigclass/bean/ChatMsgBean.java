/*
 * Chat message on a large-class channel, with its type bytes, classroom ids, target UIDs, sender,
 * time and text, plus its encoded size.
 */
package com.gardenor.baseclass.socket.bigclass.bean;

import com.gardenor.baseclass.socket.core.BaseSocketBean;
import com.gardenor.baseclass.socket.core.SocketPacket;

import java.util.List;

/**
 * 大班课频道聊天消息
 */
public class ChatMsgBean extends BaseSocketBean {
    public byte classType;
    public byte sendType;
    public long cid;
    public long subCID;
    public List<Long> sendUIDs;
    public String userName;
    public byte identity;
    /** 秒 */
    public long sendTime;
    public String option;
    public String text;

    public ChatMsgBean() {
    }

    /**
     * 编码后的字节数，和 ChatMessagePacket 写出的顺序一致
     */
    public int totalByteNum() {
        int uidCount = sendUIDs == null ? 0 : sendUIDs.size();
        // Example: two UIDs, userName "ab", option null and text "hi" give 22 + 16 + 7 + 9 + 5 + 7
        // = 66 bytes; a null string still costs 5.
        return 1 + 1 + 8 + 8 + 4 + uidCount * 8
                + SocketPacket.stringLength(userName)
                + 1 + 8
                + SocketPacket.stringLength(option)
                + SocketPacket.stringLength(text);
    }
}
