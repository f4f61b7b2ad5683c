/*
 * Checks the Booked page of open classes against a server started with a seed of this test's own.
 * The seed adds room 700151, booked by student 100001, 24 minutes from the server's start. The
 * test signs in, taps the School tab on the home page and waits for the list's header link. It
 * taps that link and takes the Booked activity's intent. It then opens that activity and finds the
 * Planets row, whose button and countdown must show.
 */
package com.gardenor.openclass.school;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.account.user.ProfileEditTest;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.classroom.R;
import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.openclass.ClassTestEnv;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;


import stubserver.AppServer;

/**
 * Booked open classes (3): the school tab's list header links to the Booked page before
 * any scroll, and a class the student booked that starts within the hour shows its button there.
 */
@RunWith(RobolectricTestRunner.class)
public class BookedOpenClassTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // the server's store with an open class of this test's own, booked by the seeded student, 24 minutes away
        ClassTestEnv.seedWith("seed-classrooms.json", seed -> seed.getAsJsonArray("rooms").add(JsonParser.parseString(
                "{appointId: '700151', roomId: '800151', userId: '100001',"
                + " classTypeId: 1, lessonType: 4, courseId: '304', courseName: 'Open class', className: 'Open class - Planets',"
                + " schoolName: 'Online school', teacherId: '9002', teacherName: 'Ben', teacherPic: '', startOffsetMinutes: 24,"
                + " durationMinutes: 30, extra: {}}")));
        // seedWith only copies the data and sets "stubserver.seed"; the server reads it at start,
        // so seeding has to come first.
        AppServer.start(0);
        // Points the app's requests at this server, through the same property ClassTestEnv.setUp
        // sets.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
        // Cleared so that servers started by later test classes read the main data file again.
        System.clearProperty("stubserver.seed");
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi") // a phone's screen, 720x1480
    public void headerLinkOpensBookedPageWhereAClassWithinTheHourShowsItsButton() throws Exception {
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.tab_school).performClick();
        // A one-element array lets the lambda, which may only capture final locals, hand the found
        // view out.
        View[] link = new View[1];
        // waitFor moves the main looper's clock 20 ms at a time for up to 15 s; its result is
        // unchecked, so a link that never shows leaves null for the click.
        ClassTestEnv.waitFor(() -> {
            RecyclerView list = home.get().findViewById(R.id.rv_openclass);
            link[0] = list == null ? null : list.findViewById(R.id.tv_appointed);
            return link[0] != null && ProfileEditTest.drawn(link[0]);
        });
        link[0].performClick(); // the list's own header, not scrolled
        // nextStarted skips intents of other activities started earlier; it returns null if none
        // matches.
        Intent started = ClassTestEnv.nextStarted(OpenClassAppointedActivity.class);
        assertNotNull(started);

        ActivityController<OpenClassAppointedActivity> booked = Robolectric.buildActivity(OpenClassAppointedActivity.class, started).setup();
        RecyclerView rows = booked.get().findViewById(R.id.rv_openclass);
        View[] row = new View[1];
        ClassTestEnv.waitFor(() -> {
            // Every pass scans the rows on screen; a row found once stays in row[0].
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView title = rows.getChildAt(i).findViewById(R.id.title);
                if (title != null && title.getText().toString().contains("Planets")) {
                    row[0] = rows.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        TextView button = row[0].findViewById(R.id.yuyue);
        assertTrue(ProfileEditTest.drawn(button));
        String time = ((TextView) row[0].findViewById(R.id.time)).getText().toString();
        // The seeded start is 24 minutes out, so the countdown reads 24, or 23 once time has
        // passed; "(?s)" lets the match span line breaks.
        assertTrue(time, time.matches("(?s).*  2[34] min to start.*")); // the countdown: 23 or 24 minutes

        booked.pause().stop().destroy();
        home.pause().stop().destroy();
    }
}
