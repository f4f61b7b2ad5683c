/*
 * Decodes a plain chat packet into a TextChatBean. It reads the header, then a body of channel id,
 * send time, options and content, then the trailer. Each string has a length prefix that counts
 * its trailing terminator byte, and that byte is skipped after the string. The subclass overrides
 * parse with a longer body layout.
 */
package app.socket.chat;

import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.core.PacketUtil;
import com.gardenor.basiclib.common.utils.ByteStringUtils;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class TextChatDecoder extends PacketUtil {
    @Override
    public TextChatBean parse(ByteBuffer respByte) {
        TextChatBean bean = new TextChatBean();
        ByteBuffer body = sliceBody(readHeader(bean, respByte), respByte);
        bean.cid = body.getLong();
        bean.sentTime = body.getLong();
        byte[] options = new byte[readStringLength(body)];
        body.get(options);
        bean.options = ByteStringUtils.bytesToString(options);
        body.get();
        byte[] content = new byte[readStringLength(body)];
        body.get(content);
        bean.content = new String(content);
        body.get();
        //构建主聊天信息
        bean.buildText();
        readTrailer(bean, respByte);
        return bean;
    }

    private static int readStringLength(ByteBuffer body) {
        int length = body.getInt();
        // A prefix of 0, or one larger than the bytes left, throws BufferUnderflowException before
        // any array is allocated.
        if (length < 1 || length > body.remaining()) {
            throw new BufferUnderflowException();
        }
        return length - 1;
    }

}
