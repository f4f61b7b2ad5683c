/*
 * Serializes a media packet header into a big-endian body: the timestamp, the flags as one byte,
 * two lengths, the payload, then a zero terminator.
 */
package net.cyviren;

import java.nio.ByteBuffer;

import com.gardenor.baseclass.socket.core.SocketPacket;

import media.MediaPacket;

public class DataPacket extends SocketPacket {

    public MediaPacket header;

    @Override
    public int getCommandId() {
        return 1245460;
    }

    @Override
    public byte[] getBody() {
        // timestamp(8) + flags(1) + length(4) + media length(4) + payload(n) + trailing zero(1)
        int payloadLength = (header != null && header.payload != null) ? header.payload.length : 0;
        // The media length counts the payload plus one byte, so a 10-byte payload is sent with
        // media length 11.
        int mediaLength = 1 + payloadLength;
        // The fixed fields take 18 bytes, so a 10-byte payload gives a 28-byte buffer, and no
        // payload gives 18.
        int totalLength = 8 + 1 + 4 + 4 + payloadLength + 1;
        ByteBuffer buffer = ByteBuffer.allocate(totalLength);
        buffer.putLong(header.timestamp);
        buffer.put((byte) header.flags);
        buffer.putInt(header.length);
        buffer.putInt(mediaLength);
        // When the payload is null, the terminator follows the media length directly.
        if (header.payload != null) {
            buffer.put(header.payload);
        }
        buffer.put((byte) 0);
        return SocketPacket.toByteArray(buffer);
    }
}
