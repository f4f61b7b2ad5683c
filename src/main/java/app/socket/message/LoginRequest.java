/*
 * Builds the login packet: createLoginPacket sets the uid to the app version name and the token to
 * the app id, then packs the packet. getBody then writes a platform type and the two strings, each
 * with a length prefix and a trailing zero.
 */
package app.socket.message;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * C2SLogin协议
 */
public class LoginRequest extends SocketPacket {

    private String uid;	//用户id
    private String token; //token

    public static ByteBuffer createLoginPacket() {
        String appid = "YOUR_APP_ID";
        LoginRequest packet = new LoginRequest();
        packet.setUid(AppDeviceInfo.versionName);
        packet.setToken(appid);
        return packet.pack();
    }

    @Override
    public int getType() {
        return 1114129;
    }

    /**
     * 消息体 Body
     */
    @Override
    public byte[] getBody() {
        // uid and token must be set before getBody runs, because a null value throws here;
        // createLoginPacket sets both.
        byte[] bytesUid = uid.getBytes(StandardCharsets.UTF_8);
        byte[] bytesToken = token.getBytes(StandardCharsets.UTF_8);
        // For uid "1.2" and a 5-byte token this is 4 + 4 + 3 + 1 + 4 + 5 + 1 + 1 = 23 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(4 + 4 + bytesUid.length + 1 + 4 + bytesToken.length + 1 + 1);
        buffer.putInt(0x02);//平台类型
        // The length counts the trailing zero, so "1.2" is sent as 4.
        buffer.putInt(bytesUid.length + 1);// uid的len
        buffer.put(bytesUid);//uid的内容
        buffer.put((byte) 0x00);//添加0x00
        buffer.putInt(bytesToken.length + 1);// bytesToken的len
        buffer.put(bytesToken);//token的内容
        buffer.put((byte) 0x00); //添加0x00
        buffer.put((byte) 0x00);//循环鉴权sdk类型 0表示无
        return SocketPacket.toBytes(buffer);//划分字节
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
