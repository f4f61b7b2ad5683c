/*
 * Builds the 9-byte online-count query. The 1-byte type comes before the 8-byte class ID, the
 * reverse of the settings request's order.
 */
package largeclass;

import com.gardenor.baseclass.socket.core.SocketPacket;

import java.nio.ByteBuffer;

/**
 * 查询在线人数：类型、cid
 */
public class OnlineNumRequest extends SocketPacket {
    private OnlineNumQuery body;

    @Override
    public int getCommandId() {
        return 0x00132030;
    }

    @Override
    public byte[] encodeBody() {
        // With no body set, nine zero bytes are sent; a type above 255 loses its high bits.
        ByteBuffer bb = ByteBuffer.allocate(1 + 8);
        bb.put(body == null ? 0 : (byte) body.type);
        bb.putLong(body == null ? 0L : body.classId);
        return toBytes(bb);
    }

    public void setBody(OnlineNumQuery body) {
        this.body = body;
    }

    public static class OnlineNumQuery {
        public int type;
        public long classId;
    }
}
