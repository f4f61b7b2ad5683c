/*
 * Status report with a fixed 29-byte body: a type byte, the user code from GlobalParams, then row,
 * column, width, height and duration as ints. row and column are set only through setters, and
 * SessionTextReportPacket also reads them.
 */
package com.gardenor.baseclass.socket.report;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.nio.ByteBuffer;

public class StatusReportPacket extends SocketPacket {
    private static final String TAG = "b";

    public byte type;

    // 行
    protected int row;
    // 列
    protected int column;
    // 宽度
    public int width;
    // 高度
    public int height;
    // 时长
    public int duration;

    public static final byte FLAG_MASK = (byte) 0x80;
    public static final byte FLAG_SIGNAL = (0x20);

    public StatusReportPacket() {
        super();
        type = (byte) 0x00;

        row = 0;
        column = 0;
        width = 0;
        height = 0;
        duration = 0;
    }

    @Override
    public int getCommandId() {
        return 1114142; // 0x0011001E;
    }

    @Override
    public byte[] encodeBody() {
        // 1 + 8 + 5 × 4 = 29, which exactly fills the buffer in write order.
        ByteBuffer b = ByteBuffer.allocate(29);
        b.put(type);
        b.putLong(GlobalParams.packUserCode());
        b.putInt(row);
        b.putInt(column);
        b.putInt(width);
        b.putInt(height);
        b.putInt(duration);
        return SocketPacket.toBytes(b);
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setColumn(int column) {
        this.column = column;
    }
}
