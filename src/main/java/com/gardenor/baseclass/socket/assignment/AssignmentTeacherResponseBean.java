/*
 * Server push carrying a batch of pending messages. Each Item holds its sequence, type, priority,
 * elapsed seconds, sequence range, content and extra data, and the sequence numbers are also
 * listed in seqs.
 */
package com.gardenor.baseclass.socket.assignment;

import com.gardenor.baseclass.socket.core.BaseSocketBean;

import java.util.List;

/**
 * 服务器下发的一批待处理消息（分配老师、弱网提示等）
 */
public class AssignmentTeacherResponseBean extends BaseSocketBean {
    /** 1：后面还有消息 */
    public byte hasMore;
    public byte msgNum;
    public List<Item> items;
    public List<Long> seqs;

    public static class Item {
        public long seq;
        public short msgType;
        public short priority;
        public int elapsedSeconds;
        public long maxSeq;
        public long minSeq;
        public String content;
        public String extra;
    }
}
