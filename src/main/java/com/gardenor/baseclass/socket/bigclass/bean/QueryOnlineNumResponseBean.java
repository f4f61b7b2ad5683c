/*
 * Response with a result code and the online user count of one classroom.
 */
package com.gardenor.baseclass.socket.bigclass.bean;

import com.gardenor.baseclass.socket.core.BaseSocketBean;

/**
 * 在线人数
 */
public class QueryOnlineNumResponseBean extends BaseSocketBean {
    public int rspCode;
    public long cid;
    public int clsOnlineUserCount;
}
