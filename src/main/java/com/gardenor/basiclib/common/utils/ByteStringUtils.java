package com.gardenor.basiclib.common.utils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Strings and addresses in the class socket's packets (UTF-8 text, length-prefixed strings,
 * IPv4 bytes).
 */
public class ByteStringUtils {

    /** UTF-8 text of the bytes, without trailing 0 bytes; "" for null. */
    public static String bytesToString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        int end = bytes.length;
        while (end > 0 && bytes[end - 1] == 0) {
            end--;
        }
        return new String(bytes, 0, end, StandardCharsets.UTF_8);
    }

    public static String decode(byte[] bytes) {
        return bytesToString(bytes);
    }

    /** A string written as: length int (bytes + the trailing 0) | bytes | 0. */
    public static String readString(ByteBuffer buffer) {
        int length = buffer.getInt();
        if (length <= 0) {
            return "";
        }
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return bytesToString(bytes);
    }

    /** Dotted IPv4 address of four bytes read as unsigned. */
    public static String toIpString(byte b1, byte b2, byte b3, byte b4) {
        return (b1 & 0xff) + "." + (b2 & 0xff) + "." + (b3 & 0xff) + "." + (b4 & 0xff);
    }
}
