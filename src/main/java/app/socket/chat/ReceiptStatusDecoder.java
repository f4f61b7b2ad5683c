/*
 * Decodes a message receipt packet. It reads the result code, send type, sub-channel id and status
 * byte, reads past the other fields to keep its position, logs the values and returns null.
 */
package app.socket.chat;

import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.baseclass.socket.core.PacketUtil;

import java.nio.ByteBuffer;
import java.util.Locale;

public class ReceiptStatusDecoder extends PacketUtil{

    @Override
    public Object parse(ByteBuffer respByte) {
        //处理数据
        ByteBuffer body = extractBody(respByte);
        int repCode = body.getInt();
        // classType
        body.get();
        byte sendType = body.get();
        // ownCId
        body.getLong();
        long subCId = body.getLong();
        int size = body.getInt();
        // 跳过用户列表
        for(int i=0; i<size; i++){
            body.getLong();
        }
        // userName偏移
        body.getInt();
        byte status = body.get();
        body.getLong();
        body.getLong();

        AppLogger.log(String.format(Locale.CHINA, "大班课收到消息回执，Status=%s，repCode=%d, SubCID =%d, SendType=%d",
                status, repCode, subCId, sendType));
        return null;
    }
}
