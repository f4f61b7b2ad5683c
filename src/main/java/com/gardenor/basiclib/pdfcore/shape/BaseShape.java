/*
 * Decodes drawing shapes from a byte stream and draws them scaled onto a Canvas. parseShape reads
 * an id pair and a length-prefixed payload, picks a subclass from the payload's first byte, and
 * has that subclass parse the rest from offset 1. Each subclass calls readHeader first to fill the
 * reference size, text size and color. All shapes draw with one static Paint, so each draw sets
 * the paint state it needs first.
 */
package com.gardenor.basiclib.pdfcore.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.nio.ByteBuffer;

/**
 * @className: BaseShape
 * @packageName: com.gardenor.basiclib.pdfcore.shape
 * @description: 继承 各个图形的父类
 */
public abstract class BaseShape {
    public static final int TYPE_BORDER = 8;
    public static final int TYPE_POLYLINE = 4;
    public static final int TYPE_TEXT = 5;
    public static final int TYPE_RECT = 1;
    public int idHigh;  // ID高位
    public int idLow;  // ID低位

    /**
     * Shared by every shape instance; settings left by one shape's draw carry over to the next
     * unless that draw overwrites them.
     */
    static final Paint sharedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Size of the coordinate space the stored points use; draw maps x as x / refWidth *
     * canvasWidth, so x = 500 with refWidth 1000 on a 720-pixel canvas lands at 360.
     */
    int refWidth;
    int refHeight;
    int color;
    int shapeType;
    int textSize;

    BaseShape(int idH, int idL, int type) {
        idHigh = idH;
        idLow = idL;
        shapeType = type;
    }

    public abstract void draw(Canvas canvas, final int canvasWidth, final int canvasHeight);

    public abstract void parse(byte[] data, int start);

    /**
     * 从缓冲区读取一个图形，类型未知时返回 null
     *
     * @param data 图形数据
     */
    public static BaseShape parseShape(ByteBuffer data,int code) {
        // Read in the buffer's current byte order: id high, id low, then payload length.
        int h = data.getInt();
        int l = data.getInt();
        int len = data.getInt();
        byte[] d = null;
        // A zero or negative length reads no payload, so d stays null and type stays TYPE_RECT;
        // the RectShape then keeps its default edges because its parse returns early on null.
        if (len > 0) {
            d = new byte[len];
            data.get(d);
        }
        byte type = TYPE_RECT;
        if (d != null) {
            type = d[0];
        }
        // TYPE_BORDER and any unknown type byte fall through to return null.
        switch (type) {
            case TYPE_RECT: {
                RectShape shape = new RectShape(h, l);
                shape.parse(d, 1);
                return shape;
            }
            case TYPE_POLYLINE: {
                PolylineShape shape = new PolylineShape(h, l);
                shape.parse(d, 1);
                return shape;
            }
            case TYPE_TEXT: {
                TextShape shape = new TextShape(h, l);
                shape.parse(d, 1);
                return shape;
            }
            default:
                break;
        }
        return null;
    }

    int readHeader(byte[] data, int start) {
        return parseHeader(data, start);
    }

    void applyPaint(final int width, final int height) {
        final Paint paint = sharedPaint;
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(8);
    }


    public boolean sameIdAs(BaseShape shape) {
        return idHigh == shape.idHigh && idLow == shape.idLow;
    }

    private int parseHeader(final byte[] data, int start) {
        // Little-endian 16-bit values: bytes 0x20, 0x03 give 0x20 + 3 * 256 = 800. Bytes
        // start..start+9 and start+18 are skipped, and the next field begins at start+19.
        refWidth = (data[start + 10] & 0xff) + (data[start + 11] & 0xff) * 256; // ['+ 10'] ~ ['+ 11']
        refHeight = (data[start + 12] & 0xff) + (data[start + 13] & 0xff) * 256; // ['+ 12'] ~ ['+ 13']
        // Not masked, so a byte above 0x7f gives a negative text size.
        textSize = data[start + 14];  // ['+ 14'] ~ ['+ 14']
        // Alpha is forced to 0xff, so RGB bytes ff 00 00 give opaque red 0xffff0000.
        color = (int)(0xff000000L + ((data[start + 15] & 0xff) << 16) + ((data[start + 16] & 0xff) << 8) + (data[start + 17] & 0xff));  // ['+ 15'] ~ ['+ 17']
        return start + 19;
    }

}
