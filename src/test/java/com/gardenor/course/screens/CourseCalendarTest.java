/*
 * Checks the month calendar on the timetable page's calendar tab against a local stub server
 * started fresh for each test. Set-up points ApiConfig at that server and installs the sign-in
 * interceptor, and the test then signs in the seeded student. The test works out how many of the
 * student's bookings fall on today and checks that today's list shows that many rows. Turning back
 * a month must show the booking prompt and an empty list. The today button must bring back today's
 * rows.
 */
package com.gardenor.course.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.course.R;
import com.gardenor.course.schedule.calendarview.CalendarView;
import com.gardenor.course.schedule.ui.CourseListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.DateFormatSymbols;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * Calendar: the month calendar of the timetable page (/schedule/CourseList, its calendar tab).
 * The selected day lists its lessons from the server; turning to a month and landing on a day
 * without lessons shows the booking prompt instead of a list.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseCalendarTest {

    @Before
    public void setUp() throws Exception {
        // The app context is set before ApiConfig.init, and the base-URL property must be set
        // before init so that requests go to the stub server's random port.
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        LogOffRepoTest.withSignInterceptor();
    }

    @After
    public void tearDown() {
        AppServer.stop();
        // Clearing the property keeps this server's URL from leaking into the next test's set-up.
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /**
     * Polls for up to 15 s, advancing the main looper 100 ms at a time and sleeping 20 ms so
     * server replies can arrive; on timeout it returns quietly and the following assertion reports
     * the failure.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * A hidden list or one without an adapter counts as 0 rows, which is how a day without lessons
     * reads as empty.
     */
    private static int rows(ListView list) {
        return list.getVisibility() != View.VISIBLE || list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    @Test
    public void todayListsItsLessonsAndAnEarlierMonthsFirstDayOffersBooking() throws Exception {
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
        // the seeded student's bookings start 90 and 1530 minutes after the server started
        LocalDate today = LocalDate.now();
        // Bookings 90 and 1530 minutes away fall on today only if the same date; 1530 minutes is
        // always a later day, so this is 1 at 10:00 (11:30 today) and 0 at 23:00 (00:30 tomorrow).
        int todays = 0;
        for (int minutes : new int[] {90, 1530}) {
            todays += LocalDateTime.now().plusMinutes(minutes).toLocalDate().equals(today) ? 1 : 0;
        }
        final int lessonsToday = todays;

        CourseListActivity page = Robolectric.buildActivity(CourseListActivity.class).setup().get();
        Fragment tab = page.getSupportFragmentManager().findFragmentByTag("FirstFragment");
        waitUntil(() -> tab.getChildFragmentManager().findFragmentByTag("calendarFragment") != null);
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(tab.getView().findViewById(R.id.scheduleArea)));
        View root = tab.getChildFragmentManager().findFragmentByTag("calendarFragment").getView();
        CalendarView calendar = root.findViewById(R.id.calendarView);
        ListView list = root.findViewById(R.id.rv_course_list);
        View booking = root.findViewById(R.id.appoint_area);
        // Short month names of the default locale, indexed from 0, hence getMonthValue() - 1
        // below.
        String[] months = new DateFormatSymbols().getShortMonths();

        // With no lessons today the list stays at 0 rows, so the wait is for the booking prompt
        // instead.
        waitUntil(() -> lessonsToday > 0 ? rows(list) == lessonsToday : booking.getVisibility() == View.VISIBLE);
        assertEquals(lessonsToday, rows(list));

        // the month before: its 1st is selected and has no lessons
        root.findViewById(R.id.leftMonth).performClick();
        waitUntil(() -> booking.getVisibility() == View.VISIBLE);
        LocalDate before = today.minusMonths(1);
        // getIndexCalendar() is compared against 1-based month values, like LocalDate's.
        assertEquals(before.getMonthValue(), calendar.getIndexCalendar().getMonth());
        assertEquals(months[before.getMonthValue() - 1], ((TextView) root.findViewById(R.id.tv_month_day)).getText().toString());
        assertEquals(View.VISIBLE, booking.getVisibility());
        assertEquals(0, rows(list));

        // back to today: today's lessons again
        root.findViewById(R.id.tv_current_day).performClick();
        // Same wait as on first load, since returning to today must reproduce the same state.
        waitUntil(() -> lessonsToday > 0 ? rows(list) == lessonsToday : booking.getVisibility() == View.VISIBLE);
        assertEquals(today.getMonthValue(), calendar.getIndexCalendar().getMonth());
        assertEquals(lessonsToday, rows(list));
    }
}
