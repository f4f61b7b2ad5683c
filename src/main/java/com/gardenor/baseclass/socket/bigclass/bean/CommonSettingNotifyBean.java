/*
 * Large-class notice that a common setting changed for a classroom id, telling whether it applies
 * to a sub or the main room and carrying its flag bits.
 */
package com.gardenor.baseclass.socket.bigclass.bean;

import com.gardenor.baseclass.socket.core.BaseSocketBean;

/**
 * 大班课通用设置通知
 */
public class CommonSettingNotifyBean extends BaseSocketBean {
    public long cid;
    /** 0：子教室，1：大教室 */
    public int classType;
    /** 设置的标志位 */
    public int set;

    @Override
    public String toString() {
        return "CommonSettingNotifyBean{cid=" + cid + ", classType=" + classType + ", set=" + set + "}";
    }
}
