/*
 * Sends the number of stars earned in an H5 courseware as a 12-byte body: the packed user code as
 * an 8-byte long, then the count as a 4-byte int, in ByteBuffer's default big-endian order.
 */
package star;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.nio.ByteBuffer;

/**
 * 上报 H5 教材里得到的星星数：用户码、星星数
 */
public class H5StarRequest extends SocketPacket {
    private int starCount;

    @Override
    public int getCommandId() {
        return 0x00130152;
    }

    @Override
    public byte[] encodeBody() {
        ByteBuffer bb = ByteBuffer.allocate(8 + 4);
        bb.putLong(GlobalParams.packUserCode());
        bb.putInt(starCount);
        return toBytes(bb);
    }

    public void setStarCount(Integer starCount) {
        // A null count is sent as 0.
        this.starCount = starCount == null ? 0 : starCount;
    }
}
