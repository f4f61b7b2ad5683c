/*
 * Formats a message time for the conversation list in three tiers: hours and minutes for today, a
 * localized weekday name for earlier days in the current Sunday-started week, and a numeric
 * year/month/day otherwise. Midnight and the week start come from Calendar.getInstance, so they
 * follow the device's default time zone and calendar.
 */
package com.gardenor.tencentchat.conversation;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.tencentchat.R;
import com.tencent.qcloud.tuicore.i18n.TUIKitI18n;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

final class TimelineFormatter {
    /**
     * Indexed by DAY_OF_WEEK minus one, since Calendar numbers Sunday 1 through Saturday 7.
     */
    private static final int[] weekdayStringIds = new int[]{
            R.string.im_weekday_sunday,
            R.string.im_weekday_monday,
            R.string.im_weekday_tuesday,
            R.string.im_weekday_wednesday,
            R.string.im_weekday_thursday,
            R.string.im_weekday_friday,
            R.string.im_weekday_saturday
    };

    private TimelineFormatter() {
    }

    static String format(@NonNull Context context, @Nullable Date timestamp) {
        if (timestamp == null) {
            // A missing time shows as an empty label.
            return "";
        }

        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);

        Calendar weekStart = (Calendar) todayStart.clone();
        weekStart.setFirstDayOfWeek(Calendar.SUNDAY);
        // Moves the cloned midnight back to the Sunday that begins the current week.
        weekStart.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);

        // Any time from midnight onward, future times included, prints as 24-hour hours and
        // minutes such as 09:05; Locale.US keeps ASCII digits.
        if (timestamp.getTime() >= todayStart.getTimeInMillis()) {
            return String.format(Locale.US, "%tR", timestamp);
        }
        // On a Wednesday, a Monday message shows the Monday name, while last Saturday falls
        // through to the date form.
        if (timestamp.getTime() >= weekStart.getTimeInMillis()) {
            Calendar messageDay = Calendar.getInstance();
            messageDay.setTime(timestamp);
            return TUIKitI18n.get(context, weekdayStringIds[messageDay.get(Calendar.DAY_OF_WEEK) - 1]);
        }
        return String.format(Locale.US, "%1$tY/%1$tm/%1$td", timestamp);
    }
}
