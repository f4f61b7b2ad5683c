/*
 * Decodes a magic packet into a MagicResponseBean: class id, user id, a type byte widened to int,
 * and an optional length-prefixed content string. The bean is then addressed to its sender alone
 * before dispatch; parse never sets starType or position.
 */
package com.gardenor.baseclass.socket.material;

import com.gardenor.baseclass.socket.core.BaseSocketBean;
import com.gardenor.baseclass.socket.core.PacketUtil;
import com.gardenor.basiclib.common.utils.ByteStringUtils;

import java.nio.ByteBuffer;

public class SockMagicResponse extends PacketUtil {

    @Override
    public MagicResponseBean parse(ByteBuffer buffer) {
        ByteBuffer b = unpack(buffer);
        MagicResponseBean data = new MagicResponseBean();

        data.classId = b.getLong();
        data.uid = b.getLong();
        data.type = b.get();
        int len = b.getInt();
        // len counts a trailing terminator that stays unread, so len 1 yields an empty string. A
        // len of 0, or one beyond the remaining bytes, leaves content null.
        if (len > 0 && len - 1 <= b.remaining()) {
            byte[] jd = new byte[len - 1];
            b.get(jd);
            data.content = ByteStringUtils.bytesToString(jd);
        }

        // receiverIds always holds exactly one entry, the uid read above.
        data.receiverIds = new long[1];
        data.receiverIds[0] = data.uid;
        
        dispatch(data, buffer);
        return data;
    }

    public static class MagicResponseBean extends BaseSocketBean {
        public long classId;
        public long uid;
        public int type;
        public String content;

        public long[] receiverIds; // 接收者的用户id

        public int starType; // 星星的类型
        public int position; // 星星的位置索引
    }
}
