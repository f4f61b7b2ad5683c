/*
 * Parses the combo_info object of a JSON response into image, countdown and jump fields.
 * toCardData then hands those fields to ImageCardData for rendering. The time snapshot is captured
 * once in parse and passed on only when the countdown is shown.
 */
package com.gardenor.appstub.openclass.bean;

import com.gardenor.basiclib.view.imagecard.HybridRequestParams;
import com.gardenor.basiclib.view.imagecard.ImageCardData;

import org.json.JSONObject;

/**
 * 组合卡片数据（combo_info）。
 */
public final class ComboInfo {
    public String imageUrl;
    public String imageUrlPad;
    public String countdownBgUrl;
    public String countdownBgUrlPad;
    public String countdownDigitUrl;
    public String countdownDigitUrlPad;
    public String countdownText;
    public String jumpUrl;
    public boolean showCountdown;
    public long countdownEndTime;
    /**
     * Built in parse from server time, end time and parse time; stays null on an instance made
     * with the public constructor instead of parse.
     */
    private HybridRequestParams snapshot;

    /**
     * 解析响应中的 combo_info。总是新建实例；缺失时返回 null。
     * service_time 缺失或非正时使用 localServiceTime。
     */
    public static ComboInfo parse(JSONObject response, long parseTimeSec, long localServiceTime) {
        JSONObject obj = response == null ? null : response.optJSONObject("combo_info");
        if (obj == null) {
            return null;
        }
        ComboInfo info = new ComboInfo();
        info.imageUrl = text(obj, "image_url");
        info.imageUrlPad = text(obj, "image_url_pad");
        info.countdownBgUrl = text(obj, "countdown_bg_url");
        info.countdownBgUrlPad = text(obj, "countdown_bg_url_pad");
        info.countdownDigitUrl = text(obj, "countdown_digit_url");
        info.countdownDigitUrlPad = text(obj, "countdown_digit_url_pad");
        info.countdownText = text(obj, "countdown_text");
        info.jumpUrl = text(obj, "jump_url");
        Object show = obj.opt("show_countdown");
        // Accepts a JSON true, or any value whose string form is "1", such as the number 1 or the
        // string "1". A false value, the string "true" or a missing key leave it off.
        info.showCountdown = Boolean.TRUE.equals(show) || "1".equals(String.valueOf(show));
        info.countdownEndTime = seconds(obj, "countdown_end_time");
        long serviceTime = seconds(obj, "service_time");
        // Example: with service_time 0 or absent and localServiceTime 500, the snapshot uses 500,
        // while a server value of 600 wins.
        info.snapshot = new HybridRequestParams(serviceTime > 0 ? serviceTime : localServiceTime,
                info.countdownEndTime, parseTimeSec);
        return info;
    }

    /** 读取秒数；缺失或非法按 0 处理，负数取 0 */
    private static long seconds(JSONObject obj, String key) {
        try {
            // A missing key becomes the string "null", which throws and yields 0. "-5" parses and
            // is clamped to 0, "12.5" throws and gives 0, and "12" gives 12.
            return Math.max(0L, Long.parseLong(String.valueOf(obj.opt(key))));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static String text(JSONObject obj, String key) {
        Object value = obj.opt(key);
        // Numbers or JSON null give null rather than their string form.
        return value instanceof String ? (String) value : null;
    }

    /**
     * 卡片渲染的数据模型。showCountdown=false 时倒计时上下文为 null。
     */
    public ImageCardData toCardData() {
        return new ImageCardData(
                imageUrl, imageUrlPad,
                countdownBgUrl, countdownBgUrlPad,
                countdownDigitUrl, countdownDigitUrlPad,
                countdownText,
                showCountdown ? snapshot : null);
    }
}
