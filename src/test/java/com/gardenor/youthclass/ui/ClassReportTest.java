/*
 * Drives a youth 1v1 room's report flow against the stub server. The test writes its own question
 * options and call-back days and hours into a seed copy, then starts the environment, opens the
 * room from a timetable row, ticks one voice option, submits and books a call back. Dialog content
 * and server records arrive off the main thread, so every check polls with ClassTestEnv.waitFor.
 */
package com.gardenor.youthclass.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Checkable;

import app.classroom.CourseDetailEnterTest;
import com.gardenor.account.user.ProfileEditTest;
import com.gardenor.baseclass.R;
import com.gardenor.baseclass.dialog.ClassFeedbackDialog;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.openclass.ClassTestEnv;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import stubserver.ReportQuestionEndpoints;

/**
 * Report: a youth 1v1 room's report button opens the report dialog on the server's questions, a report reaches the
 * server with the room's id, and a call back is asked for the day and time picked.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassReportTest {

    @After
    public void tearDown() {
        // Removing the seed property means a later test's stub server does not start on this
        // test's question table.
        System.clearProperty("stubserver.seed");
        ClassTestEnv.tearDown();
    }

    @Test
    public void youthRoomReportsAProblem() throws Exception {
        // this test's own question table, beside a copy of the main data file
        ClassTestEnv.seedWith("seed-report.json", table -> {
            // Gives one voice option and one video option, so each of gv_voice and gv_video should
            // end up holding exactly one checkbox.
            table.add("questionOptions", JsonParser.parseString(
                    "[{id: 41, type: 'voice', text: 'Echo on my side'}, {id: 42, type: 'video', text: 'Teacher upside down'}]"));
            table.getAsJsonObject("callBack").add("days", JsonParser.parseString("['Today', 'Next day']"));
            table.getAsJsonObject("callBack").add("hours", JsonParser.parseString("['08:00-10:00', '10:00-12:00']"));
        });
        // This must come after seedWith, so the environment starts on the seeded table and the
        // dialog shows these questions rather than the main data's.
        ClassTestEnv.setUp();
        ActivityController<NewH5YouthClassActivity> room = Robolectric.buildActivity(NewH5YouthClassActivity.class,
                CourseDetailEnterTest.enterFromRow(5, "Phonics 1 - Lesson 1", NewH5YouthClassActivity.class)).setup();

        View report = room.get().findViewById(com.gardenor.youthclass.R.id.imgQuestion);
        assertTrue("report button shown", ClassTestEnv.waitFor(() -> ProfileEditTest.drawn(report)));
        report.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ClassFeedbackDialog);
        ViewGroup voice = dialog.findViewById(R.id.gv_voice);
        ViewGroup video = dialog.findViewById(R.id.gv_video);
        // The options load after the dialog opens, so the voice group is polled until its only
        // checkbox is laid out.
        assertTrue("options shown", ClassTestEnv.waitFor(() -> voice.getChildCount() == 1 && ProfileEditTest.drawn(voice.getChildAt(0))));
        assertEquals("Teacher upside down", ((CheckBox) video.getChildAt(0)).getText().toString());
        CheckBox echo = (CheckBox) voice.getChildAt(0);
        assertEquals("Echo on my side", echo.getText().toString());
        echo.performClick();
        dialog.findViewById(R.id.btn_submit).performClick();

        assertTrue("reported", ClassTestEnv.waitFor(() -> ReportQuestionEndpoints.reports().size() == 1));
        JsonObject sent = ReportQuestionEndpoints.reports().get(0);
        assertEquals(GlobalParams.lastMessage, sent.get("userId").getAsString());
        assertEquals("700101", sent.get("roomId").getAsString()); // the room's own id
        // Only the ticked echo box is sent under voice; the unticked video option leaves its array
        // empty, as the next line checks.
        assertEquals("[\"Echo on my side\"]", sent.getAsJsonObject("options").get("voice").toString());
        assertEquals(0, sent.getAsJsonObject("options").getAsJsonArray("video").size());
        assertTrue("result shown", ClassTestEnv.waitFor(() -> ProfileEditTest.drawn(dialog.findViewById(R.id.v_upload_result))));

        // "Ask for a call back", Next day, 10:00-12:00: the request sends that day and time (a tap moves the pick;
        // once today has no free time left, the next day is picked already)
        dialog.findViewById(R.id.tv_will_call_back).performClick();
        ViewGroup days = dialog.findViewById(R.id.tfl_day);
        assertTrue("days shown", ClassTestEnv.waitFor(() -> ProfileEditTest.drawn(days.getChildAt(1))));
        // The tap is made only when the day is unchecked, so the second day, Next day, ends
        // selected whichever day was picked first.
        if (!((Checkable) days.getChildAt(1)).isChecked()) {
            days.getChildAt(1).performClick();
        }
        ((ViewGroup) dialog.findViewById(R.id.tfl_time)).getChildAt(1).performClick();
        dialog.findViewById(R.id.tv_ok).performClick();
        assertTrue("call back asked", ClassTestEnv.waitFor(() -> ReportQuestionEndpoints.callBacks().size() == 1));
        JsonObject asked = ReportQuestionEndpoints.callBacks().get(0);
        // Next day is sent as tomorrow's date in BASIC_ISO_DATE form: eight digits, year then
        // month then day, with no separators.
        assertEquals(LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE), asked.get("date").getAsString());
        assertEquals("10:00-12:00", asked.get("hour").getAsString());
        room.pause().stop().destroy();
    }
}
