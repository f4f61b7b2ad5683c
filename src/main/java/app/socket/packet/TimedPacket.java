/*
 * A socket packet whose body is one timestamp; serialize writes it as an eight-byte big-endian
 * long, so callers set it with setTimestamp first or zero is sent.
 */
package app.socket.packet;

import com.gardenor.baseclass.socket.core.SocketPacket;

import java.nio.ByteBuffer;

public class TimedPacket extends SocketPacket {

    private long timestamp;

    @Override
    public int getType() {
        return 1245472;
    }

    @Override
    public byte[] serialize() {
        ByteBuffer buf = ByteBuffer.allocate(8);
        buf.putLong(timestamp);
        return SocketPacket.toBytes(buf);
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
