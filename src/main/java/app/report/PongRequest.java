/*
 * Socket packet with the same command as PingRequest but a body byte of -127, so the two differ
 * only in that single byte.
 */
package app.report;

import java.nio.ByteBuffer;

import com.gardenor.baseclass.socket.core.SocketPacket;

public class PongRequest extends SocketPacket {
    @Override
    public int getCommand() {
        return 1245231;
    }

    @Override
    public byte[] getBody() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(1);
        byteBuffer.put((byte) -127);
        return encode(byteBuffer);
    }

}
