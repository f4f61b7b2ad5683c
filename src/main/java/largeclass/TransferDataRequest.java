/*
 * Packs the pass-through data body. After cid, scid and a type byte come three lists, each as a
 * 4-byte count followed by its items, then the name and the extra JSON. With no body set, the body
 * is empty.
 */
package largeclass;

import com.gardenor.baseclass.socket.core.SocketPacket;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * 透传数据：cid、scid、类型、用户数与用户 id、目标数与目标 id、短码数与短码、名字、扩展 json
 */
public class TransferDataRequest extends SocketPacket {
    private TransferBody body;

    @Override
    public int getCommandId() {
        return 0x001300E0;
    }

    @Override
    public byte[] encodeBody() {
        if (body == null) {
            return new byte[0];
        }
        // A null list is sent as a count of zero with no items.
        int users = size(body.userIds);
        int targets = size(body.targets);
        int codes = size(body.shortCodes);
        // The buffer is sized exactly: a 29-byte fixed part, 8 bytes per user ID and per target,
        // and 2 per short code, plus the two strings. For example, 2 users, 1 target and 3 codes
        // take 59 bytes before the strings. stringLength must therefore count exactly what
        // writeString writes.
        ByteBuffer bb = ByteBuffer.allocate(8 + 8 + 1 + 4 + users * 8 + 4 + targets * 8 + 4 + codes * 2
                + stringLength(body.name) + stringLength(body.extraJson));
        bb.putLong(body.cid);
        bb.putLong(body.scid);
        bb.put(body.type);
        bb.putInt(users);
        for (int i = 0; i < users; i++) {
            bb.putLong(body.userIds.get(i));
        }
        bb.putInt(targets);
        for (int i = 0; i < targets; i++) {
            bb.putLong(body.targets.get(i));
        }
        bb.putInt(codes);
        for (int i = 0; i < codes; i++) {
            bb.putShort(body.shortCodes.get(i));
        }
        writeString(body.name, bb);
        writeString(body.extraJson, bb);
        return toBytes(bb);
    }

    private static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }

    public void setBody(TransferBody body) {
        this.body = body;
    }

    public static class TransferBody {
        public long cid;
        public long scid;
        public byte type;
        public List<Long> userIds;
        public List<Long> targets;
        public List<Short> shortCodes;
        public String name;
        public String extraJson;
    }
}
