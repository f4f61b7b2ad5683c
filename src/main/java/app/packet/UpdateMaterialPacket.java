/*
 * Encodes classId (8 bytes), type (1 byte), a 4-byte length counting the content bytes plus a
 * trailing zero, then the content and that zero. A null materialInfo writes zeros and no content.
 */
package app.packet;

import android.text.TextUtils;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.baseclass.socket.material.UpdateMaterInfoBean;

import java.nio.ByteBuffer;

public class UpdateMaterialPacket extends SocketPacket {

    public UpdateMaterInfoBean materialInfo;

    @Override
    public int getCommandId() {
        return 1245231;
    }

    @Override
    public byte[] encodeBody() {
        String content = materialInfo == null ? "" : materialInfo.content;
        int msgLength = TextUtils.isEmpty(content) ? 0 : content.getBytes().length;
        // Fixed part is 8 + 1 + 4 + 1 = 14 bytes; content "abc" gives 17 bytes with a length field
        // of 4.
        ByteBuffer buf = ByteBuffer.allocate(14 + msgLength);
        buf.putLong(materialInfo == null ? 0L : this.materialInfo.classId);
        buf.put((byte) (materialInfo == null ? 0 : this.materialInfo.type));
        int cLen = msgLength + 1;
        buf.putInt(cLen);
        buf.put(TextUtils.isEmpty(content) ? "".getBytes() : content.getBytes());
        buf.put((byte)0);
        return toPacketBytes(buf);
    }
}
