/*
 * Response to entering a sub-classroom: result code, session and classroom ids, course id and the
 * sub-classroom ids.
 */
package com.gardenor.baseclass.socket.bigclass.bean;

import com.gardenor.baseclass.socket.core.BaseSocketBean;

import java.util.List;

/**
 * 进入子教室的响应
 */
public class SubClassEnterResponseBean extends BaseSocketBean {
    public int rspCode;
    public long sid;
    public long cid;
    public long courseID;
    public List<Long> subCIDs;
}
