package codec;

import com.gardenor.baseclass.socket.core.SocketPacket;

/**
 * Socket 字符串的编码长度：长度 int（含结尾 0）、字节、结尾 0，和 SocketPacket.writeString 一致
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static int encodedLength(String value) {
        return SocketPacket.stringLength(value);
    }
}
