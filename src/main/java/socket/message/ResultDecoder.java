/*
 * Decodes a result packet by parsing the header and reading the body, then returns the body's
 * first 4-byte integer boxed as `Integer`; a null buffer returns null.
 */
package socket.message;

import com.gardenor.baseclass.socket.core.BaseSocketBean;
import com.gardenor.baseclass.socket.core.PacketUtil;

import java.nio.ByteBuffer;

/**
 * <p>
 * <b>包单： </b>返回结果包单
 * </p>
 */
public class ResultDecoder extends PacketUtil {

    @Override
    public Object decode(ByteBuffer data) {
        if (null == data) {
            return null;
        }

        BaseSocketBean baseBean = parseHeader(new BaseSocketBean(), data);
        ByteBuffer buffer = readBody(baseBean, data);

        // The body must hold at least 4 bytes from its current position, otherwise `getInt` throws
        // `BufferUnderflowException`.
        int resultData = buffer.getInt();
        return resultData;
    }

}
