/*
 * Builds a study plan tree from an org.json object. StudyPlanInfo.parse reads the plan fields,
 * then calls StudyTask.parse on each "week_task" entry, and StudyTask.parse calls
 * StudyTaskReward.parse on each "award_list" entry. Each level returns null for a null object, and
 * each parent drops null children. As a result, the lists hold only parsed entries and are empty,
 * not null, when the array is absent. Missing keys become "" or 0 through the opt getters instead
 * of throwing.
 */
package studyplan;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudyPlanInfo {
    /** 未开启 */
    public static final int STATUS_PENDING = 0;
    /** 进行中 */
    public static final int STATUS_IN_PROGRESS = 1;
    /** 已完成 */
    public static final int STATUS_FINISHED = 2;

    public String stuId;
    /**
     * optInt gives 0 when the key is missing, so a plan without a status reads as STATUS_PENDING.
     */
    public int status; //0未开启1进行中2已完成
    public String studyPurpose; // 学习目的

    public String studyPlanId; //学习计划id
    public String studyPlanNameKey;//学习计划名称
    public String weekLessons; //周课程

    public List<StudyTask> weekTasks;

    /**
     * Returns null only for a null object; otherwise it returns an instance with every field set,
     * even if the JSON has none of the keys.
     */
    public static StudyPlanInfo parse(JSONObject object) throws JSONException {
        if (object == null) {
            return null;
        }

        StudyPlanInfo info = new StudyPlanInfo();
        info.stuId = object.optString("stu_id");
        info.status = object.optInt("status");
        info.studyPurpose = object.optString("study_purpose");
        info.studyPlanId = object.optString("study_plan_id");
        info.studyPlanNameKey = object.optString("study_plan_name_key");
        info.weekLessons = object.optString("week_lessons");

        JSONArray array = object.optJSONArray("week_task");
        // A missing or non-array "week_task" gives length 0, so weekTasks becomes an empty list.
        int length = array == null ? 0 : array.length();

        List<StudyTask> weekTasks = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            // optJSONObject gives null for an entry that is not an object, and that entry is then
            // skipped. For example, [obj, 5, obj] yields two tasks, so positions in weekTasks can
            // differ from the JSON array.
            StudyTask task = StudyTask.parse(array.optJSONObject(i));
            if (task != null) {
                weekTasks.add(task);
            }
        }
        info.weekTasks = weekTasks;

        return info;
    }

    public static class StudyTask {

        public String taskId; // 任务id
        public String taskConfigId; //任务配置id
        public String taskTag; // 任务标签

        public String taskShortNameKey; //短文本
        public String taskLongNameKey;//长文本

        /**
         * Counts are kept as the JSON text, for example "3", so they must be parsed before any
         * arithmetic.
         */
        public String taskTargetCount; // 任务目标数量
        public String taskCompleteCount; // 任务完成数量

        /**
         * Defaults to 0 when "task_status" is absent.
         */
        public int taskStatus; //任务完成状态
        public List<StudyTaskReward> awardList;

        public static StudyTask parse(JSONObject object) throws JSONException {
            if (object == null) {
                return null;
            }

            StudyTask task = new StudyTask();
            task.taskId = object.optString("task_id", "");
            task.taskConfigId = object.optString("task_config_id", "");
            task.taskTag = object.optString("task_tag", "");
            task.taskShortNameKey = object.optString("task_short_name_key", "");
            task.taskLongNameKey = object.optString("task_long_name_key", "");
            task.taskTargetCount = object.optString("task_target_count", "");
            task.taskCompleteCount = object.optString("task_complete_count", "");
            task.taskStatus = object.optInt("task_status", 0);

            JSONArray array = object.optJSONArray("award_list");
            // Same pattern as the plan level: a missing "award_list" leaves awardList empty, and
            // non-object entries are dropped.
            int length = array == null ? 0 : array.length();

            List<StudyTaskReward> awardList = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                StudyTaskReward reward = StudyTaskReward.parse(array.optJSONObject(i));
                if (reward != null) {
                    awardList.add(reward);
                }
            }
            task.awardList = awardList;

            return task;
        }

        public static class StudyTaskReward {
            public String id; //奖励id
            public String rewardImg; // 奖励icon
            /** 学习计划奖励图标 */
            public String studyPlanRewardImg;

            /** 奖励id */
            public String rewardDetailId;
            /** 奖励数量*/
            public String rewardNum;

            /** 奖励类型 */
            public String rewardType;
            public String rewardName;

            public static StudyTaskReward parse(JSONObject object) throws JSONException {
                if (object == null) {
                    return null;
                }

                StudyTaskReward task = new StudyTaskReward();

                // Every reward field defaults to "", so an object with none of these keys still
                // produces a non-null reward.
                task.id = object.optString("id", "");
                task.rewardImg = object.optString("reward_img", "");
                task.studyPlanRewardImg = object.optString("study_plan_reward_img", "");
                task.rewardDetailId = object.optString("reward_detail_id", "");
                task.rewardNum = object.optString("reward_num", "");
                task.rewardType = object.optString("reward_type", "");
                task.rewardName = object.optString("reward_name", "");

                return task;
            }
        }
    }
}
