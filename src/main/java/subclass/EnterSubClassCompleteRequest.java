/*
 * Reports that entering a sub-classroom succeeded. The body is four longs from the set
 * SubClassEnterInfo (sid, cid, course id, sub-classroom id), 32 bytes in all.
 */
package subclass;

import com.gardenor.baseclass.socket.core.SocketPacket;

import java.nio.ByteBuffer;

/**
 * 大班课进入子教室成功的通知：sid、cid、课程 id、子教室 id
 */
public class EnterSubClassCompleteRequest extends SocketPacket {
    private SubClassEnterInfo body;

    @Override
    public int getCommandId() {
        return 0x00132008;
    }

    @Override
    public byte[] encodeBody() {
        // With no body set, the packet goes out with an empty body rather than with zeros.
        if (body == null) {
            return new byte[0];
        }
        ByteBuffer bb = ByteBuffer.allocate(32);
        bb.putLong(body.sid);
        bb.putLong(body.cid);
        bb.putLong(body.courseId);
        bb.putLong(body.subCid);
        return toBytes(bb);
    }

    public void setBody(SubClassEnterInfo body) {
        this.body = body;
    }

    public static class SubClassEnterInfo {
        public long sid;
        public long cid;
        public long courseId;
        public long subCid;
    }
}
