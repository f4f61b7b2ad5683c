/*
 * Socket packet that reports accepted classroom control. Its body is eight bytes: the packed user
 * code written as one big-endian long.
 */
package control;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.nio.ByteBuffer;

/**
 * 上报已接受教室控制（CC 控制教室成功）：用户码
 */
public class ReportControlRequest extends SocketPacket {

    @Override
    public int getCommandId() {
        return 0x00130153;
    }

    @Override
    public byte[] encodeBody() {
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.putLong(GlobalParams.packUserCode());
        return toBytes(bb);
    }
}
