/*
 * Holds one page of teacher remarks with its page counts; the final fields are set once in the
 * constructor, and callers read the total page count and the remark list through getters.
 */
package com.gardenor.account.bean;

import java.util.List;

/**
 * A page of remarks (AccountDao.getCourseRemarkList).
 */
public class RemarkListInfoBean {
    private final int totalPageNum;
    private final int surplusPageNum;
    private final List<RemarkBean> remarkBeanList;

    public RemarkListInfoBean(int totalPageNum, int surplusPageNum, List<RemarkBean> remarkBeanList) {
        this.totalPageNum = totalPageNum;
        this.surplusPageNum = surplusPageNum;
        this.remarkBeanList = remarkBeanList;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public List<RemarkBean> getRemarkBeanList() {
        return remarkBeanList;
    }
}
