/*
 * Parses and draws a multi-line text label. parse reads the common header, four 16-bit box values,
 * a 16-bit character count and UTF-16LE text, then splits the text on newlines into lines. draw
 * scales the font size and x position by the canvas-to-reference width ratio. It then paints the
 * lines from last to first, moving the baseline up by one line height after each line.
 */
package com.gardenor.basiclib.pdfcore.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.gardenor.basiclib.util.FontManager;

import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;

/**
 * @className: TextShape
 * @packageName: com.gardenor.basiclib.pdfcore.shape
 */
public class TextShape extends BaseShape {

    private float originX;
    private float originY;
    private float boxWidth;
    private float boxHeight;
    private List<String> lines;
    /**
     * Set only when decoding fails, and then lines is null, so draw paints nothing.
     */
    private String errorMessage;

    TextShape(int h, int l) {
        super(h, l, TYPE_TEXT);
    }

    @Override
    public void draw(Canvas canvas, int canvasWidth, int canvasHeight) {
        if (null == lines) {
            return;
        }
        final float w = canvasWidth / 1f;
        final float h = canvasHeight / 1f;
        final int left = (int) (originX * 1f / refWidth * w);
        // The starting baseline comes from boxHeight scaled by height, not from originY; the last
        // line sits there and earlier lines stack above it.
        int top = (int) (boxHeight * 1f / refHeight * h);
        final Paint paint = sharedPaint;
        // Example: textSize 20 with refWidth 1000 on a 1500-pixel canvas gives 30-pixel text.
        paint.setTextSize(textSize * 1f / refWidth * w);
        FontManager.INSTANCE.setPaintTypeface(paint, Typeface.DEFAULT_BOLD);
        // 自最后一行起向上逐行绘制
        for (int i = lines.size() - 1; i >= 0; --i) {
            paint.setColor(color);
            // FILL overrides the STROKE style other shapes leave on the shared paint.
            paint.setStyle(Paint.Style.FILL);
            String line = lines.get(i);
            canvas.drawText(line, left, top, paint);
            // Line height is descent minus ascent; ascent is negative, so this is the full height
            // at the current text size.
            top = (int) (top - (paint.descent() - paint.ascent()));
        }
    }

    @Override
    public void parse(byte[] data, int start) {
        if (data == null || data.length == 0)
            return;
        int position = readHeader(data, start);
        originX = (data[position++] & 0xff) + ((data[position++] & 0xff) << 8);
        originY = (data[position++] & 0xff) + ((data[position++] & 0xff) << 8);
        boxWidth = (data[position++] & 0xff) + ((data[position++] & 0xff) << 8);
        boxHeight = (data[position++] & 0xff) + ((data[position++] & 0xff) << 8);
        // Count of UTF-16 code units, two bytes each.
        int length = (data[position++] & 0xff) + ((data[position++] & 0xff) << 8);
        // Clamped to the bytes left: a count of 50 with 60 bytes remaining reads 30 characters.
        length = Math.max(0, Math.min(length, (data.length - position) / 2));
        try {
            // UTF-16LE is a charset every Java platform must support, so the catch branch is not
            // expected to run.
            String text = new String(data, position, length * 2, "UTF-16LE");
            // A second parse reuses the list after clearing it, so lines never accumulate.
            if (null == lines) {
                lines = new LinkedList<>();
            } else {
                lines.clear();
            }
            // Splits on \n only: "a\nb\n" yields "a", "b" and a trailing empty line, and empty
            // text yields one empty line.
            int index = 0;
            while (true) {
                int lineBreak = text.indexOf("\n", index);
                if (lineBreak >= 0) {
                    String line = text.substring(index, lineBreak);
                    lines.add(line);
                    index = lineBreak + 1;
                } else {
                    lines.add(text.substring(index));
                    break;
                }
            }
        } catch (UnsupportedEncodingException e) {
            errorMessage = "";
            lines = null;
        }
    }
}
