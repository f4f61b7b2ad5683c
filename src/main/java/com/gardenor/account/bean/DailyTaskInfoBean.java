/*
 * Parses the daily task summary: done and total counts and total credit as strings, plus a list of
 * Task entries from "list". Task.parse reads each task and drops unknown types through validate
 * before reading the rest. It also turns the credit into signed text. parseWithDetail reads one
 * task from "desc" and its TaskRecord history from "list". TaskRecord reuses the same signed
 * credit formatting through formatCredit.
 */
package com.gardenor.account.bean;

import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.StringUtils;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 每日任务
 */
public class DailyTaskInfoBean {

    /**
     * These type codes are the only values validate accepts: 1 to 7, 11, 12 and 21.
     */
    public static final int TYPE_TIYAN_COMPLETE = 1;
    public static final int TYPE_HAVE_CLASS = 2;
    public static final int TYPE_SHARE = 3;
    public static final int TYPE_CONTINUE_PAY = 4;
    public static final int TYPE_RECOMMEND_FRIEND = 5;
    public static final int TYPE_FIRST_PAY = 6;
    public static final int TYPE_TEACHER_EVALUATION = 7;

    public static final int TYPE_CHANGE_AVATAR = 11;
    public static final int TYPE_JINGHUATIE = 12;

    public static final int TYPE_PUNISHMENT = 21;

    /**
     * -1-获取不到 或值为0; 0- 最新（即type从小到大排列）
     */
    public static final String LATEST = "0";
    /**
     * Task.parse turns a blank index or "0" into this value. A parsed Task therefore never keeps
     * LATEST; only an unparsed Task does.
     */
    public static final String FINISH = "-1";

    /**
     * 任务完成个数
     */
    public String complete = "";

    /**
     * 任务总数
     */
    public String total = "";

    /**
     * 总学分
     */
    public String score = "";

    /**
     * 任务详细列表
     */
    public List<Task> tasks = null;

    public static DailyTaskInfoBean parse(JSONObject jobj) {
        DailyTaskInfoBean data = new DailyTaskInfoBean();
        data.complete = jobj.optString("done", "");
        data.total = jobj.optString("all", "");
        data.score = jobj.optString("credit", "");
        JSONArray infolist = jobj.optJSONArray("list");
        // A missing list makes the whole result null and discards the counts already read. An
        // empty array instead gives a bean with an empty task list.
        if (infolist == null) {
            return null;
        }
        data.tasks = new LinkedList<>();
        int size = infolist.length();
        for (int i = 0; i < size; i++) {
            JSONObject jtask = infolist.optJSONObject(i);
            if (jtask == null) {
                continue;
            }
            // Task.parse returns null for a task whose type fails validate, so such tasks are
            // dropped here.
            Task task = Task.parse(jtask);
            if (task == null) {
                continue;
            }
            data.tasks.add(task);
        }
        return data;
    }

    public static class Task {

        /**
         * 任务名
         */
        public String name = "";

        /**
         * 学分
         */
        public String credit = "";

        public String count;

        public String max;

        /**
         * 任务类型
         */
        public int type;

        /**
         * 序标
         */
        public String index = LATEST;

        /**
         * 是否允许二级弹层
         */
        public static boolean hasSecondLevel(Task task) {
            // Only types 1 and 11 return false; every other type, including ones validate would
            // reject, returns true.
            switch (task.type) {
                case TYPE_TIYAN_COMPLETE:
                case TYPE_CHANGE_AVATAR:
                    return false;
            }
            return true;
        }

        /**
         * 任务完成情况
         */
        public String done;

        /**
         * 任务说明
         */
        public String missonDescription = "";

        /**
         * 任务说明
         */
        public String missonCredit = "";

        /**
         * 任务操作详细记录
         */
        public List<TaskRecord> records = null;


        /**
         * 格式化学分
         *
         * @param undeducted 未变更状态前的学分
         */
        static String formatCredit(String undeducted) {
            // Exposes the private parseCredit to TaskRecord within the package.
            return parseCredit(undeducted);
        }


        public static Task parse(JSONObject jobj) {
            if (jobj == null) {
                return null;
            }
            Task task = new Task();
            task.name = jobj.optString("title", "");
            // The type arrives as text and is converted with fallback 1. validate runs before any
            // other field is read, so a rejected task costs no further parsing.
            task.type = ScoreUtils.parseIntOrDefault(jobj.optString("type", "0"), 1);
            if (!validate(task)) {
                return null;
            }

            task.credit = parseCredit(jobj.optString("credit", ""));
            task.count = jobj.optString("count", "");
            task.max = jobj.optString("max", "");
            task.index = jobj.optString("index", LATEST);
            // A missing done value defaults to "n".
            task.done = jobj.optString("done", "n");
            task.missonCredit = jobj.optString("mission_credit", "");
            task.missonDescription = jobj.optString("mission_desc", "");

            // For example, an index of "" or "0" becomes "-1", while "3" is kept as is.
            if (StringUtils.isWhitespaceString(task.index) || task.index.equals("0")) {
                task.index = FINISH;
            }
            return task;
        }

        private static String parseCredit(String credit) {
            // The text is converted with fallback 0. For example, "5" gives "+5", "-3" gives abs 3
            // and so "-3", and "0" gives "0".
            int scr = ScoreUtils.parseIntOrDefault(credit, 0);
            if (scr > 0) {
                return "+" + scr;
            } else if (scr < 0) {
                return "-" + Math.abs(scr);
            } else {
                return "0";
            }
        }

        public static Task parseWithDetail(JSONObject jobj) {
            // The task itself comes from "desc". If that is missing or has a rejected type, the
            // result is null even when records exist.
            Task task = parse(jobj.optJSONObject("desc"));
            if (task == null) {
                return null;
            }
            JSONArray array = jobj.optJSONArray("list");
            // records stays null when "list" is absent, and becomes an empty list when the array
            // is empty.
            if (array == null) {
                return task;
            }
            task.records = new LinkedList<>();
            int size = array.length();
            for (int i = 0; i < size; i++) {
                JSONObject subobj = array.optJSONObject(i);
                if (subobj == null) {
                    continue;
                }
                TaskRecord entry = TaskRecord.parse(subobj);
                if (entry == null) {
                    continue;
                }
                task.records.add(entry);
            }
            return task;
        }

        private static boolean validate(Task task) {
            return (task.type >= 1 && task.type <= 7) || (task.type == TYPE_CHANGE_AVATAR || task.type == TYPE_JINGHUATIE || task.type == TYPE_PUNISHMENT);
        }
    }

    /**
     * 获得学分的途径
     */
    public static class TaskRecord {

        /**
         * 获得的时间 今天 时:分; 其它，月/日
         */
        public String time = "";

        /**
         * 任务
         */
        public String description = "";

        /**
         * 学分值
         */
        public String newScore = "";

        public static TaskRecord parse(JSONObject jobj) {
            if (jobj == null) {
                return null;
            }
            TaskRecord entry = new TaskRecord();
            entry.time = jobj.optString("time", "");
            // The credit gets the same signed format as Task.credit, for example "+2".
            entry.newScore = Task.formatCredit(jobj.optString("credit", ""));
            entry.description = jobj.optString("title", "");
            return entry;
        }

    }
}
