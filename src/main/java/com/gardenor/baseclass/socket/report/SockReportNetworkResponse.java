/*
 * Decodes the response to a network report into a ReportNetworkBean holding a result code and,
 * when present, a user id.
 */
package com.gardenor.baseclass.socket.report;

import com.gardenor.baseclass.socket.core.BaseSocketBean;
import com.gardenor.baseclass.socket.core.PacketUtil;

import java.nio.ByteBuffer;

/**
 * 智能感知上报（UserReportPacket）的响应：结果码、用户 id
 */
public class SockReportNetworkResponse extends PacketUtil {

    @Override
    public ReportNetworkBean parse(ByteBuffer buffer) {
        ByteBuffer b = unpack(buffer);
        ReportNetworkBean data = new ReportNetworkBean();
        data.rspCode = b.getInt();
        // A body that carries only the result code leaves userId at 0.
        if (b.remaining() >= 8) {
            data.userId = b.getLong();
        }
        // Fills the header and receive time, and moves buffer past this packet.
        dispatch(data, buffer);
        return data;
    }

    public static class ReportNetworkBean extends BaseSocketBean {
        public int rspCode;
        public long userId;

        @Override
        public String toString() {
            return "ReportNetworkBean{rspCode=" + rspCode + ", userId=" + userId + "}";
        }
    }
}
