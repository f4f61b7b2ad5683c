/*
 * Tells the server the user has finished entering the classroom. The body is only the packed user
 * code, as one 8-byte long.
 */
package svc;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.nio.ByteBuffer;

/**
 * 进入教室完成：用户码
 */
public class SuccJoinClassRequest extends SocketPacket {

    @Override
    public int getCommandId() {
        return 0x00130115;
    }

    @Override
    public byte[] encodeBody() {
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.putLong(GlobalParams.packUserCode());
        return toBytes(bb);
    }
}
