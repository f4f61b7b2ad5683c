/*
 * Reads a big class's latest chat messages: the cid, then for each message a TextChatBean with the
 * sender uid, a teacher or assistant flag, the send time, the name and the content. A message is
 * marked as the user's own when its uid matches currentUserId.
 */
package subclass;

import com.gardenor.baseclass.socket.bigclass.bean.LatestChatMsgNotifyBean;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.core.PacketUtil;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * 大班课最近聊天消息（0x0013201D）：cid、条数，每条为发送者 uid、身份（1 老师，0xB0 助教）、发送时间（秒）、
 * 名字、内容
 */
public class LatestChatMsgParser extends PacketUtil {

    @Override
    public LatestChatMsgNotifyBean parse(ByteBuffer buffer) {
        ByteBuffer body = unpack(buffer);
        LatestChatMsgNotifyBean bean = new LatestChatMsgNotifyBean();
        bean.cid = body.getLong();
        int count = body.getInt();
        // Each message needs at least 17 bytes (8 for the uid, 1 for the identity, 8 for the time)
        // plus its strings. The list's starting capacity is therefore capped by the bytes left,
        // and set to 0 when the count is negative.
        bean.msgs = new ArrayList<>(Math.max(0, Math.min(count, body.remaining() / 17)));
        long selfId = currentUserId();
        for (int i = 0; i < count; i++) {
            TextChatBean chat = new TextChatBean();
            chat.cid = bean.cid;
            chat.senderId = chat.source = body.getLong();
            // Masking reads the identity byte as unsigned, so 0xB0 compares as 176 rather than
            // -80.
            int identity = body.get() & 0xff;
            chat.isTeacher = identity == 0x01;
            chat.isAssist = identity == 0xB0;
            chat.sentTime = body.getLong();
            chat.sender = readString(body);
            chat.content = readString(body);
            chat.options = "";
            chat.isMySelf = chat.senderId == selfId;
            chat.buildText();
            bean.msgs.add(chat);
        }
        dispatch(bean, buffer);
        return bean;
    }

    private static long currentUserId() {
        try {
            return Long.parseLong(GlobalParams.lastMessage);
        } catch (Exception e) {
            // A null or non-numeric lastMessage gives 0.
            return 0L;
        }
    }
}
