/*
 * Reports a text entry for one session, reusing the parent's row and column but writing its own
 * body. That body holds the user code, row, column, session id, a zero int, and the text with a
 * length prefix and terminator; the parent's type, width, height and duration are not written.
 */
package com.gardenor.baseclass.socket.report;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.nio.ByteBuffer;

public class SessionTextReportPacket extends StatusReportPacket {

    private int sessionId;
    public String text;

    public SessionTextReportPacket() {
        super();
        text = "";
    }

    @Override
    public int getCommandId() {
        return 1245223; // 0x130027
    }

    @Override
    public byte[] encodeBody() {
        byte[] textBytes = text.getBytes();
        // 29 = 8 for the user code + five 4-byte ints + 1 terminator, so "ok" gives 31 bytes. The
        // length field excludes the terminator.
        ByteBuffer b = ByteBuffer.allocate(29 + textBytes.length);
        b.putLong(GlobalParams.packUserCode());
        b.putInt(row);
        b.putInt(column);
        b.putInt(sessionId);
        b.putInt(0);
        b.putInt(textBytes.length);
        b.put(textBytes);
        b.put((byte) 0);
        return SocketPacket.toBytes(b);
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }
}
