/*
 * Builds a command 1245424 packet that carries a notification string to a list of target ids.
 * NotifyBody.parse fills the body from JSON and setBody attaches it. encodeBody then writes cid,
 * byte length, string bytes, a zero terminator, target count and targets.
 */
package com.gardenor.baseclass.socket.h5;

import android.text.TextUtils;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.network.utils.JsonHelper;

import java.nio.ByteBuffer;

public class NotifyRequest extends SocketPacket {
    private NotifyBody body;

    @Override
    public int getCommandId() {
        return 1245424;
    }

    @Override
    public byte[] encodeBody() {
        if (this.body == null) {
            return new byte[0];
        }
        // size() must run before the length is written. It replaces notifyLength, which parse set
        // from the character count, with the encoded byte count of notifyData.
        ByteBuffer bb = ByteBuffer.allocate(this.body.size());
        bb.putLong(NotifyBody.getCid(this.body));
        bb.putInt(NotifyBody.getNotifyLength(this.body));
        // getBytes here and in size() both use the platform default charset, so the byte count
        // written matches the bytes put.
        bb.put(NotifyBody.getNotifyData(this.body).getBytes());
        bb.put((byte) 0);
        bb.putShort(NotifyBody.getTargetNum(this.body));
        for (int i = 0; i < NotifyBody.getTargetNum(this.body); i++) {
            bb.putLong(NotifyBody.getTargets(this.body)[i]);
        }
        return toByteArray(bb);
    }

    public void setBody(NotifyBody body) {
        this.body = body;
    }

    public static class NotifyBody {
        private long cid;
        private int notifyLength;
        private String notifyData;
        private short targetNum;
        private long[] targets;

        public NotifyBody() {
        }

        static String getNotifyData(NotifyBody notifyBody) {
            return notifyBody.notifyData;
        }

        static long[] getTargets(NotifyBody notifyBody) {
            return notifyBody.targets;
        }

        static short getTargetNum(NotifyBody notifyBody) {
            return notifyBody.targetNum;
        }

        static long getCid(NotifyBody notifyBody) {
            return notifyBody.cid;
        }

        static int getNotifyLength(NotifyBody notifyBody) {
            return notifyBody.notifyLength;
        }

        public void parse(JsonHelper jsonHelper) {
            this.cid = jsonHelper.getLong(-1L, "CID");
            this.targetNum = (short) jsonHelper.getInt(0, "targetUIDNum");
            // targets is read only when the count is positive. Otherwise it stays null and the
            // encode loop runs zero times.
            if (this.targetNum > 0) {
                this.targets = jsonHelper.getBean(long[].class, "targeUID");
            }
            this.notifyData = jsonHelper.getString("notifyData");
            this.notifyLength = TextUtils.isEmpty(this.notifyData) ? 0 : this.notifyData.length();
        }

        public int size() {
            int i;
            if (TextUtils.isEmpty(this.notifyData)) {
                i = 0;
            } else {
                i = this.notifyData.getBytes().length;
            }
            this.notifyLength = i;
            // The 15 fixed bytes are 8 for cid, 4 for the length, 1 for the terminator and 2 for
            // the target count. For example, a 10-byte string and 3 targets give 10+15+24 = 49.
            return (i + 15) + (this.targetNum * 8);
        }
    }
}
