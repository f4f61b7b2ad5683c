package app.socket;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.nio.ByteBuffer;

/**
 * Heartbeat socket packet whose body is the current user id as a single long.
 */
public class HeartbeatPacket extends SocketPacket {

    @Override
    public int getCommand() {
        return 1245531;
    }

    @Override
    public byte[] encodeBody() {
        // Eight bytes hold exactly one long, in ByteBuffer's default big-endian order.
        ByteBuffer buf = ByteBuffer.allocate(8);
        buf.putLong(GlobalParams.getUid());
        return SocketPacket.toBytes(buf);
    }
}
