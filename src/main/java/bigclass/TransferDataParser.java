/*
 * Reads the unpacked body in a fixed order (a long, two bytes, then strings via readString) and
 * passes the bean and the original buffer to dispatch.
 */
package bigclass;

import com.gardenor.baseclass.socket.bigclass.bean.TransferDataResponseBean;
import com.gardenor.baseclass.socket.core.PacketUtil;

import java.nio.ByteBuffer;

/**
 * 透传数据通知（0x001300E1、0x00130301）：cid、来源类型、广播类型、来源 uid、数据、扩展数据
 */
public class TransferDataParser extends PacketUtil {

    @Override
    public TransferDataResponseBean parse(ByteBuffer buffer) {
        ByteBuffer body = unpack(buffer);
        TransferDataResponseBean bean = new TransferDataResponseBean();
        bean.cid = body.getLong();
        bean.sourceType = body.get();
        bean.broadcastType = body.get();
        bean.sourceUID = readString(body);
        bean.strData = readString(body);
        // When fewer than 4 bytes remain after the data string, the extension string is not read
        // and is set to empty.
        bean.extStrData = body.remaining() >= 4 ? readString(body) : "";
        dispatch(bean, buffer);
        return bean;
    }
}
