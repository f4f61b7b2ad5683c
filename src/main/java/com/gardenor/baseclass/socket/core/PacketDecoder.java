/*
 * Abstract decoder that turns a packet buffer into an object, with a static helper returning the
 * packet's body slice.
 */
package com.gardenor.baseclass.socket.core;

import java.nio.ByteBuffer;

/**
 * 解析器基类：decode 得到实体；unwrap 切出包体（同 {@link PacketUtil#getBody}）
 */
public abstract class PacketDecoder {

    public abstract Object decode(ByteBuffer buffer);

    public static ByteBuffer unwrap(ByteBuffer packet) {
        return PacketUtil.getBody(packet);
    }
}
