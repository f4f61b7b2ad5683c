/*
 * Pass-through data relayed within a classroom: source and broadcast type bytes, the source user
 * id as a string, and two string payloads.
 */
package com.gardenor.baseclass.socket.bigclass.bean;

import com.gardenor.baseclass.socket.core.BaseSocketBean;

/**
 * 透传数据
 */
public class TransferDataResponseBean extends BaseSocketBean {
    public long cid;
    public byte sourceType;
    public byte broadcastType;
    public String sourceUID;
    public String strData;
    public String extStrData;

    /**
     * Prints every field, for logs.
     */
    @Override
    public String toString() {
        return "TransferDataResponseBean{cid=" + cid + ", sourceType=" + sourceType + ", broadcastType=" + broadcastType
                + ", sourceUID=" + sourceUID + ", strData=" + strData + ", extStrData=" + extStrData + "}";
    }
}
