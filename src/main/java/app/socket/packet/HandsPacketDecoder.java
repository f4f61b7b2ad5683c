/*
 * Reads a panel update from a socket buffer into a HandsBean: a data id, an op-type byte, a target
 * id, a short count of raised hands and an int list length. It then scans the listed longs for the
 * current user to set micState. Fields are read strictly in this order, and the scan stops at the
 * first match, leaving later entries unread.
 */
package app.socket.packet;

import com.gardenor.baseclass.socket.core.PacketDecoder;
import com.gardenor.baseclass.socket.openclass.HandsBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ScoreUtils;

import annotation.Nullable;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class HandsPacketDecoder extends PacketDecoder {

    @Override
    @NotNull
    public HandsBean decode(@Nullable ByteBuffer byteBuffer) {
        ByteBuffer buf = PacketDecoder.unwrap(byteBuffer);

        long dataUID = buf.getLong();
        HandsBean panel = new HandsBean(dataUID, (byte) 0, 0L, (short) 0, 0, null, 0);
        panel.setOpType(buf.get());
        panel.targetUID = buf.getLong();
        short handsup = buf.getShort();
        int total = buf.getInt();
        // The current user's position in the list sets the mic state:
        // 2 within the first handsup entries, 1 after them, 0 when absent.
        int state = 0;
        for (int i = 0; i < total; i++) {
            // The current user's id is parsed from GlobalParams.lastMessage with 0 as fallback, on
            // every pass; -1 ends the scan with state 0.
            long uid = ScoreUtils.parseLongOrDefault(GlobalParams.lastMessage, 0L);
            if (uid == -1) {
                break;
            }
            if (buf.getLong() == uid) {
                // Example: with handsup 2, a match at index 0 or 1 gives 2, at index 2 or later
                // gives 1.
                state = i < handsup ? 2 : 1;
                break;
            }
        }
        panel.micState = state;

        return panel;
    }

}
