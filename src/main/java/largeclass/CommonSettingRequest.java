/*
 * Builds the 9-byte body that asks for a large class's common settings: an 8-byte cid and then a
 * 1-byte class type.
 */
package largeclass;

import com.gardenor.baseclass.socket.core.SocketPacket;

import java.nio.ByteBuffer;

/**
 * 请求大班课通用设置：cid、教室类型
 */
public class CommonSettingRequest extends SocketPacket {
    private SettingQuery body;

    @Override
    public int getCommandId() {
        return 0x00132026;
    }

    @Override
    public byte[] encodeBody() {
        // With no body set, both fields are written as zeros.
        ByteBuffer bb = ByteBuffer.allocate(8 + 1);
        bb.putLong(body == null ? 0L : body.cid);
        // Only the low byte of classType goes out; for example, 258 is sent as 2.
        bb.put(body == null ? 0 : (byte) body.classType);
        return toBytes(bb);
    }

    public void setBody(SettingQuery body) {
        this.body = body;
    }

    public static class SettingQuery {
        public long cid;
        public int classType;
    }
}
