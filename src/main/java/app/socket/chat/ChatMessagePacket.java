/*
 * Serializes a channel chat message into a socket packet body. setMessage stores a ChatMsgBean;
 * encodeBody then stamps the sender, time and format option onto it and writes its fields in fixed
 * order into a buffer sized by the bean.
 */
package app.socket.chat;

import com.gardenor.baseclass.socket.bigclass.bean.ChatMsgBean;
import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.nio.ByteBuffer;

/**
 * 频道聊天包
 */

public class ChatMessagePacket extends SocketPacket {
    private ChatMsgBean message;


    @Override
    public int getCommand() {
        return 1253381;
    }

    @Override
    public byte[] encodeBody() {
        // Nothing is sent until setMessage has been called, so the body is null until then.
        if(message == null) return null;
        ByteBuffer first;
        // These three fields are set before the buffer is sized, so the size is taken from the
        // values that are actually written.
        message.userName = GlobalParams.userRole;
        message.sendTime = System.currentTimeMillis()/1000;
        message.option = "ft=宋体|cr=0|hi=11|bd=0|it=0|ul=0";
        first = ByteBuffer.allocate(message.totalByteNum());
        first.put(message.classType);
        first.put(message.sendType);
        first.putLong(message.cid);
        first.putLong(message.subCID);
        // A null id list is written as a count of 0 with no ids after it.
        int length = message.sendUIDs == null ? 0 : message.sendUIDs.size();
        first.putInt(length);
        for(int i=0; i<length; i++){
            first.putLong(message.sendUIDs.get(i));
        }
        putString(message.userName, first);
        first.put(message.identity);
        first.putLong(message.sendTime);
        putString(message.option, first);
        putString(message.text, first);
        return wrapPacket(first);
    }

    public void setMessage(ChatMsgBean msgBean){
        message = msgBean;
    }
}
