/*
 * Socket packet with a one-byte body (-126) passed to encode; same command as PongRequest,
 * differing only in that byte.
 */
package app.report;

import java.nio.ByteBuffer;

import com.gardenor.baseclass.socket.core.SocketPacket;

public class PingRequest extends SocketPacket {
    @Override
    public int getCommand() {
        return 1245231;
    }

    @Override
    public byte[] getBody() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(1);
        byteBuffer.put((byte) -126);
        return encode(byteBuffer);
    }
}
