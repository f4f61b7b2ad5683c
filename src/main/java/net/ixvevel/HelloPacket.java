/*
 * Builds a fixed 14-byte socket body for message type 1245231. It holds the value from
 * GlobalParams.packUserCode, the byte 0x92, the int 1 and a zero byte, written in ByteBuffer's
 * default big-endian order.
 */
package net.ixvevel;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.nio.ByteBuffer;

public final class HelloPacket extends SocketPacket {
    @Override public int getMessageType() {
        return 1245231;
    }

    @Override public byte[] getBody() {
        // 共14字节: long(8) + byte(1) + int(4) + byte(1)

        ByteBuffer byteBuffer = ByteBuffer.allocate(14);

        byteBuffer.putLong(GlobalParams.packUserCode());
        byteBuffer.put((byte) 0x92);
        // 固定为1
        byteBuffer.putInt(1);
        byteBuffer.put((byte) 0);
        return toByteArray(byteBuffer);
    }
}
