/*
 * Decodes a packet body into two long ids, a signed count byte and up to that many trailing bytes,
 * then lets readExtra read from the original content.
 */
package quavefen.parse;

import com.gardenor.baseclass.socket.core.PacketUtil;
import com.gardenor.baseclass.socket.sdk.bean.QuaveFenBean;

import java.nio.ByteBuffer;

public class MultiQuaveFenParser extends PacketUtil {

	@Override
	public QuaveFenBean parse(ByteBuffer content) {
		ByteBuffer buffer = PacketUtil.unpackBody(content);
		QuaveFenBean bean = new QuaveFenBean();
		bean.classId = buffer.getLong();
		bean.sourceUID = buffer.getLong();
		bean.sDKNum = buffer.get();
		if (bean.vecSDK == null) {
			// Clamps the count to 0..remaining: count 5 with 3 bytes left gives 3, and a count
			// byte of -112 gives 0.
			int count = Math.max(0, Math.min(bean.sDKNum, buffer.remaining()));
			bean.vecSDK = new byte[count];
		}
		buffer.get(bean.vecSDK, 0, Math.min(bean.vecSDK.length, buffer.remaining()));
		readExtra(bean, content);
		return bean;
	}

}
