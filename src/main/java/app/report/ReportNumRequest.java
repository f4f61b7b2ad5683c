/*
 * Builds a report packet whose body is one count byte followed by each sequence number as an
 * 8-byte big-endian long in list order, then passed to encode. A null or empty list yields a
 * one-byte body holding 0.
 */
package app.report;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.utils.LevelLogger;

import java.nio.ByteBuffer;
import java.util.List;

public class ReportNumRequest extends SocketPacket {

    public List<Long> sequenceNumbers;

    @Override
    public int getCommand() {
        return 1638487;
    }

    @Override
    public byte[] getBody() {
        int allSize;
        int size = sequenceNumbers == null ? 0 : sequenceNumbers.size();
        // 1 字节数量 + 每个序号 8 字节
        allSize = 1 + 8 * size;
        // For 3 numbers the buffer is 1 + 8*3 = 25 bytes and is filled exactly.
        ByteBuffer byteBuffer = ByteBuffer.allocate(allSize);
        LevelLogger.logFileOnly("wyltt", "ReportNumRequest 游标位置：" + byteBuffer.position() + " 上报量：" + size);
        byteBuffer.put((byte) size);
        if (size > 0) {
            for (long temp : sequenceNumbers) {
                byteBuffer.putLong(temp);
                LevelLogger.logFileOnly("wyltt", "上报的序号：" + temp);
            }
        }
        return encode(byteBuffer);
    }

}
