/*
 * Builds the uid registration packet from GlobalParams.lastMessage and an empty token. Each string
 * is sent with a length prefix and a trailing zero, and zero values fill the device type, enable
 * flag and status fields.
 */
package app.socket.message;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.nio.ByteBuffer;

/**
 * ****************************************************
 *
 * 描述:  C2SUidRequest  注册协议
 *
 * ******************************************************
 */
public class UidRequest extends SocketPacket {

    @Override
    public int getType() {
        return 1114130;
    }

    @Override
    public byte[] getBody() {
        // Uses the platform default charset, whereas the other requests encode with UTF-8.
        byte[] bytesUid = GlobalParams.lastMessage.getBytes();// uid
        byte[] bytesToken = "".getBytes();// token
        int iFlag = 0;
        // Adds iFlag as a byte count even though putInt always writes 4 bytes; with iFlag 0 the
        // total is 16 plus the uid length.
        ByteBuffer buffer = ByteBuffer.allocate(1 + 4 + bytesUid.length + 1 + 4 + iFlag + 1 + 4 + bytesToken.length + 1);
        buffer.put((byte) 0);// 设备类型
        buffer.putInt(bytesUid.length + 1); // uid的len
        buffer.put(bytesUid);//uid 内容
        buffer.put((byte) 0);//补充0x00
        buffer.putInt(iFlag);//启用标志
        buffer.put((byte) 0);//状态标志,这里赋值0
        // The token is empty, so this writes 1, followed only by the zero byte below.
        buffer.putInt(bytesToken.length + 1);// token的长度
        buffer.put(bytesToken);//token 内容
        buffer.put((byte) 0);//补充0x00
        return toBytes(buffer);
    }

}
