/*
 * A socket packet with a fixed command value and no body: getBody returns null.
 */
package app.report;

import com.gardenor.baseclass.socket.core.SocketPacket;

/**
 * 不带消息体的请求
 */
public class EmptyRequest extends SocketPacket {

    @Override
    public int getCommand() {
        return 1638488;
    }

    @Override
    public byte[] getBody() {
        return null;
    }

}
