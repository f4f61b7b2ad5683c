/*
 * Reads the response to leaving a sub-classroom: the result code, then cid and sub-classroom id
 * only when the 16 bytes of those two longs remain. A body holding only the result code leaves
 * both at their defaults.
 */
package subclass;

import com.gardenor.baseclass.socket.bigclass.bean.SubClassLeaveResponseBean;
import com.gardenor.baseclass.socket.core.PacketUtil;

import java.nio.ByteBuffer;

/**
 * 离开子教室的响应（0x00132003）：结果码、cid、子教室 id
 */
public class SubClassLeaveResponseParser extends PacketUtil {

    @Override
    public SubClassLeaveResponseBean parse(ByteBuffer buffer) {
        ByteBuffer body = unpack(buffer);
        SubClassLeaveResponseBean bean = new SubClassLeaveResponseBean();
        bean.rspCode = body.getInt();
        if (body.remaining() >= 16) {
            bean.cid = body.getLong();
            bean.subCid = body.getLong();
        }
        dispatch(bean, buffer);
        return bean;
    }
}
