/*
 * Decodes the load-balancer server-list response into a LoadBalanceResponseBean. After the header
 * and body slice, it reads a response code, a server count, and then, for each server, 4 IP bytes,
 * a port count and that many 2-byte ports. The ports of all servers go into one flat list, and the
 * bean is recorded before it is returned.
 */
package app.socket.message;

import com.gardenor.baseclass.socket.core.PacketUtil;
import com.gardenor.baseclass.socket.login.LoadBalanceResponseBean;
import com.gardenor.basiclib.common.utils.ByteStringUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 描述: S2CLBSVRList消息接收实体
 */
public class LoadBalanceResponseDecoder extends PacketUtil {

    private static final String TAG = "d";

    @Override
    public Object decode(ByteBuffer buffer) {
        LoadBalanceResponseBean bean = new LoadBalanceResponseBean();
        ByteBuffer opereater = readHeader(bean, buffer);
        opereater = sliceBody(opereater, buffer);
        bean.rspCode = opereater.getInt();
        int serverLength = opereater.getInt();
        bean.ServerIPNum = serverLength;

        // 每个服务器至少占 4 字节 IP + 4 字节端口数量
        int capacity = Math.max(0, Math.min(serverLength, opereater.remaining() / 8));
        List<String> ips = new ArrayList<>(capacity);
        List<Short> ports = new LinkedList<>();
        int primaryPortCount = 0;
        // If the count is negative the loop does not run; if it is larger than the data, a read
        // runs past the end of the buffer.
        for (int i = 0; i < serverLength; i++) {
            byte t_0xff_1 = opereater.get();
            byte t_0xff_2 = opereater.get();
            byte t_0xff_3 = opereater.get();
            byte t_0xff_4 = opereater.get();
            String ip = ByteStringUtils.toIpString(
                    t_0xff_1,
                    t_0xff_2,
                    t_0xff_3,
                    t_0xff_4
            );
            ips.add(ip);
            int portNum = opereater.getInt();
            // Two servers with 2 ports each give PortNum 4 and four entries in Port, with nothing
            // marking which server each port belongs to.
            primaryPortCount += portNum;
            for (int j = 0; j < portNum; j++) {
                // getShort is signed, so a port above 32767 is stored as a negative value.
                Short port = opereater.getShort();
                ports.add(port);
            }
        }
        bean.ServerIP = ips;

        bean.PortNum = primaryPortCount;

        bean.Port = ports;


        // 记录S2C
        recordResponse(bean, buffer);
        return bean;
    }


}
