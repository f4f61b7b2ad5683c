/*
 * Heartbeat packet with a 20-byte body: count as a 4-byte int, then timestamp (set from
 * GlobalParams.packUserCode()) and extra as 8-byte longs, in ByteBuffer's default big-endian
 * order.
 */
package app.packet;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.nio.ByteBuffer;

public class HeartbeatPacket extends SocketPacket {
    public int count;
    public long timestamp = GlobalParams.packUserCode();
    public long extra = 0;


    @Override
    public int getCommandId() {
        return 1245510;
    }

    @Override
    public byte[] getBody() {
        ByteBuffer buffer = ByteBuffer.allocate(4 + 8 + 8);
        buffer.putInt(count);
        buffer.putLong(timestamp);
        buffer.putLong(extra);
        return toPacketBytes(buffer);
    }
}
