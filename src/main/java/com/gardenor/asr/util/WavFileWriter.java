/*
 * Records 16-bit PCM audio into a WAV file. open truncates the target and reserves a zeroed
 * 44-byte header, and write appends raw sample bytes while adding to a running byte count. close
 * seeks back to offset 0, writes the real header built from that count, then releases the file.
 * Calls are expected in the order open, any number of writes, close; every public method is
 * synchronized, so the file handle and byte count are shared under the object's lock.
 */
package com.gardenor.asr.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Writes 16-bit PCM into a WAV file: a 44-byte header, filled in with the lengths on close.
 */
public class WavFileWriter {

    private static final int HEADER_SIZE = 44;

    private final int channels;
    private final int sampleRate;
    private RandomAccessFile file;
    private long dataBytes;

    public WavFileWriter(int channels, int sampleRate) {
        this.channels = channels;
        this.sampleRate = sampleRate;
    }

    /**
     * Any file already open is closed first, which also writes its header. On failure it returns
     * false with no file held, so later writes are dropped.
     */
    public synchronized boolean open(String path) {
        close();
        dataBytes = 0;
        try {
            File f = new File(path);
            if (f.getParentFile() != null) {
                f.getParentFile().mkdirs();
            }
            file = new RandomAccessFile(f, "rw");
            // Drops the old contents of an existing file, so stale bytes cannot follow the new
            // data.
            file.setLength(0);
            file.write(new byte[HEADER_SIZE]);
            return true;
        } catch (IOException e) {
            ASRLogger.e(e, "WavFileWriter.open " + path);
            if (file != null) {
                closeQuietly(file);
            }
            file = null;
            return false;
        }
    }

    public synchronized boolean isOpen() {
        return file != null;
    }

    public synchronized void write(byte[] data, int offset, int length) {
        if (file == null) {
            return;
        }
        try {
            file.write(data, offset, length);
            dataBytes += length;
        } catch (IOException e) {
            ASRLogger.e(e, "WavFileWriter.write");
        }
    }

    /**
     * The header is written only here, so a file that is never closed keeps the all-zero
     * placeholder; file is cleared even when writing fails.
     */
    public synchronized void close() {
        if (file == null) {
            return;
        }
        try {
            file.seek(0);
            file.write(header());
            file.close();
        } catch (IOException e) {
            ASRLogger.e(e, "WavFileWriter.close");
            closeQuietly(file);
        }
        file = null;
    }

    /** Whole seconds of audio written since the last open. */
    public synchronized int getDurationInSec() {
        // Bytes per second are sampleRate × channels × 2; for 16000 Hz mono that is 32000, so
        // 80000 data bytes give 2 (any remainder is dropped). The long cast keeps the product from
        // overflowing int.
        return (int) (dataBytes / ((long) sampleRate * channels * 2));
    }

    private byte[] header() {
        int byteRate = sampleRate * channels * 2;
        byte[] h = new byte[HEADER_SIZE];
        putAscii(h, 0, "RIFF");
        // RIFF size counts everything after this field, which is 36 header bytes plus the data;
        // 32000 data bytes give 32036.
        putInt(h, 4, (int) (36 + dataBytes));
        putAscii(h, 8, "WAVE");
        putAscii(h, 12, "fmt ");
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, channels);
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate);
        putShort(h, 32, channels * 2);
        putShort(h, 34, 16);
        putAscii(h, 36, "data");
        putInt(h, 40, (int) dataBytes);
        return h;
    }

    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    /**
     * Little-endian, as WAV requires: lowest byte first.
     */
    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
        b[at + 2] = (byte) (v >> 16);
        b[at + 3] = (byte) (v >> 24);
    }

    private static void closeQuietly(RandomAccessFile f) {
        try {
            f.close();
        } catch (IOException ignored) {
        }
    }

    private static void putShort(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }
}
