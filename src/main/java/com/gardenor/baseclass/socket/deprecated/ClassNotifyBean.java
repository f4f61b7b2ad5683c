/*
 * Notice that someone entered or left a classroom, carrying the classroom id, the member's info
 * and their custom data string.
 */
package com.gardenor.baseclass.socket.deprecated;

import com.gardenor.baseclass.socket.core.BaseSocketBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;

/**
 * 有人进入、离开教室的通知
 */
public class ClassNotifyBean extends BaseSocketBean {
    public long classId;
    public JoinClassResponseBean.MemberInfo member;
    /** 用户的自定义数据（进入教室时上报的 json） */
    public String userCusData;

    public ClassNotifyBean() {
    }
}
