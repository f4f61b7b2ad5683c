/*
 * Sends a free-text user report: the userId captured from GlobalParams.packUserCode() at
 * construction, then content as UTF-8 with a length prefix and terminator.
 */
package com.gardenor.baseclass.socket.report;

import android.text.TextUtils;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class UserReportPacket extends SocketPacket {

    public long userId;
    public String content;

    public UserReportPacket() {
        super();
        userId = GlobalParams.packUserCode();
        content = null;
    }

    @Override
    public int getCommandId() {
        return 1245505;
    }

    @Override
    public byte[] encodeBody() {
        // Null or empty content encodes as zero bytes, giving a 13-byte body whose length field is
        // 1.
        final byte[] bytes = TextUtils.isEmpty(content) ? new byte[0] : content.getBytes(StandardCharsets.UTF_8);
        final int as = bytes.length;

        final ByteBuffer b = ByteBuffer.allocate(13 + as);
        b.putLong(userId);
        // The length counts the terminator: "hi" is 2 bytes, so the field is 3 and the buffer is 8
        // + 4 + 2 + 1 = 15.
        b.putInt(1 + as);
        b.put(bytes);
        b.put((byte) 0); // 固定的结尾

        return SocketPacket.toBytes(b);
    }

}
