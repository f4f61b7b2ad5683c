/*
 * Packet with command id 0x00190061 whose body is only the packed user code, written as one
 * big-endian eight-byte long.
 */
package teacher;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.nio.ByteBuffer;

/**
 * 上报换老师成功：用户码
 */
public class ChangeTeacherSuccRequest extends SocketPacket {

    @Override
    public int getCommandId() {
        return 0x00190061;
    }

    @Override
    public byte[] encodeBody() {
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.putLong(GlobalParams.packUserCode());
        return toBytes(bb);
    }
}
