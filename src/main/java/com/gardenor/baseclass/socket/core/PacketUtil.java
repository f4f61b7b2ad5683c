/*
 * Decodes received socket packets laid out as in SocketPacket. A subclass overrides parse or
 * parseHands, decode casts the result, and the base parseHands returns null. The static helpers
 * read header fields and cut out the body without moving the caller's buffer. finishPacket copies
 * the header into the bean, stamps the receive time and moves the buffer past the packet so the
 * next one can be read.
 */
package com.gardenor.baseclass.socket.core;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Socket 收到的包的解析基类，包格式见 {@link SocketPacket}。
 * <p>
 * 子类实现 parse（或 parseHands），decode 返回其结果。读包头、切出包体、收尾（把包读完并记下包头）
 * 的几个方法各有几个名字，做的是同一件事。
 * </p>
 */
public class PacketUtil {

    public PacketUtil() {
    }

    @SuppressWarnings("unchecked")
    public <T> T decode(ByteBuffer buffer) {
        // Unchecked cast: asking for the wrong type fails with ClassCastException where the result
        // is used.
        return (T) parse(buffer);
    }

    public Object parse(ByteBuffer buffer) {
        return parseHands(buffer);
    }

    public Object parseHands(ByteBuffer buffer) {
        return null;
    }

    /** 包长度（从 buffer 的当前位置读，不移动位置） */
    public static int packetLength(ByteBuffer packet) {
        // Absolute read at position + 2, so the packet must start at the buffer's current
        // position.
        return packet.getInt(packet.position() + SocketPacket.LENGTH_OFFSET);
    }

    /** 命令号（从 buffer 的当前位置读，不移动位置） */
    public static int commandId(ByteBuffer packet) {
        return packet.getInt(packet.position() + SocketPacket.COMMAND_OFFSET);
    }

    /** 包体：从 buffer 当前位置的包切出，新 buffer 的 0 位即包体开头；原 buffer 的位置不变 */
    public static ByteBuffer getBody(ByteBuffer packet) {
        // Works on a duplicate, so the caller's position and limit are unchanged. A packet at
        // position 0 with length 20 yields a 5-byte slice over bytes 15 to 19.
        ByteBuffer dup = packet.duplicate();
        int start = dup.position();
        int length = packetLength(dup);
        dup.position(start + SocketPacket.HEADER_LENGTH);
        // A length below the header size gives an empty body instead of a limit before the
        // position.
        dup.limit(start + Math.max(length, SocketPacket.HEADER_LENGTH));
        return dup.slice();
    }

    public static ByteBuffer unpack(ByteBuffer packet) {
        return getBody(packet);
    }

    public static ByteBuffer unpackBody(ByteBuffer packet) {
        return getBody(packet);
    }

    public static ByteBuffer prepareBuffer(ByteBuffer packet) {
        return getBody(packet);
    }

    protected ByteBuffer extractBody(ByteBuffer packet) {
        return getBody(packet);
    }

    /** 包体开头的结果码 */
    public static int readResultCode(ByteBuffer packet) {
        return getBody(packet).getInt();
    }

    /** 把包头读进 bean，返回位于包头之后的 buffer；原 buffer 的位置不变 */
    protected ByteBuffer readHeader(BaseSocketBean bean, ByteBuffer packet) {
        ByteBuffer dup = packet.duplicate();
        fillHeader(bean, dup);
        dup.position(dup.position() + SocketPacket.HEADER_LENGTH);
        return dup;
    }

    protected <T extends BaseSocketBean> T parseHeader(T bean, ByteBuffer packet) {
        fillHeader(bean, packet);
        return bean;
    }

    /** 从 readHeader 返回的 buffer 切出包体 */
    protected ByteBuffer readPayload(ByteBuffer afterHeader, ByteBuffer packet) {
        // Recovers the packet start from the position readHeader left, 15 bytes past it. The slice
        // then runs from the body start to the packet's end.
        int start = afterHeader.position() - SocketPacket.HEADER_LENGTH;
        int length = afterHeader.getInt(start + SocketPacket.LENGTH_OFFSET);
        ByteBuffer dup = afterHeader.duplicate();
        dup.limit(start + Math.max(length, SocketPacket.HEADER_LENGTH));
        return dup.slice();
    }

    protected ByteBuffer sliceBody(ByteBuffer afterHeader, ByteBuffer packet) {
        return readPayload(afterHeader, packet);
    }

    protected ByteBuffer readBody(BaseSocketBean bean, ByteBuffer packet) {
        return getBody(packet);
    }

    /** 收尾：记下包头和收到的时间，把原 buffer 读到包尾 */
    protected void finishPacket(BaseSocketBean bean, ByteBuffer packet) {
        if (packet == null) {
            return;
        }
        if (bean != null) {
            fillHeader(bean, packet);
            bean.receiveTime = System.currentTimeMillis();
        }
        int end = packet.position() + packetLength(packet);
        // The new position is clamped between the current position and the limit. With position 0,
        // limit 100 and length 40 it lands at 40; with limit 30 it stops at 30; a negative length
        // leaves it in place.
        packet.position(Math.min(Math.max(end, packet.position()), packet.limit()));
    }

    protected void checkTrailer(BaseSocketBean bean, ByteBuffer packet) {
        finishPacket(bean, packet);
    }

    protected void readTrailer(BaseSocketBean bean, ByteBuffer packet) {
        finishPacket(bean, packet);
    }

    protected void recordResponse(BaseSocketBean bean, ByteBuffer packet) {
        finishPacket(bean, packet);
    }

    protected void dispatch(BaseSocketBean bean, ByteBuffer packet) {
        finishPacket(bean, packet);
    }

    protected void readExtra(BaseSocketBean bean, ByteBuffer packet) {
        finishPacket(bean, packet);
    }

    private static void fillHeader(BaseSocketBean bean, ByteBuffer packet) {
        int start = packet.position();
        bean.packetLength = packet.getInt(start + SocketPacket.LENGTH_OFFSET);
        // Offsets follow the header layout: 2-byte flag, then length at 2, version at 6, sequence
        // at 7 and command at 11.
        bean.version = packet.get(start + 6);
        bean.sequence = packet.getInt(start + 7);
        bean.commandId = packet.getInt(start + SocketPacket.COMMAND_OFFSET);
    }

    /**
     * 按类型串把包体依次读进 bean 的字段：b=byte，s=short，i=int，l=long，S=字符串（长度含结尾 0）。
     * 读不出（包短了、字段不存在）时返回 false。
     */
    public static boolean parseFields(ByteBuffer packet, Object bean, String types, String[] fieldNames) {
        try {
            if (bean instanceof BaseSocketBean) {
                // The header stays filled even if a later field read fails and false is returned;
                // fields set before the failure keep their values.
                fillHeader((BaseSocketBean) bean, packet);
            }
            ByteBuffer body = getBody(packet);
            // Type characters and field names are paired by index, stopping at the shorter of the
            // two. getField finds only public fields, inherited ones included.
            for (int i = 0; i < types.length() && i < fieldNames.length; i++) {
                Field field = bean.getClass().getField(fieldNames[i]);
                switch (types.charAt(i)) {
                    case 'b':
                        field.setByte(bean, body.get());
                        break;
                    case 's':
                        field.setShort(bean, body.getShort());
                        break;
                    case 'i':
                        field.setInt(bean, body.getInt());
                        break;
                    case 'l':
                        field.setLong(bean, body.getLong());
                        break;
                    case 'S':
                        field.set(bean, readString(body));
                        break;
                    default:
                        return false;
                }
            }
            return true;
        } catch (Exception e) {
            // Covers a body that is too short, a missing field, and a field type the value cannot
            // be widened to.
            return false;
        }
    }

    /** 读 writeString 写出的字符串 */
    public static String readString(ByteBuffer body) {
        int length = body.getInt();
        // A length of 0 or below uses only the 4-byte prefix. Otherwise the length counts the
        // trailing zero: "ab" arrives as length 3, two bytes and a zero, 7 bytes in all.
        if (length <= 0) {
            return "";
        }
        byte[] bytes = new byte[length - 1];
        body.get(bytes);
        body.get();
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
