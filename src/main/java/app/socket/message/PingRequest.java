/*
 * Builds the heartbeat packet, whose body is the packed user code written three times as 8-byte
 * longs, 24 bytes in all.
 */
package app.socket.message;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.nio.ByteBuffer;

/**
 * ****************************************************
 * <p/>
 * 描述: 发送C2PING 请求到服务器；作为心跳
 * 3个u_long  8字节
 * <p/>
 * ******************************************************
 */
public class PingRequest extends SocketPacket {
    @Override
    public int getType() {
        return 1245202;
    }

    @Override
    public byte[] getBody() {
        // 定义byte数组
        ByteBuffer buff = ByteBuffer.allocate(8 + 8 + 8);
        // The code is read once, so all three fields carry the same value even if GlobalParams
        // changes during the call.
        long packedUserCode = GlobalParams.packUserCode();
        buff.putLong(packedUserCode);
        buff.putLong(packedUserCode);
        buff.putLong(packedUserCode);

        // 对整数按字节分割
        return toBytes(buff);
    }

}
