/*
 * Serializes a batch request body into a command 1245952 packet. Callers fill a public BatchBody
 * and pass it to setBody. encodeBody then sizes a ByteBuffer from BatchBody.size() and writes the
 * fields in a fixed order, so size() and encodeBody must change together.
 */
package com.gardenor.baseclass.socket.h5;

import codec.StringCodec;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.utils.CollectionUtils;

import java.nio.ByteBuffer;
import java.util.List;

public class BatchRequest extends SocketPacket {
    private BatchBody body;

    @Override
    public int getCommandId() {
        return 1245952;
    }

    @Override
    public byte[] encodeBody() {
        // With no body set, the encoded body is null rather than an empty array.
        if (this.body == null) {
            return null;
        }
        ByteBuffer bb = ByteBuffer.allocate(this.body.size());
        bb.putLong(this.body.ownerId);
        bb.putLong(this.body.classId);
        bb.put(this.body.typeFlag);
        bb.put(this.body.rightFlag);
        // Each list is written as a 4-byte count followed by its elements, and the same sizeOf
        // result drives both the prefix and the loop.
        int allUserCount = CollectionUtils.sizeOf(this.body.userIds);
        bb.putInt(allUserCount);
        for (int i = 0; i < allUserCount; i++) {
            bb.putLong(this.body.userIds.get(i).longValue());
        }
        int extraCount = CollectionUtils.sizeOf(this.body.extraIds);
        bb.putInt(extraCount);
        for (int i2 = 0; i2 < extraCount; i2++) {
            bb.putLong(this.body.extraIds.get(i2).longValue());
        }
        int shortUserCount = CollectionUtils.sizeOf(this.body.shortCodes);
        bb.putInt(shortUserCount);
        for (int si = 0; si < shortUserCount; si++) {
            bb.putShort(this.body.shortCodes.get(si).shortValue());
        }
        writeString(this.body.nameText, bb);
        writeString(this.body.extraText, bb);
        return SocketPacket.toByteArray(bb);
    }

    public void setBody(BatchBody body) {
        this.body = body;
    }

    public static class BatchBody {
        public long ownerId;
        public long classId;
        public byte typeFlag;
        public byte rightFlag;
        public List<Long> userIds;
        public List<Long> extraIds;
        public List<Short> shortCodes;
        public String nameText;
        public String extraText;

        public BatchBody() {
        }

        public int size() {
            // The fixed part is 26 bytes (two 8-byte ids, two flag bytes, two 4-byte counts) plus
            // 4 for the third count. For example, 2 userIds, no extraIds, 1 shortCode and texts of
            // encoded lengths 3 and 0 give 16+26+0+4+2+3+0 = 51.
            return CollectionUtils.sizeOf(this.userIds) * 8 + 26 + CollectionUtils.sizeOf(this.extraIds) * 8 + 4 + CollectionUtils.sizeOf(this.shortCodes) * 2 + StringCodec.encodedLength(this.nameText) + StringCodec.encodedLength(this.extraText);
        }
    }
}
