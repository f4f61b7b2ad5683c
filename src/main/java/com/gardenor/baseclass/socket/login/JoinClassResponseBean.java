/*
 * Holds the decoded join-class reply that JoinClassParser fills field by field, including the
 * assistant list, the student map keyed by user id and the media id list. MemberInfo carries the
 * per-member fields, the role checks and the shared binary parse. AssistantInfo and StudentInfo
 * each wrap that parse to create and fill a fresh instance.
 */
package com.gardenor.baseclass.socket.login;

import androidx.collection.LongSparseArray;

import com.gardenor.baseclass.socket.core.BaseSocketBean;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.List;

public class JoinClassResponseBean extends BaseSocketBean {

    /**
     * Single-bit flags: bit 0 (value 1) and bit 4 (value 16).
     */
    public static final int USERRIGHT_FORBID_SENDTXT = 1;
    public static final int COMMON_SETTING_FORBID_SENDTXT = 1 << 4;

    public int rspCode;
    public long SID;
    public long CID;
    public long CourseID;
    public String SchoolName;
    public String ClassName;
    public int StartTime;
    public byte Status;
    public byte MsgMode;
    public long SwitchFlag;
    public long OperatonFlag;
    public long OwnerID;
    public byte OwnerIn;
    public String OwnerName;
    public long TeacherID;
    public byte TeacherIn;
    public String TeacherName;
    public int AssistantNum;
    public List<AssistantInfo> AssistantID;
    public int StudentNum;
    public LongSparseArray<StudentInfo> StudentID;

    public int mediaIdNum;
    public List<Integer> mediaIdList;

    // 当前用户的权限
    public int currentUserRight = 0;

    public JoinClassResponseBean() {
        super();
    }

    public static class MemberInfo {

        public static final int TEACHER_ROLE = 1;
        public static final int STUDENT_ROLE = 2;
        /** 课程顾问（CC） */
        public static final int CC_ROLE = 3;

        public long userId;
        public String name;
        public String nickname;
        public byte sendFlag;
        public byte rights;
        public byte role;
        public byte status;
        public byte online;

        // 不用解析这两个字段
        public int joinFlag;
        public int extraFlag;

        /**
         * parse leaves joinFlag, extraFlag and order untouched.
         */
        public int order;

        public static boolean isStudentRole(int role) {
            return role == STUDENT_ROLE;
        }

        public static boolean isStudent(MemberInfo info) {
            // A null member is neither student nor teacher, and isCC applies the same null rule.
            if (info == null) {
                return false;
            }
            return isStudentRole(info.role);
        }

        public static boolean isTeacherRole(int role) {
            return role == TEACHER_ROLE;
        }

        public static boolean isTeacher(MemberInfo info) {
            if (info == null) {
                return false;
            }
            return isTeacherRole(info.role);
        }

        public static boolean isCC(MemberInfo info) {
            return info != null && info.role == CC_ROLE;
        }

        /**
         * Layout is an 8-byte userId and a 4-byte name length counting one trailing byte, then
         * length - 1 name bytes and the skipped trailing byte. sendFlag, rights, role, status and
         * online follow at one byte each. For example, name length 4 consumes 8+4+3+1+5 = 21
         * bytes.
         */
        public static void parse(ByteBuffer buffer, MemberInfo info) {
            info.userId = buffer.getLong();
            int nameLength = buffer.getInt();
            // A length below 1 or longer than the remaining bytes throws BufferUnderflowException
            // before any allocation.
            if (nameLength < 1 || nameLength - 1 > buffer.remaining()) {
                throw new BufferUnderflowException();
            }
            byte[] nameBytes = new byte[nameLength - 1];
            buffer.get(nameBytes);
            // The name is decoded with the platform default charset, unlike the strings
            // JoinClassParser decodes through ByteStringUtils.
            info.name = new String(nameBytes);
            buffer.get();
            info.sendFlag = buffer.get();
            info.rights = buffer.get();
            info.role = buffer.get();
            info.status = buffer.get();
            info.online = buffer.get();
        }
    }

    public static class AssistantInfo extends MemberInfo {

        public AssistantInfo() {
            super();
        }

        public static AssistantInfo parse(ByteBuffer buffer) {
            AssistantInfo info = new AssistantInfo();
            MemberInfo.parse(buffer, info);
            return info;
        }

    }

    public static class StudentInfo extends MemberInfo {

        public StudentInfo() {
            super();
        }

        public static StudentInfo parse(ByteBuffer buffer) {
            StudentInfo info = new StudentInfo();
            MemberInfo.parse(buffer, info);
            return info;
        }

    }

}
