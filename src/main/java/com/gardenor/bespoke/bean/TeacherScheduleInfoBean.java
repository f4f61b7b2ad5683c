/*
 * Holds a teacher's schedule as read by fastjson: the ordered slot labels in timeList, per-date
 * picker entries in list, and display texts and switches for tips, a line and a layer.
 * parseTimeList builds timeMap, which maps each label to its index in timeList. It must therefore
 * run after timeList is set, and again whenever timeList changes.
 */
package com.gardenor.bespoke.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.bespoke.bean.search.SearchClassTimeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeacherScheduleInfoBean {
    public int isNew;
    public ArrayList<String> timeList;
    @JSONField(name = "regular_slots")
    public List<String> regularSlots;
    public List<String[]> slotList;
    public List<DatePickerViewBean> list;
    public HashMap<String, Integer> timeMap;
    public String tips;
    @JSONField(name = "choose_time_tip")
    public String tip;
    @JSONField(name = "is_show_line")
    public int isShowLine;
    @JSONField(name = "line_text")
    public String showLineText;
    @JSONField(name = "show_line_slot")
    public int showLineSlot;
    @JSONField(name = "layer_switch")
    public int layerSwitch;
    @JSONField(name = "layer_text")
    public String layerText;

    /**
     * 生成时间索引表
     */
    public void parseTimeList() {
        // A null timeList yields an empty map rather than an exception.
        int size = timeList == null ? 0 : timeList.size();
        if (timeMap == null) {
            timeMap = new HashMap<>();
        } else {
            // Clearing keeps the same map instance while dropping labels left over from an earlier
            // list.
            timeMap.clear();
        }
        for (int i = 0; i < size; i++) {
            // A duplicate label keeps its last index; for example, ["09:00","09:30","09:00"] maps
            // 09:00 to 2.
            timeMap.put(timeList.get(i), i);
        }
    }

    /**
     * 日期选择器
     */
    public static class DatePickerViewBean extends SearchClassTimeBean{
        /**
         * Adds the activity slots attached to this date on top of the inherited date and slot
         * fields.
         */
        @JSONField(name = "activity_slots")
        public List<ActivityCodeBean> activities;
    }

    /**
     * One activity tied to a slot, read from the activity_* keys; activityReturnUnit is filled
     * from activity_reward_unit.
     */
    public static class ActivityCodeBean {
        @JSONField(name = "activity_code")
        public String activityCode;
        @JSONField(name = "activity_slot_short_tag_name")
        public String activityShortTagName;
        @JSONField(name = "activity_slot_tag_name")
        public String activityTagName;
        @JSONField(name = "activity_time")
        public String activityTime;

        @JSONField(name = "activity_reward_unit")
        public String activityReturnUnit;

    }
}
