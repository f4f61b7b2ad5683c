/*
 * Encodes a text payload, set through setPayload, into a packet body. The body holds the user
 * code, the send time in seconds, a fixed format option and the payload, the last two as
 * length-prefixed, zero-terminated strings.
 */
package app.socket.chat;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.nio.ByteBuffer;

public class StringPayloadPacket extends SocketPacket {
    private String payload = "";


    @Override
    public int getCommand() {
        return 1245206;
    }

    @Override
    public byte[] encodeBody() {
        ByteBuffer first;
        String options = "ft=宋体|cr=0|hi=11|bd=0|it=0|ul=0";
        byte[] opts = options.getBytes();
        byte[] content = payload.getBytes();
        // The sizes are byte counts. The two longs take 8+8, the option takes 4+opts+1 and the
        // payload takes 4+content+1, which gives opts+21 plus content+5.
        first = ByteBuffer.allocate(opts.length+21+(content.length+5));
        first.putLong(GlobalParams.packUserCode());
        first.putLong(System.currentTimeMillis()/1000);
        first.putInt(opts.length+1);
        first.put(opts);
        first.put((byte) 0x00);
        // The prefix counts the terminator, so an empty payload is written as prefix 1 followed by
        // one zero byte.
        first.putInt(content.length+1);
        first.put(content);
        first.put((byte) 0x00);
        return wrapPacket(first);
    }

    public void setPayload(String msgBean){
        payload = msgBean;
    }
}
