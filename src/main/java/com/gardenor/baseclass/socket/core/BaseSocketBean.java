/*
 * Base for decoded socket messages; PacketUtil fills the header fields and the receive time when a
 * packet is read.
 */
package com.gardenor.baseclass.socket.core;

/**
 * Socket 数据实体的基类：保存包头（长度、版本、序号、命令号）
 */
public class BaseSocketBean {
    /** 整包长度（包头 + 包体） */
    public int packetLength;
    public byte version;
    public int sequence;
    public int commandId;
    /** 收到的时间（毫秒） */
    public long receiveTime;

    public BaseSocketBean() {
    }

    public int getCommandId() {
        return commandId;
    }
}
