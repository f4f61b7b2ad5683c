/*
 * Asks to enter a sub-classroom. encodeBody sizes the buffer from the set EnterInfo, then writes
 * the class id, sub-classroom id, user code, the count of user ids, each id, and the role string.
 */
package subclass;

import com.gardenor.baseclass.socket.core.SocketPacket;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * 大班课进入子教室：cid、子教室 id、用户码、用户数与用户 id、角色
 */
public class EnterSubClassRequest extends SocketPacket {
    private EnterInfo body;

    @Override
    public int getCommandId() {
        return 0x00132001;
    }

    @Override
    public byte[] encodeBody() {
        if (body == null) {
            return new byte[0];
        }
        // A null id list is sent as a count of 0 with no ids.
        int count = body.userIds == null ? 0 : body.userIds.size();
        // The size is 28 fixed bytes, 8 per id and stringLength's size for the role, so two ids
        // give 44 bytes plus the role.
        ByteBuffer bb = ByteBuffer.allocate(8 + 8 + 8 + 4 + count * 8 + stringLength(body.userRole));
        bb.putLong(body.classId);
        bb.putLong(body.subClassId);
        bb.putLong(body.userCode);
        bb.putInt(count);
        for (int i = 0; i < count; i++) {
            bb.putLong(body.userIds.get(i));
        }
        writeString(body.userRole, bb);
        return toBytes(bb);
    }

    public void setBody(EnterInfo body) {
        this.body = body;
    }

    public static class EnterInfo {
        public long classId;
        public long subClassId;
        public long userCode;
        public List<Long> userIds;
        public String userRole;
    }
}
