/*
 * A fixed-size grid of byte cells stored row by row, so every accessor takes (x, y) but indexes
 * bytes[y][x]. Cells are written one at a time through the set methods or all at once with fill,
 * and read one at a time or through the backing array itself. toString shows cells holding 0 or 1
 * as digits and any other value as a blank.
 */
package com.gardenor.common.utils.zxing.qrcode.encoder;

public final class ByteMatrix {
    private final byte[][] bytes;
    private final int width;
    private final int height;

    public ByteMatrix(int width, int height) {
        // The outer index is the row, so the array has height rows of width cells, and every cell
        // starts at 0.
        this.bytes = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public void fill(byte value) {
        for (int y = 0; y < this.height; ++y) {
            for (int x = 0; x < this.width; ++x) {
                this.bytes[y][x] = value;
            }
        }
    }

    public byte get(int x, int y) {
        return this.bytes[y][x];
    }

    /**
     * Returns the live backing array, not a copy, so writes through it change the matrix and
     * bypass the setters.
     */
    public byte[][] getArray() {
        return this.bytes;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public void setByte(int x, int y, byte value) {
        this.bytes[y][x] = value;
    }

    public void setInt(int x, int y, int value) {
        // The cast keeps only the low 8 bits, so 257 is stored as 1 and 255 as -1.
        this.bytes[y][x] = (byte) value;
    }

    public void setBoolean(int x, int y, boolean value) {
        this.bytes[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public String toString() {
        // Each cell takes two characters, which sizes the buffer; the two spare characters do not
        // cover the newline at the end of each row.
        StringBuilder result = new StringBuilder(2 * this.width * this.height + 2);

        for (int y = 0; y < this.height; ++y) {
            for (int x = 0; x < this.width; ++x) {
                switch (this.bytes[y][x]) {
                    case 0:
                        result.append(" 0");
                        break;
                    case 1:
                        result.append(" 1");
                        break;
                    default:
                        result.append("  ");
                }
            }

            result.append('\n');
        }

        return result.toString();
    }
}
