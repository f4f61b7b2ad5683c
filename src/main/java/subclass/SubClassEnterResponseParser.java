/*
 * Reads the response to entering a sub-classroom: the result code always, and the rest only when
 * it is present.
 */
package subclass;

import com.gardenor.baseclass.socket.bigclass.bean.SubClassEnterResponseBean;
import com.gardenor.baseclass.socket.core.PacketUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * 进入子教室的响应（0x00132001）：结果码、sid、cid、课程 id、子教室数与子教室 id
 */
public class SubClassEnterResponseParser extends PacketUtil {

    @Override
    public SubClassEnterResponseBean parse(ByteBuffer buffer) {
        ByteBuffer body = unpack(buffer);
        SubClassEnterResponseBean bean = new SubClassEnterResponseBean();
        bean.rspCode = body.getInt();
        bean.subCIDs = new ArrayList<>();
        // These 28 bytes cover sid, cid, course id and the count. A shorter body leaves those
        // fields at their defaults and the id list empty.
        if (body.remaining() >= 28) {
            bean.sid = body.getLong();
            bean.cid = body.getLong();
            bean.courseID = body.getLong();
            int count = body.getInt();
            // The loop stops once fewer than 8 bytes remain, so a count of 3 with only 16 bytes
            // left yields 2 ids.
            for (int i = 0; i < count && body.remaining() >= 8; i++) {
                bean.subCIDs.add(body.getLong());
            }
        }
        dispatch(bean, buffer);
        return bean;
    }
}
