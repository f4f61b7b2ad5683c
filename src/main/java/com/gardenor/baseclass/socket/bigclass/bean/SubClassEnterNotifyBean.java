/*
 * Notice that a user, with name and role, entered or left a sub-classroom of a classroom.
 */
package com.gardenor.baseclass.socket.bigclass.bean;

import com.gardenor.baseclass.socket.core.BaseSocketBean;

/**
 * 其他人进入、离开子教室的通知
 */
public class SubClassEnterNotifyBean extends BaseSocketBean {
    public long cid;
    public long subCid;
    public long uid;
    public String userName;
    public byte role;
}
