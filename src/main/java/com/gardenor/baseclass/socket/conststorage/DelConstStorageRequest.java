/*
 * Builds the body of a request that deletes keys: an 8-byte long from GlobalParams.packUserCode(),
 * the key count, then each key as a length-prefixed string.
 */
package com.gardenor.baseclass.socket.conststorage;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.nio.ByteBuffer;

/**
 * 删除教室常驻存储里的键：cid、条数，然后每个 key
 */
public class DelConstStorageRequest extends SocketPacket {
    private ConstKeys body;

    @Override
    public int getCommandId() {
        return 0x00130161;
    }

    @Override
    public byte[] encodeBody() {
        // A null body or key array encodes only the 12-byte fixed part, with count 0.
        int count = body == null || body.keys == null ? 0 : body.keys.length;
        int size = 8 + 4;
        for (int i = 0; i < count; i++) {
            // Each key costs its UTF-8 length plus 5; keys "a" and "bc" give 12 + 6 + 7 = 25.
            size += stringLength(body.keys[i]);
        }
        ByteBuffer bb = ByteBuffer.allocate(size);
        bb.putLong(GlobalParams.packUserCode());
        bb.putInt(count);
        for (int i = 0; i < count; i++) {
            writeString(body.keys[i], bb);
        }
        return toBytes(bb);
    }

    public void setBody(ConstKeys body) {
        this.body = body;
    }

    public static class ConstKeys {
        public String[] keys;
    }
}
