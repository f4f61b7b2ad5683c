/*
 * Holds a polyline's points in reference coordinates and strokes them as a Path scaled to the
 * canvas. parse reads the common header, a little-endian point count and 16-bit x/y pairs. draw
 * rebuilds the cached Path only when the canvas size changes or the path is empty, and otherwise
 * redraws the cached one. A point with either coordinate at or above 0xff00 acts as a pen-up
 * marker that splits the line into separate strokes.
 */
package com.gardenor.basiclib.pdfcore.shape;

import android.graphics.Canvas;
import android.graphics.Path;

import com.gardenor.basiclib.common.utils.LevelLogger;

import java.util.LinkedList;
import java.util.List;

/**
 * @className: PolylineShape
 * @packageName: com.gardenor.basiclib.pdfcore.shape
 * @description: 折线
 */
public class PolylineShape extends BaseShape {

    /**
     * Each entry is {x, y}, both unsigned 16-bit values from 0 to 65535; repeated parse calls
     * append to this list.
     */
    private final List<int[]> points = new LinkedList<>();
    private final Path path = new Path();
    /**
     * Canvas size the cached path was built for; a different size forces a rebuild.
     */
    private int lastWidth;
    private int lastHeight;

    PolylineShape(int h, int l) {
        super(h, l, TYPE_POLYLINE);
        LevelLogger.logFileOnly("CustomLine", "idH = " + h + " idL = " + l);
    }

    @Override
    public void draw(Canvas canvas, final int canvasWidth, final int canvasHeight) {
        applyPaint(canvasWidth, canvasHeight);
        if (lastHeight != canvasHeight || lastWidth != canvasWidth || path.isEmpty()) {
            lastWidth = canvasWidth;
            lastHeight = canvasHeight;
            path.reset();
            int i = 0;
            final float w = canvasWidth / 1f;
            final float h = canvasHeight / 1f;
            boolean dropTranslates = false;
            for (int[] point : points) {
                float x = point[0] * 1f / refWidth * w;
                float y = point[1] * 1f / refHeight * h;
                if (i == 0) {  // start the path at the first point
                    path.moveTo(x, y);
                } else {
                    // Trace for A, B, marker, C, D: lines A to B, the marker turns on dropping, C
                    // gets a moveTo that ends the gap and then a zero-length lineTo, and D draws C
                    // to D. The first point is never tested as a marker.
                    if (!dropTranslates &&
                            (point[0] >= 0xff00 || point[1] >= 0xff00)) {
                        dropTranslates = true;
                    }
                    if (dropTranslates && point[0] < 0xff00 && point[1] < 0xff00) {
                        path.moveTo(x, y);
                        dropTranslates = false;
                    }
                    if (!dropTranslates) {
                        path.lineTo(x, y);
                    }
                }
                ++i;
            }
        }
        canvas.drawPath(path, sharedPaint);
    }

    @Override
    public void parse(byte[] data, int start) {
        if (data == null || data.length == 0)
            return;
        int p = readHeader(data, start);
        // At least 12 bytes must follow the header, or no points are read.
        if (p + 12 > data.length)
            return;
        // Count is built as a long, so a top byte of 0x80 or more stays positive instead of
        // becoming negative.
        final long tbd = (data[p + 8] & 0xff) + (((long)data[p + 9] & 0xff) << 8) + (((long)data[p + 10] & 0xff) << 16) + (((long)data[p + 11] & 0xff) << 24);
        p += 12;
        // Caps the count at the number of whole 4-byte pairs left: a count of 100 with 42 bytes
        // remaining reads 10 points.
        final long count = Math.min(tbd, (data.length - p) / 4);
        for (long i = 0; i < count; ++i) {
            final int[] point = new int[2];
            // Each coordinate is little-endian 16-bit, low byte first.
            point[0] = (data[p++] & 0xff) + ((data[p++] & 0xff) << 8);
            point[1] = (data[p++] & 0xff) + ((data[p++] & 0xff) << 8);
            points.add(point);
        }
    }
}
