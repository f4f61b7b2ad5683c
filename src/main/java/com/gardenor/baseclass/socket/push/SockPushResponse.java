/*
 * Decodes a course push into a PushInfoBean from a fixed layout: a type byte, four longs (UID,
 * CID, TID, BeginTime), two length-prefixed strings each ending in a terminator, and a final
 * CourseTool byte. A bad string length aborts with BufferUnderflowException instead of leaving a
 * field unset, so dispatch only runs for a complete packet.
 */
package com.gardenor.baseclass.socket.push;

import com.gardenor.baseclass.socket.core.BaseSocketBean;
import com.gardenor.baseclass.socket.core.PacketUtil;
import com.gardenor.basiclib.common.utils.ByteStringUtils;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * 课程推送接口
 */
public class SockPushResponse extends PacketUtil {
    @Override
    public PushInfoBean parse(ByteBuffer buffer) {
        ByteBuffer b = unpack(buffer);
        PushInfoBean data = new PushInfoBean();
        data.Type = b.get();
        data.UID = b.getLong();
        data.CID = b.getLong();
        data.TID = b.getLong();
        data.BeginTime = b.getLong();

        int count = b.getInt();
        // The count includes the terminator, so it must be at least 1; a count of 1 gives an empty
        // CourseName.
        if (count < 1 || count - 1 > b.remaining()) {
            throw new BufferUnderflowException();
        }
        byte[] jd = new byte[count - 1];
        b.get(jd);
        data.CourseName = ByteStringUtils.bytesToString(jd);
        // Skips the terminator so the next getInt lines up with the second length prefix.
        b.get();
        count = b.getInt();
        if (count < 1 || count - 1 > b.remaining()) {
            throw new BufferUnderflowException();
        }
        jd = new byte[count - 1];
        b.get(jd);
        data.Other = ByteStringUtils.bytesToString(jd);
        b.get();
        data.CourseTool = b.get();

        dispatch(data, buffer);

        return data;
    }

    public static class PushInfoBean extends BaseSocketBean {
        public byte Type;
        public long UID;
        public long CID;
        public long TID;
        public long BeginTime;
        public String CourseName;
        public String Other;
        public byte CourseTool;
    }

    // 推送类型取值
    public interface PushKind {
        int VALUE_1 = 1;
        int VALUE_0 = 0;
        int VALUE_1_ALT = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_8 = 8;
        int VALUE_9 = 9;
        int VALUE_10 = 10;
        int VALUE_11 = 11;
        int VALUE_12 = 12;
    }
}
