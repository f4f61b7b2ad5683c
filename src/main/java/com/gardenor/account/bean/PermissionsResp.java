/*
 * Holds the permissions response as fastjson binds it, in three levels: the response holds
 * sections, each section has a title and a list, and each list entry has a title, a subtitle and
 * an int type. The wire key "desc" is the one PermissionDetailResp reads as nested lists of text
 * pieces; here it is read as a list of titled groups, so the two classes expect different JSON
 * shapes under the same key.
 */
package com.gardenor.account.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PermissionsResp {
    /**
     * Binds the JSON key "desc" to a field with a different name; the annotation, not the field
     * name, sets the wire format.
     */
    @JSONField(name = "desc")
    private List<PermissionGroup> permissionGroups;
    @JSONField(name = "remindMsg")
    private String remindMsg;

    public List<PermissionGroup> getPermissionGroups() {
        return permissionGroups;
    }

    public String getRemindMsg() {
        return remindMsg;
    }

    public void setPermissionGroups(List<PermissionGroup> permissionGroups) {
        this.permissionGroups = permissionGroups;
    }

    public void setRemindMsg(String remindMsg) {
        this.remindMsg = remindMsg;
    }

    /**
     * One titled section of the permission list.
     */
    public static class PermissionGroup {
        private List<PermissionInfo> list;
        private String sectionTitle;

        public List<PermissionInfo> getList() {
            return list;
        }

        public String getSectionTitle() {
            return sectionTitle;
        }

        public void setList(List<PermissionInfo> list) {
            this.list = list;
        }

        public void setSectionTitle(String sectionTitle) {
            this.sectionTitle = sectionTitle;
        }

        /**
         * One permission row, with a title, a subtitle and a type code.
         */
        public static class PermissionInfo {

            private String subTitle;
            private String title;
            /**
             * An int code whose values are not defined in this class.
             */
            private int type;

            public String getSubTitle() {
                return subTitle;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
