/*
 * Holds the answer of GkidsService.getLoginStatus: a ChildBean for the child, a UserBean for the
 * account with its token and counters, and a created flag. All parts are plain get and set fields
 * with no checks. A missing child or user reads as null, a missing number as 0 and a missing flag
 * as false, so callers must test child and user before reading through them.
 */
package ai.selnetix.kid.data;

/**
 * The signed-in Unity-lesson account: the child and the user with its token.
 */
public class LoginRsp {

    /**
     * Null when the answer has no child; getChild returns it as stored.
     */
    private ChildBean child;
    private UserBean user;
    /**
     * False unless set; it is kept apart from child and user.
     */
    private boolean created;

    public ChildBean getChild() {
        return child;
    }

    public void setChild(ChildBean child) {
        this.child = child;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public boolean isCreated() {
        return created;
    }

    public void setCreated(boolean created) {
        this.created = created;
    }

    /**
     * The child's profile. Every field is a string except level and birthday, which are ints and
     * read as 0 when unset.
     */
    public static class ChildBean {

        private String id;
        private String name;
        private String english_name;
        private String gender;
        private int level;
        private String school_age;
        /**
         * An int, unlike the string created_time and updated_time, so it does not share their
         * format; a value beyond the int range cannot be held.
         */
        private int birthday;
        private String avatar;
        /**
         * A string, while UserBean.gkidno is an int; nothing in this class links the child to the
         * user.
         */
        private String parent_id;
        private String created_time;
        private String updated_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEnglish_name() {
            return english_name;
        }

        public void setEnglish_name(String english_name) {
            this.english_name = english_name;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getSchool_age() {
            return school_age;
        }

        public void setSchool_age(String school_age) {
            this.school_age = school_age;
        }

        public int getBirthday() {
            return birthday;
        }

        public void setBirthday(int birthday) {
            this.birthday = birthday;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getCreated_time() {
            return created_time;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public String getUpdated_time() {
            return updated_time;
        }

        public void setUpdated_time(String updated_time) {
            this.updated_time = updated_time;
        }
    }

    /**
     * The account. id and token are strings, while gkidno and gilly_coin_num are ints that read as
     * 0 when unset.
     */
    public static class UserBean {

        private String id;
        /**
         * An int here but a String in EventTrack and EventsBean, so copying it there needs a
         * conversion; for example, String.valueOf(12) gives "12".
         */
        private int gkidno;
        /**
         * An int count that is stored as given; negative values are not rejected.
         */
        private int gilly_coin_num;
        private String name;
        private String wechat_open_id;
        private String union_id;
        private String phone;
        /**
         * Null until set, and getToken returns it as stored with no check.
         */
        private String token;
        private String idfa;
        /**
         * Both time fields are kept as strings and not parsed into dates.
         */
        private String created_time;
        private String updated_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getGkidno() {
            return gkidno;
        }

        public void setGkidno(int gkidno) {
            this.gkidno = gkidno;
        }

        public int getGilly_coin_num() {
            return gilly_coin_num;
        }

        public void setGilly_coin_num(int gilly_coin_num) {
            this.gilly_coin_num = gilly_coin_num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWechat_open_id() {
            return wechat_open_id;
        }

        public void setWechat_open_id(String wechat_open_id) {
            this.wechat_open_id = wechat_open_id;
        }

        public String getUnion_id() {
            return union_id;
        }

        public void setUnion_id(String union_id) {
            this.union_id = union_id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getIdfa() {
            return idfa;
        }

        public void setIdfa(String idfa) {
            this.idfa = idfa;
        }

        public String getCreated_time() {
            return created_time;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public String getUpdated_time() {
            return updated_time;
        }

        public void setUpdated_time(String updated_time) {
            this.updated_time = updated_time;
        }
    }
}
