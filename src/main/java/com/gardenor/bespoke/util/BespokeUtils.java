/*
 * Groups helpers for the appointment feature: rounding scores to halves, bucketing hours, picking
 * a default appointment time, mapping half-hour slot codes to and from "HH:mm" strings, and
 * formatting relative times. It also opens the purchase, evaluation result and trial-booking
 * success screens. The two slot tables are built lazily, once per process, behind double-checked
 * locking on the class, and are then reused by getSlotTime, getSlotTimes and getSlotCode. The
 * screen helpers pack their arguments into Intent extras or route through PageRouterUtil.
 */
package com.gardenor.bespoke.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.DateTimeUtils;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.SharedHolder;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.UserPrefs;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.ui.teacher.evaluate.EvaluateResultActivity;
import com.gardenor.bespoke.ui.testcourse.TestAppointSuccessActivity;
import httputil.HttpClientUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * @Description 约课业务工具类
 */
public class BespokeUtils {

    /**
     * Shared HTTP client taken from SharedHolder when the class is first loaded.
     */
    static HttpClientUtil commonConfig = SharedHolder.sharedInstance;
    /**
     * Margins used by roundToHalf: a fraction of 0.8 or more rounds up, and a fraction below 0.3
     * rounds down.
     */
    private static final double ROUND_UP_MARGIN = 0.2;
    private static final double ROUND_DOWN_MARGIN = 0.3;
    /**
     * Lazily built lookup tables; volatile so that a thread that skips the lock in getSlotTimes or
     * getSlotCode sees a fully filled table once the reference is non-null.
     */
    private static volatile String[] slotTimes;
    private static volatile HashMap<String, String> slotCodes;

    /**
     * Rounds to the nearest whole or half with uneven margins: 3.9 gives 4.0 and 3.1 gives 3.0,
     * while 3.5 gives 3.5 because 3.5 + 0.2 stays below 4 and 3.5 - 0.3 stays at or above 3. Whole
     * numbers come back unchanged because the first test already holds.
     */
    public static double roundToHalf(double d) {
        if (d + ROUND_UP_MARGIN >= Math.ceil(d)) {
            return Math.ceil(d);
        }
        if (d - ROUND_DOWN_MARGIN < Math.floor(d)) {
            return Math.floor(d);
        }
        return Math.floor(d) + 0.5;
    }

    /**
     * Maps an hour string to a bucket index from 0 to 5; bucket 0 covers hours 0 to 3 and each
     * later bucket covers three hours, so "14" gives 4.
     */
    public static int getHourBucket(String hh) {
        // Text that fails to parse counts as hour 0 and lands in bucket 0.
        int hour = ScoreUtils.parseIntOrDefault(hh, 0);
        if (hour >= 0 && hour <= 3) {
            return 0;
        }
        if (4 <= hour && hour <= 6) {
            return 1;
        }
        if (7 <= hour && hour <= 9) {
            return 2;
        }
        if (10 <= hour && hour <= 12) {
            return 3;
        }
        if (13 <= hour && hour <= 15) {
            return 4;
        }
        // Hours from 16 upward, and negative hours, end here.
        return 5; // other
    }

    /**
     * Suggests a time in the next hour that keeps the current half hour: at 14:10 it returns
     * "15:00", at 14:45 "15:30", and at 22:40 "23:30".
     */
    public static String getDefaultAppointTime() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Before 05:00 or from 23:00 on, the fixed "06:30" is returned instead, so the result
        // never rolls past midnight.
        if (hour >= 5 && hour < 23) {
            StringBuilder sb = new StringBuilder();
            // The pre-increment moves to the next hour before it is formatted with two digits.
            sb.append(String.format(Locale.ENGLISH, "%02d", ++hour));
            if (minute < 30) {
                sb.append(":00");
            } else {
                sb.append(":30");
            }
            return sb.toString();
        }
        return "06:30";
    }

    /**
     * Converts a slot code from 1 to 48 into its "HH:mm" start, so "20" gives "09:30"; any other
     * number gives null.
     */
    public static String getSlotTime(String code) {
        // Called for its side effect of building the table before slotTimes is read below.
        getSlotTimes();
        // Unparseable codes default to 1, so they return "00:00" rather than null.
        int slot = ScoreUtils.parseIntOrDefault(code, 1);
        return slot >= 1 && slot <= 48 ? slotTimes[slot] : null;
    }

    public static String translate(String key) {
        return ResourceUtil.getLocalizedString(key);
    }

    /**
     * Double-checked locking builds the table at most once; the returned array is the shared cache
     * itself, so writing into it changes what every caller sees.
     */
    public static String[] getSlotTimes() {
        if (slotTimes == null) {
            synchronized (BespokeUtils.class) {
                if (slotTimes == null) {
                    initSlotTimes();
                }
            }
        }
        return slotTimes;
    }

    /**
     * Inverse of getSlotTime: only exact half-hour strings such as "09:30" (giving "20") are
     * found, and "09:15" or "9:30" return null.
     */
    public static String getSlotCode(String time) {
        if (slotCodes == null) {
            synchronized (BespokeUtils.class) {
                if (slotCodes == null) {
                    initSlotCodes();
                }
            }
        }
        return slotCodes.get(time);
    }

    /**
     * Formats the current local time with an Android DateFormat pattern; the CharSequence result
     * is cast to String.
     */
    public static String formatDate(String format) {
        return (String) DateFormat.format(format, Calendar.getInstance());
    }

    /**
     * Users without the ext flag go to the test custom page; for the others, nothing opens unless
     * the trial flag equals "y".
     */
    public static void openPurchasePage(Context ctx) {
        if (!UserPrefs.hasExtFlag()) {
            PageRouterUtil.openTestCustom(ctx);
            return;
        }

        boolean hasTrial = TextUtils.equals(GlobalParams.isTrialOpen, "y");
        boolean isThreeCourse = UserPrefs.isNaUserType() || GlobalParams.isFlagBit0Set();
        if (!hasTrial) return;

        // NA user type or bit 0 of the global flags leads to openPurchaseBeimei. Everyone else
        // gets the product URL from the "UserInfo" preferences in a web page, and an empty URL
        // opens nothing.
        if (isThreeCourse) {
            PageRouterUtil.openPurchaseBeimei();
        } else {
            String payUrl = SpUtil.getString("UserInfo", "productUrl");
            if (TextUtils.isEmpty(payUrl)) return;
            H5Params params = new H5Params();
            params.url = payUrl;
            params.eventName = ResourceUtil.getLocalizedString("tab_account_pay");
            PageRouterUtil.openWebPage(ctx, params);
        }
    }

    /**
     * Slot n starts (n - 1) * 30 minutes after midnight, so slot 20 is 570 minutes, 09:30; index 0
     * holds an empty string that getSlotTime never returns.
     */
    private static void initSlotTimes() {
        String[] slotTimes = new String[49];
        slotTimes[0] = "";
        slotTimes[1] = "00:00";
        slotTimes[2] = "00:30";
        slotTimes[3] = "01:00";
        slotTimes[4] = "01:30";
        slotTimes[5] = "02:00";
        slotTimes[6] = "02:30";
        slotTimes[7] = "03:00";
        slotTimes[8] = "03:30";
        slotTimes[9] = "04:00";
        slotTimes[10] = "04:30";
        slotTimes[11] = "05:00";
        slotTimes[12] = "05:30";
        slotTimes[13] = "06:00";
        slotTimes[14] = "06:30";
        slotTimes[15] = "07:00";
        slotTimes[16] = "07:30";
        slotTimes[17] = "08:00";
        slotTimes[18] = "08:30";
        slotTimes[19] = "09:00";
        slotTimes[20] = "09:30";
        slotTimes[21] = "10:00";
        slotTimes[22] = "10:30";
        slotTimes[23] = "11:00";
        slotTimes[24] = "11:30";
        slotTimes[25] = "12:00";
        slotTimes[26] = "12:30";
        slotTimes[27] = "13:00";
        slotTimes[28] = "13:30";
        slotTimes[29] = "14:00";
        slotTimes[30] = "14:30";
        slotTimes[31] = "15:00";
        slotTimes[32] = "15:30";
        slotTimes[33] = "16:00";
        slotTimes[34] = "16:30";
        slotTimes[35] = "17:00";
        slotTimes[36] = "17:30";
        slotTimes[37] = "18:00";
        slotTimes[38] = "18:30";
        slotTimes[39] = "19:00";
        slotTimes[40] = "19:30";
        slotTimes[41] = "20:00";
        slotTimes[42] = "20:30";
        slotTimes[43] = "21:00";
        slotTimes[44] = "21:30";
        slotTimes[45] = "22:00";
        slotTimes[46] = "22:30";
        slotTimes[47] = "23:00";
        slotTimes[48] = "23:30";
        // Published in one assignment after filling, so no reader sees a partly built array.
        BespokeUtils.slotTimes = slotTimes;
    }

    /**
     * Keys and values mirror entries 1 to 48 of initSlotTimes, so getSlotCode(getSlotTime("20"))
     * gives "20"; changing one table without the other breaks that round trip.
     */
    private static void initSlotCodes() {
        HashMap<String, String> slotCodes = new HashMap<>(48);
        slotCodes.put("00:00", "1");
        slotCodes.put("00:30", "2");
        slotCodes.put("01:00", "3");
        slotCodes.put("01:30", "4");
        slotCodes.put("02:00", "5");
        slotCodes.put("02:30", "6");
        slotCodes.put("03:00", "7");
        slotCodes.put("03:30", "8");
        slotCodes.put("04:00", "9");
        slotCodes.put("04:30", "10");
        slotCodes.put("05:00", "11");
        slotCodes.put("05:30", "12");
        slotCodes.put("06:00", "13");
        slotCodes.put("06:30", "14");
        slotCodes.put("07:00", "15");
        slotCodes.put("07:30", "16");
        slotCodes.put("08:00", "17");
        slotCodes.put("08:30", "18");
        slotCodes.put("09:00", "19");
        slotCodes.put("09:30", "20");
        slotCodes.put("10:00", "21");
        slotCodes.put("10:30", "22");
        slotCodes.put("11:00", "23");
        slotCodes.put("11:30", "24");
        slotCodes.put("12:00", "25");
        slotCodes.put("12:30", "26");
        slotCodes.put("13:00", "27");
        slotCodes.put("13:30", "28");
        slotCodes.put("14:00", "29");
        slotCodes.put("14:30", "30");
        slotCodes.put("15:00", "31");
        slotCodes.put("15:30", "32");
        slotCodes.put("16:00", "33");
        slotCodes.put("16:30", "34");
        slotCodes.put("17:00", "35");
        slotCodes.put("17:30", "36");
        slotCodes.put("18:00", "37");
        slotCodes.put("18:30", "38");
        slotCodes.put("19:00", "39");
        slotCodes.put("19:30", "40");
        slotCodes.put("20:00", "41");
        slotCodes.put("20:30", "42");
        slotCodes.put("21:00", "43");
        slotCodes.put("21:30", "44");
        slotCodes.put("22:00", "45");
        slotCodes.put("22:30", "46");
        slotCodes.put("23:00", "47");
        slotCodes.put("23:30", "48");
        // Assigned only after all 48 entries are in, for the same reason as in initSlotTimes.
        BespokeUtils.slotCodes = slotCodes;
    }

    /**
     * Starts EvaluateResultActivity with each argument under its own extra key; params travels as
     * a Serializable HashMap.
     */
    public static void openEvaluateResultPage(Context context, String teacherId, String type, String bId, HashMap<String, String> params,
                                              String evalueas, String courseId, String isCollected, String fiveHistory, String selectedInfoParams) {
        Intent intent = new Intent(context, EvaluateResultActivity.class);
        intent.putExtra("AC_EvaToEvaShare_courseId", courseId);
        intent.putExtra("AC_EvaToEvaShare_teacherId", teacherId);
        intent.putExtra("AC_EvaToEvaShare_type", type);
        intent.putExtra("evaluate_appointId", bId);
        intent.putExtra("evaluate_params", params);
        intent.putExtra("evaluate_selected_key", evalueas);
        intent.putExtra("AC_EvaToEvaShare_is_colleacted", isCollected);
        intent.putExtra("AC_EvaToEvaShare_five_history", fiveHistory);
        intent.putExtra("evaluate_selected_info_params", selectedInfoParams);
        context.startActivity(intent);
    }

    /**
     * teacherText is the value stored under "test_title".
     */
    public static void openTestAppointSuccessPage(Context context, String test_method, String test_course_title, String test_course_content, String button_name,
                                                  String jumpUrl, String appointId, String teacherText) {
        Intent intent = new Intent(context, TestAppointSuccessActivity.class);
        intent.putExtra("test_method", test_method);
        intent.putExtra("test_title", teacherText);
        intent.putExtra("test_course_title", test_course_title);
        intent.putExtra("test_course_content", test_course_content);
        intent.putExtra("button_name", button_name);
        intent.putExtra("jump_url", jumpUrl);
        intent.putExtra("appoint_id", appointId);
        context.startActivity(intent);
    }

    /**
     * The current day, month, year and millis are read first because cal is overwritten with the
     * target time below.
     */
    public static String formatRelativeTime(String time) {
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);
        long curTime = cal.getTimeInMillis();

        // The input is normalised to "yyyy/MM/dd HH:mm:ss" and parsed back; if parsing fails, the
        // original string is returned unchanged.
        String formatTime = DateTimeUtils.formatRelativeTime(time,
                "yyyy/MM/dd HH:mm:ss");
        Date date = null;
        try {
            date = DateTimeUtils2.parseDate(formatTime,
                    "yyyy/MM/dd HH:mm:ss");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date == null) {
            return time;
        }
        cal.setTime(date);
        int targetDay = cal.get(Calendar.DAY_OF_MONTH);
        int targetMonth = cal.get(Calendar.MONTH);
        int targetYear = cal.get(Calendar.YEAR);
        long targetTime = cal.getTimeInMillis();
        String timeStr;
        // Only dates in the same month and year get relative wording; any other date shows
        // "yyyy/MM/dd".
        if (year == targetYear && month == targetMonth) {
            // A gap of more than two days shows "MM/dd" and a gap of one day shows the yesterday
            // text; a gap of exactly two days, or a later day this month, also falls through to
            // "MM/dd".
            if (day - targetDay > 2)
                timeStr = DateTimeUtils.formatRelativeTime(time, "MM/dd");
            else if (day - targetDay == 1)
                timeStr = translate("time_yesterday");
            else if (day - targetDay == 0) {
                // On the same day, a future time shows "MM/dd" and under one minute shows the
                // just-now text. A time 25 minutes ago shows "25" plus the minutes text, and 150
                // minutes ago shows 150 / 60 = 2 plus the hours text.
                if ((curTime - targetTime) / (1000 * 60) < 0)
                    timeStr = DateTimeUtils.formatRelativeTime(time, "MM/dd");
                else if ((curTime - targetTime) / (1000 * 60) >= 0 && (curTime - targetTime) / (1000 * 60) < 1)
                    timeStr = translate("time_just");
                else if ((curTime - targetTime) / (1000 * 60) >= 1 && (curTime - targetTime) / (1000 * 60) < 60)
                    timeStr = (curTime - targetTime) / (1000 * 60) + translate("time_minutes_ago");
                else
                    timeStr = (int) ((curTime - targetTime) / (1000 * 60) / 60) + translate("time_hours_ago");
            } else
                timeStr = DateTimeUtils.formatRelativeTime(time, "MM/dd");
        } else
            timeStr = DateTimeUtils.formatRelativeTime(time, "yyyy/MM/dd");
        return timeStr;
    }
}
