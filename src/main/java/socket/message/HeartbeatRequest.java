/*
 * Builds the heartbeat packet with command 0x130026, whose body is a single 4-byte zero integer.
 */
package socket.message;

import com.gardenor.baseclass.socket.core.SocketPacket;

import java.nio.ByteBuffer;

public class HeartbeatRequest extends SocketPacket {

    // 常量定义
    private static final int TYPE_ID = 0x130026;

    @Override
    public int getCommandId() {
        return TYPE_ID;
    }

    @Override
    public byte[] encodeBody() {

        ByteBuffer buf = ByteBuffer.allocate(4);
        buf.putInt(0);

        return toByteArray(buf);
    }

}
