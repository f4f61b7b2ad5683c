/*
 * Builds the body of the socket command given by getCommandId and moves buffers past bodies of a
 * counted, length-prefixed layout. encodeBody packs user code, class id, lesson id, an int 1 and
 * flag into a fixed big-endian buffer and hands it to the inherited toBytes; skipBody reads the
 * same kind of buffer forward without keeping anything.
 */
package packet;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * 学生进入房间
 */
public class EnterRoomPacket extends SocketPacket {

    public byte flag; // 00:中教用户 01：外教用户 02：旁听用户 03:巡课用户 04旁听讲师讲课
    /**
     * 课程编号
     */
    public long lessonId; //课程编号
    /**
     * 班级表id
     */
    public long classId; // 班级表 id

    // 跳过消息体中的各字段，不保留读取的内容
    public static void skipBody(ByteBuffer buffer) {
        // A leading single byte, then two length-prefixed fields; a length of zero or less skips
        // nothing.
        buffer.get();
        //班级编号
        int len = buffer.getInt();
        if (len > 0) {
            skipBytes(buffer, len);
        }
        //课程编号
        len = buffer.getInt();
        if (len > 0) {
            skipBytes(buffer, len);
        }

        //result
        int len2 = buffer.getInt();
        // len2 is an entry count; each entry is its own int length plus that many bytes, and a
        // negative count runs no iterations.
        for (int i = 0; i < len2; i++) {
            int l = buffer.getInt();
            if (l > 0) {
                skipBytes(buffer, l);
            }
        }
        len2 = buffer.getInt();
        for (int i = 0; i < len2; i++) {
                buffer.get();
        }
    }

    private static void skipBytes(ByteBuffer buffer, int len) {
        // Checking first leaves the position unchanged on short input and raises the same
        // exception as ByteBuffer's getters; since len never exceeds remaining, the new position
        // cannot pass the limit.
        if (len > buffer.remaining()) {
            throw new BufferUnderflowException();
        }
        buffer.position(buffer.position() + len);
    }

    @Override
    public int getCommandId() {
        return 0x00130022;
    }

    @Override
    public byte[] encodeBody() {
        // 8 + 8 + 8 + 4 + 1 = 29 bytes, exactly filled by the puts below.
        ByteBuffer body = ByteBuffer.allocate(29);
        // 用户编号
        body.putLong(GlobalParams.packUserCode());
        body.putLong(classId);
        body.putLong(lessonId);
        body.putInt(1);
        body.put(flag);

        return toBytes(body);
    }
}
