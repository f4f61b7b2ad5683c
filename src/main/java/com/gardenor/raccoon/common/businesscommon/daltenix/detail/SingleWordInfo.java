/*
 * Holds one word of a timed transcript, mapped by Gson from the JSON keys word, from and end, with
 * times kept as millisecond strings, and derives a coarse key from the start time.
 */
package com.gardenor.raccoon.common.businesscommon.daltenix.detail;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;

/**
 * 单词信息
 */

public class SingleWordInfo extends RaccoonBean {
    @SerializedName(value = "word")
    public String word_text;// 单词

    @SerializedName(value = "from")
    public String cue_start_ms;// 单词开始时间

    @SerializedName(value = "end")
    public String cue_end_ms;// 单词结束时间

    /**
     * 将开始时间向下取整到 50ms 粒度；不超过 100ms 或无法解析时返回 "0"。
     */
    public String getHashKey() {
        int start = 0;
        String start_ms = "0";

        try {
            // A null or empty start becomes "0", which ends in the "0" result instead of throwing.
            start_ms = TextUtils.isEmpty(cue_start_ms) ? "0" : cue_start_ms;
            start = Integer.parseInt(start_ms);

            if (start > 100) {
                int base100ms = start / 100 * 100;
                int delta = start - base100ms;

                // Example: 1273 gives base 1200 and delta 73, so 1250; 1250 gives delta 50, not
                // above 50, so 1200; 101 gives 100.
                if (delta > 50) {
                    base100ms += 50;
                }

                return String.valueOf(base100ms);
            }

        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }

        return "0";
    }

    @Override
    public String toString() {
        return "SingleWordInfo{" +
                "word_text='" + word_text + '\'' +
                ", cue_start_ms='" + cue_start_ms + '\'' +
                ", cue_end_ms='" + cue_end_ms + '\'' +
                '}';
    }
}
