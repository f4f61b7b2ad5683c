package com.gardenor.appstub.account.bean;

import java.util.List;

/**
 * English names offered to a child, as /User/getEnglishNames answers them.
 */
public class EngLishNameBean {
    public int code;
    public String remindMsg; // 提示文案
    public String title; // 标题
    public String nickName; // 当前英文名
    /**
     * Null when the answer holds no names.
     */
    public List<NameBean> nameList;

    public static class NameBean {
        public String enName; // 英文名
        public String cnName; // 中文名
    }
}
