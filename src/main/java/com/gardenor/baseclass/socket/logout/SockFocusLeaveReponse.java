/*
 * Decodes a leave notice into a FocusLeaveBean: a class id, a reason byte, then a length-prefixed
 * text that is read past but never stored. Because of that, description is always empty when the
 * bean reaches dispatch.
 */
package com.gardenor.baseclass.socket.logout;

import com.gardenor.baseclass.socket.core.BaseSocketBean;
import com.gardenor.baseclass.socket.core.PacketUtil;
import com.gardenor.basiclib.common.utils.ByteStringUtils;

import java.nio.ByteBuffer;

public class SockFocusLeaveReponse extends PacketUtil {
    public static final int REASON_NORMAL = 0;
    public static final int REASON_TIMEOUT = 1;

    @Override
    public Object parse(ByteBuffer buffer) {
        ByteBuffer b = unpack(buffer);

        FocusLeaveBean data = new FocusLeaveBean();

        data.classId = b.getLong();
        data.reason = b.get();
        int len = b.getInt();
        // The length counts a trailing terminator byte, so len 6 reads 5 bytes and leaves the
        // terminator unread. A len of 1 or less, or one larger than what remains, skips the read.
        if (len > 1 && len - 1 <= b.remaining()) {
            byte[] jd = new byte[len - 1];
            b.get(jd);
            // 描述文本被读出但不使用
            ByteStringUtils.bytesToString(jd);
        }
        data.description = "";

        dispatch(data, buffer);

        return data;
    }

    /**
     * 教师离开教室信息实体
     */
    public static class FocusLeaveBean extends BaseSocketBean {
        public long classId;
        public byte reason;
        public String description;
    }
}
