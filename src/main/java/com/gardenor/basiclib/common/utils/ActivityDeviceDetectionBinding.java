package com.gardenor.basiclib.common.utils;

/**
 * Byte order helpers for socket packets written by hand (little-endian, as BaseShape's parsers read
 * a shape's sizes, point count and points).
 */
public class ActivityDeviceDetectionBinding {
    public static byte[] shortToBytes(short value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }
}
