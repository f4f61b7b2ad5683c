/*
 * Decodes a packet body as two longs and two single bytes, 18 bytes in all, in the buffer's byte
 * order. A shorter body makes ByteBuffer throw BufferUnderflowException before readExtra runs.
 */
package quavefen.parse;

import com.gardenor.baseclass.socket.core.PacketUtil;
import com.gardenor.baseclass.socket.sdk.bean.QuaveFenBean;

import java.nio.ByteBuffer;

public class SimpleQuaveFenParser extends PacketUtil {

	@Override
	public QuaveFenBean parse(ByteBuffer content) {
		ByteBuffer buffer = PacketUtil.unpackBody(content);
		QuaveFenBean bean = new QuaveFenBean();
		bean.classId = buffer.getLong();
		bean.sourceUID = buffer.getLong();
		bean.sdkId = buffer.get();
		bean.rsp = buffer.get();
		readExtra(bean, content);
		return bean;
	}

}
