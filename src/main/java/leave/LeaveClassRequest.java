/*
 * The leave-class body is only the user code, as 8 bytes.
 */
package leave;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.nio.ByteBuffer;

/**
 * 离开教室：用户码
 */
public class LeaveClassRequest extends SocketPacket {

    @Override
    public int getCommandId() {
        return 0x00130112;
    }

    @Override
    public byte[] encodeBody() {
        // ByteBuffer writes big-endian by default, so the user code goes out with its high byte
        // first.
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.putLong(GlobalParams.packUserCode());
        return toBytes(bb);
    }
}
