/*
 * Lessons from a CalendarScheduleListBean are mirrored into the device calendar through the
 * CalendarContract content provider. syncCalendarEvents sends each item to addOrUpdateEvent or
 * deleteEvent. Both locate an existing event with findEvent, which matches CUSTOM_APP_URI against
 * the appoint URI. Events are written to the first calendar calendarId returns, and an updated
 * event's reminders are rebuilt from the bean's reminderTime minutes.
 */
package com.gardenor.basiclib.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.gardenor.basiclib.bean.calendar.CalendarScheduleListBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.network.utils.JsonHelper;

import java.util.ArrayList;
import java.util.TimeZone;

/**
 * Writes the booked lessons into the phone's calendar. Each event carries the lesson's appoint id
 * in CUSTOM_APP_URI, so a lesson is updated in place or removed by that id.
 */
public final class SystemCalendarHelper {

    /** SP file and key prefix of the last synced schedule (JSON, per user). */
    public static final String calendarKey = "system_calendar";

    private static final String APPOINT_URI = "gardenor://appoint/";

    private SystemCalendarHelper() {
    }

    /**
     * True when the calendar provider can't be read or holds no calendar to write to.
     */
    public static boolean isQueryUnavailable(Context context) {
        // Any exception counts as unavailable, such as a SecurityException without calendar
        // permission. A -1 id from an empty calendar list counts too.
        try {
            return calendarId(context) < 0;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Adds or updates the events of the lessons marked for insertion, removes those marked not
     * to be, and keeps the synced list under calendarKey.
     */
    public static void syncCalendarEvents(Context context, CalendarScheduleListBean bean) {
        // A null context, bean or list skips everything, including the saved copy.
        if (context == null || bean == null || bean.list == null) {
            return;
        }
        for (CalendarScheduleListBean.CalendarScheduleBean item : bean.list) {
            if (item.insert) {
                addOrUpdateEvent(context, item, bean.reminderTime);
            } else {
                deleteEvent(context, item.appointId);
            }
        }
        // Written once after all items, keyed per user by appending GlobalParams.lastMessage to
        // the prefix.
        SpUtil.putString(calendarKey, calendarKey + GlobalParams.lastMessage, JsonHelper.toJsonString(bean));
    }

    public static void addOrUpdateEvent(Context context, CalendarScheduleListBean.CalendarScheduleBean item,
                                        ArrayList<Integer> reminderTimes) {
        long calId = calendarId(context);
        // Returns early without a calendar (-1) or without an appoint id, since an event with no
        // id could never be found again.
        if (calId < 0 || item == null || TextUtils.isEmpty(item.appointId)) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calId);
        values.put(CalendarContract.Events.TITLE, item.lessonName);
        values.put(CalendarContract.Events.DESCRIPTION, item.remarks);
        values.put(CalendarContract.Events.DTSTART, item.startTimestamp);
        values.put(CalendarContract.Events.DTEND, item.endTimestamp);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Events.CUSTOM_APP_PACKAGE, context.getPackageName());
        values.put(CalendarContract.Events.CUSTOM_APP_URI, APPOINT_URI + item.appointId);
        // An existing event is updated in place and its old reminders deleted first, so a repeated
        // sync does not stack duplicate reminders.
        long eventId = findEvent(context, item.appointId);
        if (eventId >= 0) {
            resolver.update(CalendarContract.Events.CONTENT_URI, values, CalendarContract.Events._ID + "=?",
                    new String[]{String.valueOf(eventId)});
            resolver.delete(CalendarContract.Reminders.CONTENT_URI, CalendarContract.Reminders.EVENT_ID + "=?",
                    new String[]{String.valueOf(eventId)});
        } else {
            // The returned URI ends in the new event's _ID; a null URI means nothing was inserted,
            // so no reminders are added.
            Uri uri = resolver.insert(CalendarContract.Events.CONTENT_URI, values);
            if (uri == null) {
                return;
            }
            eventId = Long.parseLong(uri.getLastPathSegment());
        }
        // Each non-null entry adds one alert that many minutes before the start; [10, 30] gives
        // two reminders. A null list leaves no reminders, and an updated event has already lost
        // its old ones.
        if (reminderTimes != null) {
            for (Integer minutes : reminderTimes) {
                if (minutes == null) {
                    continue;
                }
                ContentValues reminder = new ContentValues();
                reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
                reminder.put(CalendarContract.Reminders.MINUTES, minutes);
                reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            }
        }
    }

    /**
     * An appoint id with no matching event is a no-op.
     */
    private static void deleteEvent(Context context, String appointId) {
        long eventId = findEvent(context, appointId);
        if (eventId >= 0) {
            context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events._ID + "=?", new String[]{String.valueOf(eventId)});
        }
    }

    private static long findEvent(Context context, String appointId) {
        if (TextUtils.isEmpty(appointId)) {
            return -1;
        }
        // Only the first matching row is used, and -1 means no match; try-with-resources closes
        // the cursor.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID}, CalendarContract.Events.CUSTOM_APP_URI + "=?",
                new String[]{APPOINT_URI + appointId}, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }

    /**
     * With no selection or sort order, the first row the provider returns is used, without
     * filtering by account or access level.
     */
    private static long calendarId(Context context) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }
}
