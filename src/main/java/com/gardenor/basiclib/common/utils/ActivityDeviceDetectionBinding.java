package com.gardenor.basiclib.common.utils;

/**
 * Byte order helpers for socket packets written by hand (big-endian, as ByteBuffer writes).
 */
public class ActivityDeviceDetectionBinding {
    public static byte[] shortToBytes(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }
}
