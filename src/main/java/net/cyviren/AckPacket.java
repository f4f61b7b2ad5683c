/*
 * Serializes an acknowledgement into a fixed 10-byte big-endian body under a constant command id:
 * the sequence, then one status byte and one code byte.
 */
package net.cyviren;

import java.nio.ByteBuffer;

import com.gardenor.baseclass.socket.core.SocketPacket;

public class AckPacket extends SocketPacket {

    public int code;
    public int status;
    public long sequence;

    @Override
    public int getCommandId() {
        return 1245465;
    }

    @Override
    public byte[] getBody() {
        // sequence(8) + status(1) + code(1)
        ByteBuffer buffer = ByteBuffer.allocate(8 + 1 + 1);
        buffer.putLong(sequence);
        // Only the low 8 bits of status and code are written, so a status of 300 is sent as 44.
        buffer.put((byte) status);
        buffer.put((byte) code);
        return SocketPacket.toByteArray(buffer);
    }
}
