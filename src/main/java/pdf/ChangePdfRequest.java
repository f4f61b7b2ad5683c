/*
 * Builds the 17-byte body confirming a PDF material change: the user code, a type byte and the PDF
 * ID.
 */
package pdf;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.nio.ByteBuffer;

/**
 * 更换 PDF 教材的确认：用户码、类型、教材 id
 */
public class ChangePdfRequest extends SocketPacket {
    public int type;
    public long pdfId;

    @Override
    public int getCommandId() {
        return 0x00130147;
    }

    @Override
    public byte[] encodeBody() {
        ByteBuffer bb = ByteBuffer.allocate(8 + 1 + 8);
        bb.putLong(GlobalParams.packUserCode());
        // Only the low byte of type is sent; set type and pdfId before encoding.
        bb.put((byte) type);
        bb.putLong(pdfId);
        return toBytes(bb);
    }
}
