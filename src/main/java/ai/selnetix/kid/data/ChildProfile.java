/*
 * Wraps the child record in a single child field, so reading any profile value goes through
 * getChild first; the nested bean is plain getters and setters.
 */
package ai.selnetix.kid.data;

/**
 * The child's profile as the server holds it.
 */
public class ChildProfile {

    /**
     * Null until set, so callers must check it before reading ChildBean fields.
     */
    private ChildBean child;

    public ChildBean getChild() {
        return child;
    }

    public void setChild(ChildBean child) {
        this.child = child;
    }

    public static class ChildBean {

        private String id;
        private String avatar;
        private String gender;
        /**
         * birthday is an int, not a date type; its unit is not defined here, and it reads 0 when
         * unset.
         */
        private int birthday;
        private String english_name;
        /**
         * school_age is a String rather than a number, so comparing or sorting by it needs
         * parsing.
         */
        private String school_age;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public int getBirthday() {
            return birthday;
        }

        public void setBirthday(int birthday) {
            this.birthday = birthday;
        }

        public String getEnglish_name() {
            return english_name;
        }

        public void setEnglish_name(String english_name) {
            this.english_name = english_name;
        }

        public String getSchool_age() {
            return school_age;
        }

        public void setSchool_age(String school_age) {
            this.school_age = school_age;
        }
    }
}
