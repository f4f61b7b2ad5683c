/*
 * Draws a rectangle outline scaled from reference coordinates to the canvas. parse reads the
 * common header and then four little-endian 16-bit edges, ordering them so that left is at most
 * right and top at most bottom. draw scales each edge, truncates it to int, and strokes it with
 * the shared paint.
 */
package com.gardenor.basiclib.pdfcore.shape;

import android.graphics.Canvas;

/**
 * @className: RectShape
 * @packageName: com.gardenor.basiclib.pdfcore.shape
 * @description: 矩形
 */
public class RectShape extends BaseShape {

    /**
     * These defaults remain when parse returns early on null or empty data.
     */
    int left = 100;
    int top = 100;
    int right = 200;
    int bottom = 200;
    boolean hidden = false;

    RectShape(int h, int l) {
        super(h, l, TYPE_RECT);
    }

    @Override
    public void draw(Canvas canvas, final int canvasWidth, final int canvasHeight) {
        applyPaint(canvasWidth, canvasHeight);
        final float w = canvasWidth / 1f;
        final float h = canvasHeight / 1f;
        // Example: left 250 with refWidth 1000 on an 800-pixel canvas gives 200, truncated toward
        // zero.
        int l = (int) (left * 1f / refWidth * w);
        int t = (int) (top * 1f / refHeight * h);
        int r = (int) (right * 1f / refWidth * w);
        int b = (int) (bottom * 1f / refHeight * h);
        canvas.drawRect(l, t, r, b, sharedPaint);
    }

    /**
     * Static across all instances: starts at -50 and gains 50 on each parse, so the first parse
     * leaves 0.
     */
    static int parseCount = -50;

    /**
     * 矩形的解析
     * @param data 图形数据
     */
    @Override
    public void parse(byte[] data, int start) {
        if (data == null || data.length == 0)
            return;
        int p = readHeader(data, start);
        parseCount = parseCount + 50;
        // Needs 8 bytes after the header; a shorter array makes these reads throw
        // ArrayIndexOutOfBoundsException.
        int left = (data[p++] & 0xff) + ((data[p++] & 0xff) << 8);
        int top = (data[p++] & 0xff) + ((data[p++] & 0xff) << 8);
        int right = (data[p++] & 0xff) + ((data[p++] & 0xff) << 8);
        int bottom = (data[p++] & 0xff) + ((data[p++] & 0xff) << 8);
        // Swaps reversed edges: left 300 and right 100 are stored as left 100 and right 300.
        if (left > right) {
            this.right = left;
            this.left = right;
        } else {
            this.left = left;
            this.right = right;
        }
        if (top > bottom) {
            this.top = bottom;
            this.bottom = top;
        } else {
            this.top = top;
            this.bottom = bottom;
        }
    }
}
