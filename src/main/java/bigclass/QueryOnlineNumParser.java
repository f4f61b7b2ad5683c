package bigclass;

import com.gardenor.baseclass.socket.bigclass.bean.QueryOnlineNumResponseBean;
import com.gardenor.baseclass.socket.core.PacketUtil;

import java.nio.ByteBuffer;

/**
 * 在线人数（0x00132030）：结果码、cid、在线人数
 */
public class QueryOnlineNumParser extends PacketUtil {

    @Override
    public QueryOnlineNumResponseBean parse(ByteBuffer buffer) {
        ByteBuffer body = unpack(buffer);
        QueryOnlineNumResponseBean bean = new QueryOnlineNumResponseBean();
        bean.rspCode = body.getInt();
        bean.cid = body.getLong();
        bean.clsOnlineUserCount = body.getInt();
        dispatch(bean, buffer);
        return bean;
    }
}
