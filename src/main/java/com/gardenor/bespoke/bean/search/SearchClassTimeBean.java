/*
 * Describes one date and the comma-separated times chosen on it. parseSlot expands these into one
 * SlotBean per entry of the given time list, marking the chosen ones.
 */
package com.gardenor.bespoke.bean.search;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchClassTimeBean {
    public String date;
    public String week;
    public int is_weekend;
    public String time;

    public ArrayList<SlotBean> slotList;

    public void parseSlot(ArrayList<String> timeList) {
        ArrayList<SlotBean> slotList = new ArrayList<SlotBean>();
        Map<String, Integer> selectedMap = new HashMap<>();
        // A null or empty time leaves selectedMap empty, so every slot gets status 0.
        if (!TextUtils.isEmpty(time)) {
            String[] selectedTime = time.split(",");
            int len = selectedTime.length;
            for (int i = 0; i < len; i++) {
                selectedMap.put(selectedTime[i], 1);
            }
        }
        int count = timeList == null ? 0 : timeList.size();
        for (int i = 0; i < count; i++) {
            String timeStr = timeList.get(i);
            SlotBean sb = new SlotBean();
            sb.time = timeStr;
            // For example, time "10:00,11:00" against the list [09:00,10:00,11:00] gives statuses
            // 0,1,1. A chosen time that is missing from the list produces no slot.
            sb.status = selectedMap.get(timeStr) == null ? 0 : 1;
            slotList.add(sb);
        }
        // The field is replaced only after the new list is complete.
        this.slotList = slotList;
    }

    public static final class SlotBean {
        public String time;
        public int status;

    }
}
