/*
 * Encodes outgoing socket packets. encode asks the subclass for the command id and body, allocates
 * exactly header plus body, writes the header fields in order and flips the buffer for sending.
 * Static helpers write strings as length-prefixed, zero-terminated UTF-8 and copy a filled
 * ByteBuffer out as a byte array.
 */
package com.gardenor.baseclass.socket.core;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Socket 发送包的基类。
 * <p>
 * 包格式（大端）：标志 short(2) | 整包长度 int(4) | 版本 byte(1) | 序号 int(4) | 命令号 int(4) | 包体。
 * 子类给出命令号（getCommandId / getCommand / getType / getMessageType 任一）和包体（encodeBody /
 * getBody / serialize 任一），encode()/pack() 拼出整包。
 * </p>
 */
public class SocketPacket {
    public static final short HEADER_FLAG = (short) 0x7E7E;
    public static final byte VERSION = 1;
    /** 包长度在包头中的偏移 */
    public static final int LENGTH_OFFSET = 2;
    /** 命令号在包头中的偏移 */
    public static final int COMMAND_OFFSET = 11;
    public static final int HEADER_LENGTH = 15;

    /**
     * Shared by all packets; incrementAndGet gives the first packet 1 and each later packet the
     * next number.
     */
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    public SocketPacket() {
    }

    /** 命令号 */
    public int getCommandId() {
        // Each link forwards to the next and the last one returns 0, so overriding any single link
        // supplies the id; the body chain below works the same way.
        return getCommand();
    }

    public int getCommand() {
        return getType();
    }

    public int getType() {
        return getMessageType();
    }

    public int getMessageType() {
        return 0;
    }

    /** 包体，可为 null（无包体） */
    public byte[] encodeBody() {
        return getBody();
    }

    public byte[] getBody() {
        return serialize();
    }

    public byte[] serialize() {
        return null;
    }

    /** 整包：包头 + 包体 */
    public ByteBuffer encode() {
        byte[] body = encodeBody();
        int bodyLength = body == null ? 0 : body.length;
        ByteBuffer buffer = ByteBuffer.allocate(HEADER_LENGTH + bodyLength);
        buffer.putShort(HEADER_FLAG);
        // The length field includes the 15-byte header, so a 10-byte body is sent as 25.
        buffer.putInt(HEADER_LENGTH + bodyLength);
        buffer.put(VERSION);
        buffer.putInt(SEQUENCE.incrementAndGet());
        buffer.putInt(getCommandId());
        if (bodyLength > 0) {
            buffer.put(body);
        }
        // Leaves position 0 and limit equal to the packet size, ready to be read or sent.
        buffer.flip();
        return buffer;
    }

    public ByteBuffer pack() {
        return encode();
    }

    /** 已写入的字节（position 之前的部分） */
    public static byte[] toBytes(ByteBuffer buffer) {
        if (buffer == null) {
            return null;
        }
        // A filled buffer ends at its position; a flipped one at its limit
        byte[] bytes = new byte[buffer.position() > 0 ? buffer.position() : buffer.limit()];
        // Copies from the start of the backing array, so the buffer must be array-backed.
        // ByteBuffer.allocate(25) filled with 25 bytes yields all 25.
        System.arraycopy(buffer.array(), buffer.arrayOffset(), bytes, 0, bytes.length);
        return bytes;
    }

    public static byte[] toByteArray(ByteBuffer buffer) {
        return toBytes(buffer);
    }

    protected byte[] toPacketBytes(ByteBuffer buffer) {
        return toBytes(buffer);
    }

    protected byte[] wrapPacket(ByteBuffer buffer) {
        return toBytes(buffer);
    }

    protected byte[] encode(ByteBuffer buffer) {
        return toBytes(buffer);
    }

    /** 字符串写成：长度 int（含结尾 0）| 字节 | 0 */
    public static void writeString(String value, ByteBuffer buffer) {
        byte[] bytes = value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
        // The prefix counts the trailing zero: "ab" is written as 3, then two bytes, then 0. null
        // is written like the empty string.
        buffer.putInt(bytes.length + 1);
        buffer.put(bytes);
        buffer.put((byte) 0);
    }

    public static void putString(String value, ByteBuffer buffer) {
        writeString(value, buffer);
    }

    /** writeString 写出的字节数 */
    public static int stringLength(String value) {
        // 4-byte prefix, the UTF-8 bytes and the zero byte, so "ab" takes 7.
        return (value == null ? 0 : value.getBytes(StandardCharsets.UTF_8).length) + 5;
    }
}
