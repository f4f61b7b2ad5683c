/*
 * Position of the teacher's pointer on a page, read from the packet by PacketUtil.parseFields.
 */
package com.gardenor.baseclass.socket.pencil;

import com.gardenor.baseclass.socket.core.BaseSocketBean;

/**
 * 老师的教鞭（光标）位置，按 PacketUtil.parseFields 读出
 */
public class CursorPosResponseBean extends BaseSocketBean {
    /**
     * Paired with FIELD_NAMES by index. Two longs and four shorts make a 24-byte body, so a change
     * to one array must be matched in the other.
     */
    public static final String PARSE_TYPE = "llssss";
    public static final String[] FIELD_NAMES = {"classId", "userId", "pdfWidth", "pdfHeight", "x_offset", "y_offset"};

    public long classId;
    public long userId;
    public short pdfWidth;
    public short pdfHeight;
    public short x_offset;
    public short y_offset;
}
