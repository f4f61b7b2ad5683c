/*
 * Holds the data that fastjson fills from the study-plan history reply. The fields are public and
 * are matched to the snake_case keys named in @JSONField. The reply carries lists of week and
 * month cycles; each cycle holds its tasks, and each task holds its awards.
 * StudyPlanRepository.getHistoryTaskList delivers the whole bean. receiveAward reads three ids
 * from a StudyPlanTaskBean, and MonthTasksSingleAwardView reads a task's status and its first
 * award image.
 */
package com.gardenor.course.planning.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

// 新版-历史记录(周月、奖励详情)
public class NewStudyPlanHistoryBean {

    /**
     * Week cycles come first and month cycles second; each list element is one whole cycle with
     * its own start time, end time and task list.
     */
    @JSONField(name = "week_history_list")
    public ArrayList<HistoryItem> weekHistoryList;

    @JSONField(name = "month_history_list")
    public ArrayList<HistoryItem> monthHistoryList;

    /**
     * One week or month cycle of tasks. StudyPlanBean reuses this shape for the current week and
     * month tasks.
     */
    public static class HistoryItem {
        @JSONField(name = "task_cycle")
        public String taskCycle; // 周期
        @JSONField(name = "task_start_time")
        public String taskStartTime;//任务周期-开始时间
        @JSONField(name = "task_end_time")
        public String taskEndTime;//任务周期-结束时间
        @JSONField(name = "task_list")
        public ArrayList<StudyPlanTaskBean> taskList;//任务列表
        /**
         * Kept as the raw int sent by the server; no code here maps its values.
         */
        @JSONField(name = "is_award")
        public int isAward;
        @JSONField(name = "type")
        public int type;
    }

    public static class AwardItemBean {

        @JSONField(name = "id")
        public String id;

        @JSONField(name = "reward_name")
        public String rewardName;

        @JSONField(name = "reward_detail_id")
        public String rewardDetailId;

        @JSONField(name = "reward_num")
        public int rewardNum;

        @JSONField(name = "reward_type")
        public String rewardType;

        @JSONField(name = "reward_img")
        public String rewardImg;

        @JSONField(name = "study_plan_reward_img")
        public String studyPlanRewardImg;

        /** "1" 表示该奖励已领取 */
        @JSONField(name = "status")
        public String status;

        /** "1": the fruit view keeps the award count on its icon for the flight (StudyPlanFruitView) */
        public String countFlag;
    }

    /**
     * A single task inside a cycle; the award and view code read its ids, its status and its award
     * list.
     */
    public static class StudyPlanTaskBean implements Serializable {
        public static final int EVENT_BUS_MSG = 10001;
        /**
         * Every instance starts with cmd set to EVENT_BUS_MSG (10001), and that stays unless a
         * caller overwrites the public field.
         */
        public int cmd = EVENT_BUS_MSG;

        /**
         * The values 0 to 3 match taskStatus; the views test for 2 to pick the received state.
         */
        public static final int STATE_UNDONE = 0;// 未完成
        public static final int STATE_UNCLAIMED = 1; // 已完成-未领取
        public static final int STATE_RECEIVED = 2; //  已完成-已领取
        public static final int STATE_OVERDUE = 3; //    已过期

        @JSONField(name = "task_id")
        public String taskId;

        @JSONField(name = "task_config_id")
        public String taskConfigId;

        @JSONField(name = "task_tag")
        public String taskTag;

        @JSONField(name = "task_btn_name_key")
        public String taskBtnNameKey;

        @JSONField(name = "task_status")
        public int taskStatus;// 未完成，已完成-未领取，已完成-已领取

        @JSONField(name = "task_short_name_key")
        public String taskShortNameKey;

        @JSONField(name = "task_long_name_key")
        public String taskLongNameKey;

        @JSONField(name = "task_complete_count")
        public int taskCompleteCount; // 任务当前进度

        /**
         * The JSON key is task_target_count even though the field is named taskTargetNum, so
         * renaming the field has no effect on parsing.
         */
        @JSONField(name = "task_target_count")
        public int taskTargetNum; //任务目标进度

        @JSONField(name = "task_go_url")
        public String taskGoUrl;

        /**
         * A long, so large remaining times do not overflow an int.
         */
        @JSONField(name = "remaining_time")
        public long remainingTime;

        @JSONField(name = "parent_task_id")
        public String parentTaskId;

        /**
         * Award views read only index 0 of this list.
         */
        @JSONField(name = "award_list")
        public ArrayList<AwardItemBean> awardList;
    }
}
