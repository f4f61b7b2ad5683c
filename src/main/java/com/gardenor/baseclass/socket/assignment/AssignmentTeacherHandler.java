/*
 * Decodes pushed socket packets into message items and acts on them. handleAssignment unpacks a
 * packet, appends its items to a static queue and reports their sequence numbers as received; if
 * the server says more remain, it requests them and returns with the queue left in place. When a
 * packet with no more pending arrives, the whole queue is reversed and scanned: a 0x02 item whose
 * payload has type "13" and a base64-encoded "other" JSON sends message 1300 and ends the scan,
 * and 0x05 items may post weak-network message 1400. The queue is then cleared, also after an
 * exception.
 */
package com.gardenor.baseclass.socket.assignment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.socket.core.PacketUtil;
import com.gardenor.baseclass.socket.core.SocketManager2;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.util.ResourceUtil;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AssignmentTeacherHandler extends PacketUtil {

    /**
     * 服务器下发的待处理消息
     */
    private static List<AssignmentTeacherResponseBean.Item> mList = new ArrayList<>();

    /**
     * Reads one item in fixed order using the buffer's byte order: seq (8 bytes), msgType (2),
     * priority (2), elapsedSeconds (4), maxSeq (8), minSeq (8), then the length-prefixed strings
     * content and extra.
     */
    private AssignmentTeacherResponseBean.Item readItem(ByteBuffer byteBuffer) {
        AssignmentTeacherResponseBean.Item item = new AssignmentTeacherResponseBean.Item();
        item.seq = byteBuffer.getLong();//序列号
        item.msgType = byteBuffer.getShort();//消息类型
        item.priority = byteBuffer.getShort();
        item.elapsedSeconds = byteBuffer.getInt();
        item.maxSeq = byteBuffer.getLong();
        item.minSeq = byteBuffer.getLong();
        int content_length = byteBuffer.getInt();//消息的字节长度
        LevelLogger.logFileOnly("msgdbg", "接受到的content的字节数：" + content_length + " 序列号：" + item.seq);
        // The length counts a trailing terminator byte: a length of 6 reads 5 bytes as text and
        // skips the sixth. A length of 0 or less leaves the field unset and reads nothing more.
        if (content_length > 0) {
            // A length longer than what is left throws BufferUnderflowException, which aborts
            // decoding of the whole packet.
            if (content_length > byteBuffer.remaining()) {
                throw new BufferUnderflowException();
            }
            byte[] content_bytes = new byte[content_length - 1];
            byteBuffer.get(content_bytes);
            byteBuffer.get();// 多读一个字节,去掉string结尾的分隔符
            // Bytes are turned into text with the platform default charset.
            item.content = new String(content_bytes);
        }

        int extra_length = byteBuffer.getInt();
        if (extra_length > 0) {
            if (extra_length > byteBuffer.remaining()) {
                throw new BufferUnderflowException();
            }
            byte[] extra_bytes = new byte[extra_length - 1];
            byteBuffer.get(extra_bytes);
            byteBuffer.get();// 多读一个字节,去掉string结尾的分隔符
            item.extra = new String(extra_bytes);
        }
        return item;
    }

    /**
     * Sends message 1400 with a localized tip and the payload's course_type only when
     * SocketManager2 accepts the payload's message_time; if the content is not a JSON object, or
     * the time is not accepted, nothing is sent.
     */
    private Message handleWeakNetMessage(AssignmentTeacherResponseBean.Item item) {
        Message msg = Message.obtain();
        AppLogger.logClass("handleWeakNetMessage content: " + item.content);
        JSONObject jsonObject = JSON.parseObject(item.content);
        if (jsonObject == null) {
            return msg;
        }
        // A missing message_time reads as 0.
        long messageTime = jsonObject.getLongValue("message_time");
        boolean shouldShowWeakNetToast = SocketManager2.getInstance().shouldShowWeakNetToast(messageTime);
        if (shouldShowWeakNetToast) {
            msg.what = 1400;
            Bundle bundle = new Bundle();
            bundle.putString("tips", ResourceUtil.getLocalizedString("net_error_again"));
            bundle.putInt("course_type", jsonObject.getIntValue("course_type"));
            msg.setData(bundle);
            SocketManager2.getInstance().getHandler().sendMessage(msg);
        }
        return msg;
    }

    /**
     * Returns null only for a null buffer; otherwise it unpacks the packet, reads a one-byte
     * hasMore flag and a one-byte item count, then reads that many items.
     */
    @Override
    public Object decode(ByteBuffer byteBuffer) {
        if (byteBuffer == null) {
            return null;
        }
        AssignmentTeacherResponseBean response = new AssignmentTeacherResponseBean();
        byteBuffer = PacketUtil.unpack(byteBuffer);
        response.hasMore = byteBuffer.get();//服务器后面是否有消息没有发送完
        response.msgNum = byteBuffer.get();//包含消息的数量
        response.items = new ArrayList<>();
        response.seqs = new ArrayList<>();
        LevelLogger.logFileOnly("msgdbg", "消息数目：" + response.msgNum);
        if (response.msgNum > 0) {
            for (int i = 0; i < response.msgNum; i++) {
                LevelLogger.logFileOnly("msgdbg", "开始解析第N个消息：" + i);
                AssignmentTeacherResponseBean.Item item = readItem(byteBuffer);
                // seqs matches items one-to-one, in read order.
                response.seqs.add(item.seq);
                response.items.add(item);
            }
        }
        return response;
    }


    public void handleAssignment(ByteBuffer byteBuffer, int length) {
        try {
            AssignmentTeacherResponseBean response = (AssignmentTeacherResponseBean) new AssignmentTeacherHandler().decode(byteBuffer);
            if (response == null) {
                return;
            }
            mList.addAll(response.items);//放入队列中处理

            // Receipt is reported for every decoded packet, before any of its items is acted on.
            SocketManager2.getInstance().reportPushReceived(response.seqs);

            // Returning here skips the clear at the end, so this packet's items stay queued until
            // a later packet completes the batch.
            if (response.hasMore == 1) {
                // 请求后续数据
                SocketManager2.getInstance().requestMoreMessages();
                return;
            }


            // Reversing makes the scan start from the most recently queued item: a batch queued as
            // A, B, C is visited as C, B, A, so the latest qualifying 0x02 item is the one acted
            // on.
            Collections.reverse(mList);
            Message msg = null;
            loop:
            for (AssignmentTeacherResponseBean.Item item : mList) {
                AppLogger.logClass("item.msgType: " + item.msgType);
                switch (item.msgType) {
                    case 0x02:
                    {
                        JSONObject jsonObject = JSON.parseObject(item.content);
                        if (jsonObject == null) {
                            AppLogger.logClass("handleAssigmentTeacher error: jsonObject == null");
                            continue;
                        }

                        String type = jsonObject.getString("type");
                        // Any type other than "13" leaves the switch and moves on to the next
                        // item.
                        if (TextUtils.isEmpty(type) || !TextUtils.equals(type, "13")) {
                            break;
                        }

                        String otherEncoder = jsonObject.getString("other");
                        if (TextUtils.isEmpty(otherEncoder)) {
                            AppLogger.logClass("handleAssigmentTeacher error: TextUtils.isEmpty(otherEncode) = true");
                            continue;
                        }

                        // A string that is not valid base64 throws here; the outer catch logs it
                        // and the scan stops.
                        byte[] bytesOther = Base64.decode(otherEncoder, Base64.DEFAULT);
                        if (bytesOther == null || bytesOther.length == 0) {
                            AppLogger.logClass("handleAssigmentTeacher error: bytesOther == null || bytesOther.length == 0");
                            continue;
                        }
                        String otherStr = new String(bytesOther);

                        JSONObject otherJson = JSON.parseObject(otherStr);
                        if (otherJson == null) {
                            AppLogger.logClass("handleAssigmentTeacher error: other == null");
                            continue;
                        }
                        Integer datatype = otherJson.getInteger("datatype");
                        String datatext = otherJson.getString("datatext");
                        AppLogger.logClass("handleAssigmentTeacher: getTeacherResult=" + datatype + ", 0:老师分配成功  1: 老师分配失败 2:学生迟到");
                        if (null != datatype) {
                            // Only datatype 0, 1 or 2 builds message 1300 with arg1 = datatype and
                            // obj = datatext; 0 and 1 also report a successful or failed teacher
                            // change, 2 reports nothing extra. Any other value leaves msg null and
                            // the scan continues.
                            if (datatype == 0 || datatype == 1 || datatype == 2) {
                                msg = Message.obtain();
                                msg.what = 1300;
                                msg.arg1 = datatype;
                                msg.obj = datatext;
                                if (datatype == 0) {
                                    SocketManager2.getInstance().reportChangeTeaSucc();
                                } else if (datatype == 1) {
                                    SocketManager2.getInstance().reportChangeTeaFail();
                                }
                            }

                            if (msg != null) {
                                SocketManager2.getInstance().getHandler().sendMessage(msg);
                                // Leaving the labelled loop ends the whole scan, so at most one
                                // 1300 message is sent per batch.
                                break loop;
                            }
                        }
                    }
                    // Ends case 0x02 so it doesn't fall through into the weak-network case.
                    break;
                    case 0x05://弱网消息通知
                    {
                        // Weak-network items don't stop the scan, so each one reached may post its
                        // own 1400 message.
                        handleWeakNetMessage(item);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as BufferUnderflowException from decoding, is logged here, and
            // the queue is still cleared below.
            e.printStackTrace();
            AppLogger.logClass("handleAssigmentTeacher error: " + e.toString());
        }
        mList.clear();
    }
}
