/*
 * Builds anonymous SocketPacket subclasses with hand-written bodies, encodes each to a wire
 * buffer, and decodes that buffer with the receive-side parsers, checking that every field comes
 * back. The first test also checks the length and command offsets of the frame; the second reads
 * the result code and the body through PacketUtil before decoding the whole response.
 */
package com.gardenor.baseclass.socket.core;

import static org.junit.Assert.assertEquals;

import com.gardenor.baseclass.socket.bigclass.bean.TransferDataResponseBean;
import com.gardenor.baseclass.socket.bigclass.bean.SubClassEnterResponseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.Arrays;

import bigclass.TransferDataParser;
import subclass.SubClassEnterResponseParser;

/**
 * A class-socket packet is framed by SocketPacket.encode and read back by the PacketUtil
 * parsers that SockRecvRunnable uses.
 */
@RunWith(RobolectricTestRunner.class)
public class PacketRoundTripTest {

    @Test
    public void transferDataPacketRoundTrip() {
        SocketPacket packet = new SocketPacket() {
            @Override
            public int getCommandId() {
                return 0x001300E1;
            }

            @Override
            public byte[] encodeBody() {
                // The capacity is exact: a long (8), two single bytes, and the three strings sized
                // by stringLength, written in the same order as the puts below.
                ByteBuffer b = ByteBuffer.allocate(8 + 1 + 1 + stringLength("42") + stringLength("playVideo") + stringLength("{\"p\":1}"));
                b.putLong(1234L);
                b.put((byte) 2);
                b.put((byte) 1);
                writeString("42", b);
                writeString("playVideo", b);
                writeString("{\"p\":1}", b);
                return toBytes(b);
            }
        };
        ByteBuffer wire = packet.encode();
        // The receive loop reads the length at offset 2 and the command after the first 11 bytes.
        assertEquals(wire.limit(), ByteBuffer.wrap(wire.array()).getInt(2));
        assertEquals(0x001300E1, ByteBuffer.wrap(wire.array()).getInt(11));

        ByteBuffer received = ByteBuffer.wrap(wire.array());
        // The parser gets a fresh wrap at position 0, so it reads the header as well as the body.
        TransferDataResponseBean bean = new TransferDataParser().decode(received);
        assertEquals(1234L, bean.cid);
        assertEquals(2, bean.sourceType);
        assertEquals(1, bean.broadcastType);
        assertEquals("42", bean.sourceUID);
        assertEquals("playVideo", bean.strData);
        assertEquals("{\"p\":1}", bean.extStrData);
        // The command id is read from the frame header, not from the body.
        assertEquals(0x001300E1, bean.commandId);
        // The whole packet was consumed.
        assertEquals(received.limit(), received.position());
    }

    @Test
    public void subClassEnterResponseRoundTrip() {
        SocketPacket packet = new SocketPacket() {
            @Override
            public int getCommand() {
                return 0x00132001;
            }

            @Override
            public byte[] getBody() {
                // A 4-byte result code, three 8-byte longs, a 4-byte count, and two longs (16
                // bytes).
                ByteBuffer b = ByteBuffer.allocate(4 + 8 + 8 + 8 + 4 + 16);
                b.putInt(0);
                b.putLong(11L);
                b.putLong(22L);
                b.putLong(33L);
                // The count of 2 precedes the two sub-class ids, 44 and 55, that end up in
                // subCIDs.
                b.putInt(2);
                b.putLong(44L);
                b.putLong(55L);
                return toByteArray(b);
            }
        };
        ByteBuffer wire = packet.pack();
        assertEquals(0, PacketUtil.readResultCode(ByteBuffer.wrap(wire.array())));
        // Offset 4 in the body skips the 4-byte result code, landing on the first long, 11.
        assertEquals(11L, PacketUtil.getBody(ByteBuffer.wrap(wire.array())).getLong(4));
        // Each read wraps the array anew, so earlier reads do not move this decoder's position.
        SubClassEnterResponseBean bean = new SubClassEnterResponseParser().decode(ByteBuffer.wrap(wire.array()));
        assertEquals(0, bean.rspCode);
        assertEquals(11L, bean.sid);
        assertEquals(22L, bean.cid);
        assertEquals(33L, bean.courseID);
        assertEquals(Arrays.asList(44L, 55L), bean.subCIDs);
    }
}
