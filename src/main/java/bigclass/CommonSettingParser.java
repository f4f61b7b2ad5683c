package bigclass;

import com.gardenor.baseclass.socket.bigclass.bean.CommonSettingNotifyBean;
import com.gardenor.baseclass.socket.core.PacketUtil;

import java.nio.ByteBuffer;

/**
 * 大班课通用设置通知（0x00132027）：cid、教室类型、设置标志
 */
public class CommonSettingParser extends PacketUtil {

    @Override
    public CommonSettingNotifyBean parse(ByteBuffer buffer) {
        ByteBuffer body = unpack(buffer);
        CommonSettingNotifyBean bean = new CommonSettingNotifyBean();
        bean.cid = body.getLong();
        bean.classType = body.get();
        bean.set = body.getInt();
        dispatch(bean, buffer);
        return bean;
    }
}
