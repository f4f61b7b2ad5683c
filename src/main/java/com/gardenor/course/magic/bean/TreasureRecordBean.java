/*
 * Data holder with public fields for one page of credit records: a total, the page count, the
 * record rows and the description rows.
 */
package com.gardenor.course.magic.bean;

import java.util.List;

/**
 * 宝藏（学豆）记录 /Credit/getCreditDetail 的一页
 */
public class TreasureRecordBean {

    public String totalCredit;
    public int totalPage;
    public List<TreasureRecordItemBean> list;
    /** 学豆获取说明 */
    public List<TreasureDescItemBean> desc;

    public static class TreasureRecordItemBean {
        public String name;
        public String date;
        public String credit;
    }

    public static class TreasureDescItemBean {
        public String name;
        public String credit;
    }
}
