/*
 * Holds the response to a permission request: a reminder message and a two-level description made
 * of text pieces with a style each.
 */
package com.gardenor.account.bean;

import java.util.List;

/**
 * @Description: 权限申请响应参数
 */

public class PermissionDetailResp {

    /**
     * An outer list of groups, where each inner list holds DescBean entries that each pair a piece
     * of content with a style code.
     */
    private List<List<DescBean>> desc;
    private String remindMsg;

    public List<List<DescBean>> getDesc() {
        return desc;
    }

    public String getRemindMsg() {
        return remindMsg;
    }

    public void setDesc(List<List<DescBean>> desc) {
        this.desc = desc;
    }

    public void setRemindMsg(String remindMsg) {
        this.remindMsg = remindMsg;
    }

    public static class DescBean {
        /**
         * content : 可查看账户余额
         * style : 1
         */

        private String content;
        /**
         * An int code, with 1 shown in the sample above; its meaning is not defined in this class.
         */
        private int style;

        public String getContent() {
            return content;
        }

        public int getStyle() {
            return style;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setStyle(int style) {
            this.style = style;
        }
    }
}
