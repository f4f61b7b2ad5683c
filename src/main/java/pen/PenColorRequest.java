/*
 * The pen color query sends only the user code, as 8 bytes.
 */
package pen;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.nio.ByteBuffer;

/**
 * 查询画笔颜色：用户码
 */
public class PenColorRequest extends SocketPacket {

    @Override
    public int getCommandId() {
        return 0x00130150;
    }

    @Override
    public byte[] encodeBody() {
        // The user code is read when encoding, not when the request is made.
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.putLong(GlobalParams.packUserCode());
        return toBytes(bb);
    }
}
