/*
 * Decodes a binary queue packet into a HandsBean. After PacketUtil.prepareBuffer, it reads these
 * fields in order: a leading long passed to the HandsBean constructor, a byte op type, a long
 * target UID, a short allowed-speaker count, an int queue length, and then that many queue
 * entries. Each entry is a long user id, then an int length that counts a trailing zero byte, then
 * the name bytes and that zero byte. While walking the queue, it compares each id with
 * GlobalParams.lastMessage parsed as a long and sets micState on a match.
 */
package app.line;

import com.gardenor.baseclass.socket.core.PacketUtil;
import com.gardenor.baseclass.socket.openclass.HandsBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ByteStringUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;

import annotations.Nullable;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class HandsMessageDecoder extends PacketUtil {

    @NotNull
    @Override
    public HandsBean parseHands(@Nullable ByteBuffer stream) {
        ByteBuffer mInBuffer = PacketUtil.prepareBuffer(stream);
        HandsBean handsBean = new HandsBean(mInBuffer.getLong(), (byte) 0, 0L, (short) 0, 0, null, 0);
        handsBean.setOpType(mInBuffer.get());
        handsBean.targetUID = mInBuffer.getLong();//用户ID
        handsBean.allowSpeakNum = mInBuffer.getShort();//允许发言数目
        handsBean.setLineUserNum(mInBuffer.getInt());//排队数目
        // Capacity is the smaller of the declared count and the number of 8-byte ids still left,
        // so a bogus count cannot force a huge allocation. For example, count 1000 with 80 bytes
        // left gives capacity 10, and a negative count gives 0 and skips the loop.
        handsBean.lineUsers = new ArrayList<>(Math.max(0, Math.min(handsBean.getLineUserNum(), mInBuffer.remaining() / Long.BYTES)));
        for (int i = 0, size = handsBean.getLineUserNum(); i < size; i++) { //排队列表
            LineUser lineUser = new LineUser(0, null);
            long lineUserId = mInBuffer.getLong();

            //当前用户：在允许发言数目内为2，否则为1
            if (ScoreUtils.parseLongOrDefault(GlobalParams.lastMessage, 0L) == lineUserId) {
                // With allowSpeakNum 3, a match at index 2 sets 2 and a match at index 3 sets 1.
                // If the id appears twice, the later entry wins. If nothing matches, micState
                // stays as constructed.
                if (i < handsBean.allowSpeakNum) {
                    handsBean.micState = 2;
                } else {
                    handsBean.micState = 1;
                }
            }

            lineUser.lineUserID = lineUserId;//排队用户ID
            // The declared length includes the terminator, so a length of 6 gives 5 name bytes
            // followed by one zero byte.
            int nickNameLen = mInBuffer.getInt() - 1; //排队用户昵称长度
            // A declared length of 0 gives -1 here and is rejected, as is any length larger than
            // the bytes left.
            if (nickNameLen < 0 || nickNameLen > mInBuffer.remaining()) {
                throw new BufferUnderflowException();
            }
            byte[] nickNameBuf = new byte[nickNameLen];
            mInBuffer.get(nickNameBuf);
            lineUser.lineUserName = ByteStringUtils.bytesToString(nickNameBuf);//排队用户昵称
            mInBuffer.get();//末尾的'\0'
            if (handsBean.lineUsers != null) {
                handsBean.lineUsers.add(lineUser);
            }
        }
        return handsBean;
    }
}
