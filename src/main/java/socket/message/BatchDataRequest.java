/*
 * Serializes a batch of data items into the body of packet command 0x130017: a fixed header
 * followed by each item's ID, offset, length and bytes, in `ByteBuffer`'s default big-endian
 * order.
 */
package socket.message;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * 数据发送包
 */
public class BatchDataRequest extends SocketPacket {

    public static class BatchItem {
        /** 项目id */
        public int itemId;
        /** 偏移量 */
        public int offset;
        /** 长度 */
        public int length;
        /** 数据内容 */
        public byte[] payload;
    }

    public static class BatchPayload {
        public int reserved;
        public int count;
        /** 发送数据 */
        public List<BatchItem> items;
        public long userId = GlobalParams.packUserCode();
        /** 时间戳（秒） */
        public long timestamp = System.currentTimeMillis() / 1000;
        public String extra = "";
        public byte version = 0x01;
    }

    public BatchPayload payload;

    public static synchronized byte[] serialize(BatchPayload payload) {
        // The header is 8 (userId) + 4 (timestamp) + 4 (reserved zero) + 1 (version) + 4 (count) =
        // 21 bytes. Each item adds 12 bytes plus its `length`, so items of length 10 and 0 give 21
        // + 22 + 12 = 55 bytes.
        int capacity = 8 + 4 + 4 + 1 + 4;

        // 先计算总大小，一次分配缓冲区
        for (BatchItem item : payload.items) {
            // Capacity is summed over every element of `items`, but writing uses `count` and
            // `payload` arrays. `count` must equal `items.size()`, and each `payload` must hold
            // exactly `length` bytes for the buffer to come out exactly full.
            capacity += 4 + 4 + 4 + item.length;
        }
        ByteBuffer buffer = ByteBuffer.allocate(capacity);

        buffer.putLong(payload.userId);
        // Seconds are narrowed to a 4-byte int.
        buffer.putInt((int) payload.timestamp);
        // 占位，写 0
        buffer.putInt(0);
        buffer.put(payload.version);
        buffer.putInt(payload.count);
        for (int i = 0; i < payload.count; i++) {
            BatchItem item = payload.items.get(i);
            buffer.putInt(item.itemId);
            buffer.putInt(item.offset);
            buffer.putInt(item.length);
            // 长度为 0 时没有数据
            if (item.length > 0)
                buffer.put(item.payload);
        }

        // Returns the whole backing array, whose size equals the computed capacity.
        return buffer.array();
    }

    @Override
    public int getCommandId() {
        return 0x130017;
    }

    @Override
    public byte[] encodeBody() {
        return toByteArray(ByteBuffer.wrap(serialize(payload)));
    }
}
