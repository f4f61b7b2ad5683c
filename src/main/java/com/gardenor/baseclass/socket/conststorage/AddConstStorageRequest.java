/*
 * Builds the body of a request that writes key/value pairs. The size is computed exactly first,
 * then the buffer is filled in the same order: the long from GlobalParams.packUserCode(), the
 * count, then each key and value.
 */
package com.gardenor.baseclass.socket.conststorage;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.nio.ByteBuffer;

/**
 * 向教室常驻存储写入键值：cid、条数，然后每条 key、value 两个字符串
 */
public class AddConstStorageRequest extends SocketPacket {
    private ConstItems body;

    @Override
    public int getCommandId() {
        return 0x00130160;
    }

    @Override
    public byte[] encodeBody() {
        // A null body or a null key array sends a count of 0 and no pairs.
        int count = body == null || body.keys == null ? 0 : body.keys.length;
        // Fixed part: 8-byte long plus 4-byte count. For example, keys {"a"} and values {"xy"}
        // give 12 + 6 + 7 = 25 bytes.
        int size = 8 + 4;
        for (int i = 0; i < count; i++) {
            size += stringLength(body.keys[i]) + stringLength(valueAt(i));
        }
        ByteBuffer bb = ByteBuffer.allocate(size);
        bb.putLong(GlobalParams.packUserCode());
        bb.putInt(count);
        for (int i = 0; i < count; i++) {
            writeString(body.keys[i], bb);
            writeString(valueAt(i), bb);
        }
        return toBytes(bb);
    }

    private String valueAt(int i) {
        // A missing value (null array, or one shorter than keys) is sent as an empty string of 5
        // bytes.
        return body.values != null && i < body.values.length ? body.values[i] : "";
    }

    public void setBody(ConstItems body) {
        this.body = body;
    }

    public static class ConstItems {
        public String[] keys;
        public String[] values;
    }
}
