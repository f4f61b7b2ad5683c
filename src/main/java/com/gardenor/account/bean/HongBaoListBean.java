/*
 * Carries one page of red packets with the answer's code, page total and message, all set by the
 * constructor; totalPage is kept as text.
 */
package com.gardenor.account.bean;

import java.util.List;

/**
 * A page of red packets (AccountDao.getRedPacketList).
 */
public class HongBaoListBean {
    public int code;
    public List<HongBaoBean> hbList;
    public String totalPage;
    public String remindMsg;

    public HongBaoListBean(int code, List<HongBaoBean> hbList, String totalPage, String remindMsg) {
        this.code = code;
        this.hbList = hbList;
        this.totalPage = totalPage;
        this.remindMsg = remindMsg;
    }
}
