/*
 * Class configuration for a big class, filled in through its nested Builder and exposed through
 * the ClassConf getters, with no setters after construction. Besides plain values, it derives
 * numeric ids by packing a type id into the high bits of a long and a per-class or per-teacher id
 * into the low bits. The assistant avatar and the sub-class id come from the optional
 * BigClassInfoBean. The avatar getter tolerates that bean being absent, while the sub-class id
 * requires it.
 */
package com.gardenor.baseclass.mgr.conf;

import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.basiclib.bean.BigClassInfoBean;
import com.gardenor.basiclib.bean.BigClassTeacherInfoBean;
import com.gardenor.basiclib.beauty.BeautifyParamBean;
import com.gardenor.basiclib.common.utils.ScoreUtils;

public final class BigClassConf implements ClassConf {

    private long appointId;
    private long classTypeId;
    private String courseName;
    private String stuAvatar;
    private String teacherAvatar;
    private String teacherId;
    private BigClassInfoBean bigClassInfo;
    private long teacherTypeId;
    private BeautifyParamBean beautyParam;
    private boolean stuVideoEnabled = false;
    private boolean teaVideoEnabled = false;

    @Override
    public long getAppointId() {
        return appointId;
    }

    @Override
    public long getClassTypeId() {
        return classTypeId;
    }

    @Override
    public long buildYYChannelId() {
        // Puts classTypeId at bit 27 and above and ORs in appointId. For example, classTypeId 2
        // and appointId 5 give 268435456 | 5 = 268435461. An appointId of 2^27 or more overlaps
        // the type bits.
        return (classTypeId << 27) | appointId;
    }

    @Override
    public long buildSocketClassId() {
        // Same packing with the type in the top 8 bits: classTypeId 1 and appointId 5 give
        // 72057594037927941 (2^56 + 5).
        return (classTypeId << 56) | appointId;
    }

    @Override
    public long buildSocketTeacherId() {
        // The teacher id string is parsed as a long with 0L passed as the default, then combined
        // with teacherTypeId shifted left by 56.
        return (teacherTypeId << 56) | (ScoreUtils.parseLongOrDefault(teacherId, 0L));
    }

    @Override
    public String getCourseName() {
        return courseName;
    }

    @Override
    public String getStuAvatar() {
        return stuAvatar;
    }

    @Override
    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    @Override
    public String getTeacherId() {
        return teacherId;
    }

    @Override
    public String getAssistTeaAvatar() {
        // Returns an empty string, not null, when the info bean or its teacher bean is missing.
        if (bigClassInfo != null) {
            BigClassTeacherInfoBean teaInfoBean = bigClassInfo.teaInfoBean;
            if (teaInfoBean != null) {
                return teaInfoBean.teaPic;
            }
        }
        return "";
    }

    @Override
    public long buildSubClassId() {
        // Unlike getAssistTeaAvatar, a missing info bean is an error here, so it must be set on
        // the Builder before anything calls this.
        if (bigClassInfo == null) {
            throw new NullPointerException("subClassInfo can not been null");
        }
        // Uses the same 56-bit type shift as buildSocketClassId, with the sub-class id in the low
        // bits.
        return (classTypeId << 56) | bigClassInfo.subClassId;
    }

    @Override
    public boolean isCanShowTeaVideo() {
        return teaVideoEnabled;
    }

    @Override
    public boolean isCanShowStuVideo() {
        return stuVideoEnabled;
    }

    @Override
    public BeautifyParamBean getBeautyParam() {
        return beautyParam;
    }

    private BigClassConf(Builder builder) {
        appointId = Builder.readAppointId(builder);
        classTypeId = Builder.readClassTypeId(builder);
        courseName = Builder.readCourseName(builder);
        // The read helpers return the opposite-named builder flag, and these two lines cross them
        // again. As a result, teaVideoEnabled gets builder.teaVideoEnabled and stuVideoEnabled
        // gets builder.stuVideoEnabled; changing only one side swaps the flags.
        teaVideoEnabled = Builder.readStuVideoEnabled(builder);
        stuVideoEnabled = Builder.readTeaVideoEnabled(builder);
        teacherId = Builder.readTeacherId(builder);
        teacherAvatar = Builder.readTeacherAvatar(builder);
        stuAvatar = Builder.readStuAvatar(builder);
        bigClassInfo = Builder.readBigClassInfo(builder);
        teacherTypeId = Builder.readTeacherTypeId(builder);
        beautyParam = Builder.readBeautyParam(builder);
    }

    /**
     * Every setter returns the builder for chaining. Unset ids stay 0, strings and beans stay
     * null, and both video flags stay false.
     */
    public static class Builder {
        private long appointId;
        private long classTypeId;
        private String courseName;
        private String stuAvatar;
        private BigClassInfoBean bigClassInfo;
        private long teacherTypeId;
        private String teacherAvatar;
        private String teacherId;
        private BeautifyParamBean beautyParam;
        private boolean stuVideoEnabled = false;
        private boolean teaVideoEnabled = false;

        public Builder setAppointId(long appointId) {
            this.appointId = appointId;
            return this;
        }

        public Builder setBeautyParam(BeautifyParamBean param) {
            this.beautyParam = param;
            return this;
        }

        public Builder setStuVideoEnabled(boolean enabled) {
            this.stuVideoEnabled = enabled;
            return this;
        }

        public Builder setTeaVideoEnabled(boolean enabled) {
            this.teaVideoEnabled = enabled;
            return this;
        }

        public Builder setClassTypeId(long classTypeId) {
            this.classTypeId = classTypeId;
            return this;
        }

        public Builder setCourseName(String courseName) {
            this.courseName = courseName;
            return this;
        }

        public Builder setStuAvatar(String stuAvatar) {
            this.stuAvatar = stuAvatar;
            return this;
        }

        public Builder setBigClassInfo(BigClassInfoBean bigClassInfo) {
            this.bigClassInfo = bigClassInfo;
            return this;
        }

        public Builder setTeacherTypeId(long teacherTypeId) {
            this.teacherTypeId = teacherTypeId;
            return this;
        }

        public Builder setTeacherAvatar(String teacherAvatar) {
            this.teacherAvatar = teacherAvatar;
            return this;
        }

        public Builder setTeacherId(String teacherId) {
            this.teacherId = teacherId;
            return this;
        }

        /**
         * Each call makes a new configuration from the builder's current values, so one builder
         * can produce several.
         */
        public ClassConf build() {
            return new BigClassConf(this);
        }

        /**
         * The private constructor copies every builder value through these static readers.
         */
        static long readAppointId(Builder builder) {
            return builder.appointId;
        }

        static long readClassTypeId(Builder builder) {
            return builder.classTypeId;
        }

        static BeautifyParamBean readBeautyParam(Builder builder) {
            return builder.beautyParam;
        }

        static boolean readTeaVideoEnabled(Builder builder) {
            return builder.stuVideoEnabled;
        }

        static boolean readStuVideoEnabled(Builder builder) {
            return builder.teaVideoEnabled;
        }

        static String readCourseName(Builder builder) {
            return builder.courseName;
        }

        static String readStuAvatar(Builder builder) {
            return builder.stuAvatar;
        }

        static BigClassInfoBean readBigClassInfo(Builder builder) {
            return builder.bigClassInfo;
        }

        static long readTeacherTypeId(Builder builder) {
            return builder.teacherTypeId;
        }

        static String readTeacherAvatar(Builder builder) {
            return builder.teacherAvatar;
        }

        static String readTeacherId(Builder builder) {
            return builder.teacherId;
        }
    }
}
