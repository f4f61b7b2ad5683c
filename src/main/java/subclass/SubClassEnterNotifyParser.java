/*
 * Reads the notice that someone entered a sub-classroom: cid, sub-classroom id and uid as longs, a
 * one-byte role, then the name string. The parser for the leave notice extends this class and
 * reads its body the same way.
 */
package subclass;

import com.gardenor.baseclass.socket.bigclass.bean.SubClassEnterNotifyBean;
import com.gardenor.baseclass.socket.core.PacketUtil;

import java.nio.ByteBuffer;

/**
 * 其他人进入子教室的通知（0x00132002）：cid、子教室 id、uid、角色、名字
 */
public class SubClassEnterNotifyParser extends PacketUtil {

    @Override
    public SubClassEnterNotifyBean parse(ByteBuffer buffer) {
        ByteBuffer body = unpack(buffer);
        SubClassEnterNotifyBean bean = new SubClassEnterNotifyBean();
        bean.cid = body.getLong();
        bean.subCid = body.getLong();
        bean.uid = body.getLong();
        bean.role = body.get();
        bean.userName = readString(body);
        dispatch(bean, buffer);
        return bean;
    }
}
