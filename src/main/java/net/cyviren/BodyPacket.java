/*
 * Serializes a media frame as a big-endian body: its timestamp, a length byte equal to type plus
 * one, then the data and a zero terminator.
 */
package net.cyviren;

import java.nio.ByteBuffer;

import com.gardenor.baseclass.socket.core.SocketPacket;

import media.MediaFrame;

public class BodyPacket extends SocketPacket {

    public MediaFrame body;

    @Override
    public int getCommandId() {
        return 1245468;
    }

    @Override
    public byte[] getBody() {
        // timestamp(8) + (type + 1)(1) + data(type) + trailing zero(1)
        int totalLength = 8 + 1 + body.type + 1;
        ByteBuffer buffer = ByteBuffer.allocate(totalLength);
        buffer.putLong(body.timestamp);
        buffer.put((byte) (body.type + 1));
        buffer.put(body.data);
        buffer.put((byte) 0);
        return SocketPacket.toByteArray(buffer);
    }
}
