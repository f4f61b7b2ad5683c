/*
 * Reading-plan list response: Gson fills the plan level, book items, a bean log and statistics,
 * along with progress positions and the user's vip level. The positions arrive as strings, while
 * most counts in StatisticsBean are ints. getPlanExist turns the int exist flag into a boolean.
 */
package com.gardenor.daltenix.bean.list;

import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;
import com.gardenor.raccoon.common.businesscommon.daltenix.BookListItemBean;

import java.util.ArrayList;
import java.util.List;

public class DalteNixListBean extends RaccoonBean {


    @SerializedName("level")
    public String level;

    /**
     * bean_num : 10
     * text : 如果未完成学习计划无法获得学豆
     * task_id : 123
     * type : level
     */
    @SerializedName("bean_log_vo_list")
    public ArrayList<BeanLogBean> beanLogVoList;
    /**
     * statistics_dto : {"bean_balance":100,"current_level":"a","next_level":"b","level_completed_books":2,"level_total_books":3,"week_completed_books":4,"week_total_books":5}
     * items : [{"book_id":"1","background_img_url":"123","position":1,"text":"123","status":"done"},{"book_id":"1","background_img_url":"123","position":1,"text":"123","status":"done"}]
     * user_vip_level : 0
     * current_position: 1
     * next_level_package_id：1 两地的next_level_package_id都是“下一级”
     */
    @SerializedName("current_position")
    public String current_position;
    // 用户当前开放的最大位置数,为网络请求到的标的
    @SerializedName("unlocked_position")
    public String unlocked_position;
    @SerializedName("id")
    public String id;
    @SerializedName("exist")
    public int exist;
    @SerializedName("statistics_dto")
    public StatisticsBean statisticsDto;
    /**
     * Each items entry becomes a BookListItemBean, and the list keeps JSON order.
     */
    @SerializedName("items")
    public List<BookListItemBean> bookList;
    /**
     * A plain int, so a missing user_vip_level reads as 0.
     */
    @SerializedName("user_vip_level")
    public int userVipLevel;
    @SerializedName("next_level_package_id")
    public String nextLevelPackageId;//升级弹框时候需要用到的辅助字段

    /**
     * Only exist == 1 means a plan exists. A value of 0, a missing key or any other number gives
     * false.
     */
    public boolean getPlanExist() {
        return exist == 1;
    }



    /**
     * Completed and total counts come in pairs, e.g. level_completed_books 2 of level_total_books
     * 3, or check-in days of total days. A ratio needs a zero check on the total, because missing
     * ints read as 0.
     */
    public static class StatisticsBean {
        /**
         * bean_balance : 100
         * current_level : a
         * next_level : b
         * level_completed_books : 2
         * level_total_books : 3
         * week_completed_books : 4
         * week_total_books : 5
         * total_reading_days：本阶段学习概览前面三个字段（总共阅读天数+共阅读书本+共阅读词汇）
         * completed_books ：
         * total_vocabulary：
         * check_in_days：学习时间段总打卡天数
         * check_in_total_days:学习时间段共计天数（考虑到开学时间不同）
         * <p>
         * 打卡领取豆子天数/共计天数
         * 每阅读一本书豆子数量/
         * 闯关成功领取豆子数量
         */
        @SerializedName("total_reading_days")
        public String totalReadingDays;
        /**
         * These three summary values are strings, so arithmetic on them needs parsing, and a
         * missing key leaves null.
         */
        @SerializedName("completed_books")
        public String completedBooks;
        @SerializedName("total_vocabulary")
        public String totalVocabulary;
        /**
         * An int, unlike the bean amounts further down, which arrive as strings.
         */
        @SerializedName("bean_balance")
        public int beanBalance;
        @SerializedName("current_level")
        public String currentLevel;
        @SerializedName("next_level")
        public String nextLevel;
        @SerializedName("level_completed_books")
        public int levelCompletedBooks;
        @SerializedName("level_total_books")
        public int levelTotalBooks;
        @SerializedName("week_completed_books")
        public int weekCompletedBooks;
        @SerializedName("week_total_books")
        public int weekTotalBooks;
        @SerializedName("check_in_days")
        public int checkInDays;
        @SerializedName("check_in_total_days")
        public int checkInTotalDays;
        /**
         * The per-check-in, per-book and per-level bean amounts are strings, so parse them before
         * adding them to bean_balance.
         */
        @SerializedName("check_in_bean_num")
        public String checkInBeanNum;
        @SerializedName("book_bean_num")
        public String bookBeanNum;
        @SerializedName("level_bean_num")
        public String levelBeanNum;

    }


    /**
     * The TYPE_ constants give the string forms of type, e.g. "level" for TYPE_LEVEL. Compare type
     * against them with equals, not ==.
     */
    public static class BeanLogBean {
        public static final String TYPE_LEVEL = "level";//每通过一阶段学习计划获得的学豆
        public static final String TYPE_CHECK_IN = "check_in";//每天至少阅读一本书并且曲艺成功，可以领取5个学豆，每天只可领取一次
        public static final String TYPE_BOOK = "book";//在一天内，阅读一本完整的绘本，可以获取 2 学豆;在一天内每阅读完一本绘本可再获得 2 学豆;从第六本开始，阅读完整绘本不再获得学豆。
        /**
         * type : level
         * text : 通过 暑期学习计划{2}阶段检测，并完成对应的升级任务，可获取学豆。
         */

        @SerializedName("text")
        public String text;
        /**
         * An int, so a missing bean_num reads as 0 rather than null.
         */
        @SerializedName("bean_num")
        public int beanNum;
        @SerializedName("task_id")
        public String taskId;
        @SerializedName("type")
        public String type;
    }
}
