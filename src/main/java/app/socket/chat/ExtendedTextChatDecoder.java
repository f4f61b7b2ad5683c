/*
 * Decodes a chat packet whose body also carries a send type, a user id list, the sender name and a
 * role byte, and fills a TextChatBean from it. It reads the header first, then the body in fixed
 * order, then the trailer. Each string has a length prefix that counts a trailing terminator byte,
 * and that byte is skipped after the string is read.
 */
package app.socket.chat;

import com.gardenor.baseclass.socket.chat.TextChatBean;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * 带助教信息的聊天解析类
 */

public class ExtendedTextChatDecoder extends TextChatDecoder {
    @Override
    public TextChatBean parse(ByteBuffer respByte) {
        TextChatBean bean = new TextChatBean();
        ByteBuffer body = sliceBody(readHeader(bean, respByte), respByte);
        // classType
        body.get();
        // sendType
        body.get();
        bean.cid = body.getLong();
        // subCId
        body.getLong();
        int size = body.getInt();
        // Each id takes 8 bytes, so with 20 bytes left at most 2 ids fit. A negative or larger
        // count is rejected before the array is allocated.
        if (size < 0 || size > body.remaining() / 8) {
            throw new BufferUnderflowException();
        }
        long[] uids = new long[size];
        for(int i=0; i<size; i++){
            uids[i] = body.getLong();
        }

        byte[] userName = new byte[readStringLength(body)];
        body.get(userName);
        bean.sender = new String(userName);
        //过滤00结束符
        body.get();
        // Masking makes the byte unsigned. 0xB0 is -80 as a signed byte but 176 after masking, so
        // it compares equal to 0xB0.
        int role = body.get() & 0xff;
        bean.isTeacher = (role==0x01);
        bean.isAssist = (role==0xB0);
        bean.sentTime = body.getLong();
        byte[] options = new byte[readStringLength(body)];
        body.get(options);
        bean.options = new String(options);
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
        // The prefix counts the terminator, so 6 gives 5 text bytes. A prefix of 0, or one larger
        // than the bytes left, throws.
        if (length < 1 || length > body.remaining()) {
            throw new BufferUnderflowException();
        }
        return length - 1;
    }
}
