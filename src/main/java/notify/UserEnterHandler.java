/*
 * Parses the notice that someone entered the classroom. The unpacked body is read in order: the
 * class ID, the member in the join response's member format, and then a custom data string.
 */
package notify;

import com.gardenor.baseclass.socket.core.PacketUtil;
import com.gardenor.baseclass.socket.deprecated.ClassNotifyBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;

import java.nio.ByteBuffer;

/**
 * 有人进入教室（0x00130011）：cid，成员信息（JoinClassResponseBean.MemberInfo 的格式），自定义数据字符串
 */
public class UserEnterHandler extends PacketUtil {

    @Override
    public ClassNotifyBean parse(ByteBuffer buffer) {
        ByteBuffer body = unpack(buffer);
        ClassNotifyBean bean = new ClassNotifyBean();
        bean.classId = body.getLong();
        JoinClassResponseBean.MemberInfo member = new JoinClassResponseBean.MemberInfo();
        JoinClassResponseBean.MemberInfo.parse(body, member);
        bean.member = member;
        // The custom string is read only when at least four bytes remain after the member;
        // otherwise it is empty.
        bean.userCusData = body.remaining() >= 4 ? readString(body) : "";
        // The bean is dispatched with the original buffer before it is returned.
        dispatch(bean, buffer);
        return bean;
    }
}
