/*
 * Decodes the server's reply to joining a class into a JoinClassResponseBean. parse reads the
 * header into the bean and takes the payload as a separate buffer. From that buffer it reads fixed
 * fields, strings, and counted assistant, student and media lists in wire order, then checks the
 * trailer on the original buffer. Nothing is read by name, so the field order here must match the
 * wire layout exactly.
 */
package com.gardenor.baseclass.socket.login;

import androidx.collection.LongSparseArray;

import com.gardenor.baseclass.socket.core.PacketUtil;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ByteStringUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class JoinClassParser extends PacketUtil {

    private static final String TAG = "a";

    public JoinClassParser() {
        super();
    }

    @Override
    public Object parse(ByteBuffer buffer) {
        JoinClassResponseBean bean = new JoinClassResponseBean();
        ByteBuffer body = readHeader(bean, buffer);
        body = readPayload(body, buffer);
        bean.rspCode = body.getInt();
        bean.SID = body.getLong();
        bean.CID = body.getLong();
        bean.CourseID = body.getLong();
        // Strings are length-prefixed, with the count including one trailing byte. readStringBytes
        // takes length - 1 bytes, and the get() that follows steps over the trailing byte.
        byte[] schoolNameBytes = readStringBytes(body);
        bean.SchoolName = ByteStringUtils.decode(schoolNameBytes);
        body.get(); // 跳过0x00
        byte[] classNameBytes = readStringBytes(body);
        bean.ClassName = ByteStringUtils.decode(classNameBytes);
        body.get();
        bean.StartTime = body.getInt();
        bean.Status = body.get();
        bean.MsgMode = body.get();
        bean.SwitchFlag = body.getLong();
        bean.OperatonFlag = body.getLong();
        bean.OwnerID = body.getLong();
        bean.OwnerIn = body.get();
        byte[] ownerNameBytes = readStringBytes(body);
        bean.OwnerName = ByteStringUtils.decode(ownerNameBytes);
        body.get();
        bean.TeacherID = body.getLong();
        bean.TeacherIn = body.get();
        byte[] teacherNameBytes = readStringBytes(body);
        bean.TeacherName = ByteStringUtils.decode(teacherNameBytes);
        body.get();
        int assistantNum = body.getInt();
        bean.AssistantNum = assistantNum;
        // Initial capacity is clamped between 0 and the remaining byte count, so a corrupt or
        // negative count cannot force a huge or illegal allocation. The loop still reads
        // assistantNum entries.
        bean.AssistantID = new ArrayList<JoinClassResponseBean.AssistantInfo>(Math.max(0, Math.min(assistantNum, body.remaining())));
        for (int i = 0; i < assistantNum; i++) {
            bean.AssistantID.add(JoinClassResponseBean.AssistantInfo.parse(body));
        }
        int studentNum = body.getInt();
        bean.StudentNum = studentNum;
        bean.TeacherIn = 0; // 首先设置不是老师
        bean.StudentID = new LongSparseArray<JoinClassResponseBean.StudentInfo>(Math.max(0, Math.min(studentNum, body.remaining())));
        // The current user's id is parsed from GlobalParams.lastMessage, with 0 as the default.
        // The matching student entry supplies currentUserRight, which otherwise stays 0.
        long currentUserId = ScoreUtils.parseLongOrDefault(GlobalParams.lastMessage, 0L);
        for (int i = 0; i < studentNum; i++) {
            JoinClassResponseBean.StudentInfo info = JoinClassResponseBean.StudentInfo.parse(body);
            // The TeacherIn value read earlier is discarded. It becomes 1 only if some entry in
            // the student list has the teacher role.
            if (JoinClassResponseBean.StudentInfo.isTeacher(info)) {
                bean.TeacherIn = 1;
            }
            // Entries are keyed by userId, so a repeated id keeps only the last entry.
            bean.StudentID.put(info.userId, info);
            if (currentUserId == info.userId) {
                bean.currentUserRight = info.rights;
            }
        }
        bean.mediaIdNum = body.getInt();
        // mediaIdList is created only for a positive count. With zero or a negative count it stays
        // null and the loop does not run.
        if (bean.mediaIdNum > 0) {
            bean.mediaIdList = new ArrayList<Integer>(Math.min(bean.mediaIdNum, body.remaining() / 4));
        }
        for (int i = 0; i < bean.mediaIdNum; i++) {
            bean.mediaIdList.add(body.getInt());
        }

        checkTrailer(bean, buffer);
        return bean;
    }

    private static byte[] readStringBytes(ByteBuffer body) {
        int length = body.getInt();
        // Rejects lengths below 1 and lengths whose data bytes exceed what remains. For example,
        // length 6 with 5 bytes left returns those 5 bytes.
        if (length < 1 || length - 1 > body.remaining()) {
            throw new BufferUnderflowException();
        }
        byte[] bytes = new byte[length - 1];
        body.get(bytes);
        return bytes;
    }

}
