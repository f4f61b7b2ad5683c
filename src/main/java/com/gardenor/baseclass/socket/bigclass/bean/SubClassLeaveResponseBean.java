/*
 * Response to leaving a sub-classroom: result code, classroom id and sub-classroom id.
 */
package com.gardenor.baseclass.socket.bigclass.bean;

import com.gardenor.baseclass.socket.core.BaseSocketBean;

/**
 * 离开子教室的响应
 */
public class SubClassLeaveResponseBean extends BaseSocketBean {
    public int rspCode;
    public long cid;
    public long subCid;
}
