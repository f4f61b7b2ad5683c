/*
 * Tests the timetable tab against the local AppServer with its own seed: a classroom lesson and a
 * booking on DAY, placed by minute offsets from now. One test hosts TabCalendarFragment alone in a
 * bare FragmentActivity; the others open the whole HomeActivity and the booking screens through
 * TabBespokeFragmentTest's helpers. The change-and-cancel test acts on one lesson row in a fixed
 * order: change teacher, then change time, then cancel. Each step starts with a 600 ms wall-clock
 * sleep so the click throttle does not drop the tap. awaitUntil idles the main looper every 20 ms
 * and gives up silently after 15 seconds.
 */
package com.gardenor.bespoke.frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.account.user.ProfileEditTest;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.ui.PlanBookBespokeActivity;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;
import com.gardenor.bespoke.view.DatePickerView;
import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.login.viewmodel.LoginViewModel;
import com.gardenor.openclass.ClassTestEnv;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.bespoke.bean.CourseStateBean;
import com.gardenor.bespoke.calendar.CalendarFragment;
import com.gardenor.bespoke.repo.ReserveRepository;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;

import stubserver.AppServer;

/**
 * Timetable tab: TabCalendarFragment (HomeActivity's second tab) binds its views and builds its
 * pages from the server's tab info, ending with the built-in "my courses" and history pages; a
 * coming lesson's row changes teacher, moves (Change time) and cancels.
 */
@RunWith(RobolectricTestRunner.class)
public class TabCalendarFragmentTest {

    /** A day of this class's own: a classroom lesson at 7:20 and a booking at 7:50 (the server's data below). */
    private static final LocalDate DAY = LocalDate.now().plusDays(9);

    @BeforeClass
    public static void startServer() throws Exception {
        // Adds a classroom lesson to the classroom seed. Its start is the offset minutesTo gives
        // for 7:20 on DAY, and it lasts 25 minutes.
        Path dir = ClassTestEnv.seedWith("seed-classrooms.json", seed -> seed.getAsJsonArray("rooms").add(JsonParser.parseString(
                "{appointId: '700161', roomId: '800161', userId: '100001', classTypeId: 9, lessonType: 23, courseId: '361',"
                + " courseName: 'Song time', className: 'Song time - Lesson 4', schoolName: 'Online school', teacherId: '9003',"
                + " teacherName: 'Cara', teacherPic: '', startOffsetMinutes: " + minutesTo(7, 20) + ", durationMinutes: 25, extra: {}}")));
        // Puts the booking first in the appointments array by plain text replacement. This depends
        // on the seed containing exactly "appointments": [ with that spacing, or nothing is
        // replaced.
        Files.writeString(dir.resolve("seed.json"), Files.readString(dir.resolve("seed.json")).replace("\"appointments\": [",
                "\"appointments\": [{\"id\": \"s161\", \"userId\": \"100001\", \"courseId\": \"c01\", \"lessonId\": \"c01-l2\","
                + " \"teacherId\": \"1002\", \"startOffsetMinutes\": " + minutesTo(7, 50) + ", \"durationMinutes\": 25},"));
        // Started only after both seed files are written, so the server loads them with the added
        // lesson and booking.
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
        // Also clears the seed property, the one setting this class adds beyond the base URL, so
        // later classes do not carry it.
        System.clearProperty("stubserver.seed");
    }

    /**
     * Returns whole minutes from now to DAY at hour:minute, plus one. For example, at 10:00:30
     * with 7:20 nine days on, the span is 8 days 21 h 19 min 30 s. toMinutes truncates that to
     * 12799, and the +1 gives 12800. So now plus the offset is 7:20:30, not 7:19:30, which would
     * fall before the target minute.
     */
    private static long minutesTo(int hour, int minute) {
        return Duration.between(LocalDateTime.now(), DAY.atTime(hour, minute)).toMinutes() + 1;
    }

    /**
     * Returns once the condition holds, or after 15 seconds without failing, leaving the assertion
     * that follows to report it.
     */
    private static void awaitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * The same password sign-in as TabBespokeFragmentTest.signIn. The result is saved and its
     * token refreshed so later requests go out signed in.
     */
    private static void signIn() throws Exception {
        LoginViewModel model = new LoginViewModel();
        model.loginByPassword("13800000001", "abc12345", "86", "1");
        LiveData<LoginBean> result = model.passwordLoginResult;
        awaitUntil(() -> result.getValue() != null);
        LoginBean signedIn = result.getValue();
        assertTrue(signedIn.isSuccess);
        signedIn.save();
        LoginBean.refreshToken(signedIn.talk_token);
    }

    private static TabCalendarFragment openTab() throws Exception {
        // Checks that HomeActivity's second tab really is this fragment, so hosting it alone tests
        // what the home page shows.
        assertEquals(TabCalendarFragment.class, HomeActivity.TAB_CLAZZS[1]);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabCalendarFragment tab = new TabCalendarFragment();
        // commitNow adds the fragment at once, so its views, including mViewPager, are bound
        // before the next line reads them.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, tab).commitNow();
        assertNotNull(tab.mViewPager);
        // The adapter is only set once the server's tab info arrives, so its absence means the
        // tabs were never built.
        awaitUntil(() -> tab.mViewPager.getAdapter() != null);
        assertNotNull(tab.mViewPager.getAdapter());
        return tab;
    }

    @Test
    public void timetableTabBuildsItsPages() throws Exception {
        signIn();
        TabCalendarFragment tab = openTab();
        int pages = tab.mViewPager.getAdapter().getCount();
        assertTrue(pages >= 2);
        // The last page must have a non-empty title. The class doc names the history page as the
        // one that ends the list.
        assertTrue(tab.mViewPager.getAdapter().getPageTitle(pages - 1).length() > 0);
    }

    // A lesson booked through the booking flow's repository shows on its day in the timetable
    @Test
    public void lessonBookedThroughTheBookingFlowShowsOnItsDay() throws Exception {
        signIn();
        LocalDate day = LocalDate.now().plusDays(5); // past the seed's bookings (at most 49 hours on)
        CourseStateBean[] booked = new CourseStateBean[1];
        // Books through the same repository the booking flow uses. The slot string joins the day
        // and 19:30 with course c02 by '|'.
        new ReserveRepository().doReserveBatch("1001", day + " 19:30|c02", "51TalkAC", "0", new DataCallBack<CourseStateBean>() {
            @Override
            public void onSuc(CourseStateBean bean) {
                booked[0] = bean;
            }

            @Override
            public void onError(String msg) {
            }
        });
        awaitUntil(() -> booked[0] != null);
        assertEquals(1, booked[0].list.get(0).state);

        TabCalendarFragment tab = openTab();
        CalendarFragment calendar = null;
        // If more than one CalendarFragment is attached, the last one in the list is kept.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof CalendarFragment) {
                calendar = (CalendarFragment) f;
            }
        }
        assertNotNull(calendar);
        // An effectively final copy, so the lambdas below can read it.
        CalendarFragment page = calendar;
        awaitUntil(() -> page.getAdapter() != null);
        assertNotNull(page.getAdapter());
        // the student taps the lesson's day
        page.getMCalendarView().scrollToCalendar(day.getYear(), day.getMonthValue(), day.getDayOfMonth(), false, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getAdapter().getItemCount() > 0);
        assertEquals(0, page.getAdapter().getItemViewType(0)); // a lesson row, not the empty-day tip

        // The coming lesson's row offers Cancel, Change teacher and Change time (the server's op flags)
        View row = shownRow(page.getMRecyclerView());
        // the lessons lie below the month: the student scrolls down to the row
        page.requireView().findViewById(R.id.nested_scroll_view).scrollTo(0, page.getMRecyclerView().getTop());
        shadowOf(Looper.getMainLooper()).idle();
        // Change teacher lists the teachers free at the lesson's own time: Teacher Ben, picked, takes the lesson
        View changeTeacher = row.findViewById(R.id.course_action_change_teacher);
        assertTrue(ProfileEditTest.drawn(changeTeacher));
        Thread.sleep(600); // ClickThrottle
        changeTeacher.performClick();
        PlanBookBespokeActivity plan = TabBespokeFragmentTest.started(PlanBookBespokeActivity.class);
        TabBespokeFragmentOld pages = (TabBespokeFragmentOld) plan.getSupportFragmentManager().findFragmentByTag(PlanBookBespokeActivity.tag);
        awaitUntil(() -> pages.getCurrentTab() instanceof BespokeFragment);
        BespokeFragment teachers = TabBespokeFragmentTest.teachers(pages);
        // Exactly one teacher row remains once the header and load-more footer are counted out:
        // one teacher is free at the lesson's time.
        assertEquals(1, teachers.mListView.getAdapter().getCount() - teachers.mListView.getHeaderViewsCount() - teachers.mListView.getFooterViewsCount());
        assertEquals("Teacher Ben", TabBespokeFragmentTest.teacher(teachers, 0).getRealName());
        shadowOf(Looper.getMainLooper()).idle();
        // Child indexes count only rows on screen. The header count minus the first visible
        // position gives the first teacher row: with one header and position 0 shown, that is
        // child 1.
        View pick = teachers.mListView.getChildAt(teachers.mListView.getHeaderViewsCount() - teachers.mListView.getFirstVisiblePosition())
                .findViewById(R.id.tv_bookClass_yuyue);
        assertTrue(ProfileEditTest.drawn(pick));
        pick.performClick();
        // The button of the dialog the pick opens confirms the change of teacher.
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        awaitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // its loading shows for two seconds
            return plan.isFinishing();
        });
        assertEquals(ResourceUtil.getLocalizedString("course_action_change_teacher_success"), toast());
        View change = row.findViewById(R.id.course_action_change_time);
        // The same row still offers Change time and Cancel after the teacher change, so the next
        // steps can use it.
        assertTrue(change.isShown() && change.getWidth() > 0 && row.findViewById(R.id.course_action_cancel).isShown());
        // Change time opens the teacher's page: day 3 at 18:00 (past the seed's bookings), confirmed, moves it
        Thread.sleep(600); // ClickThrottle drops a tap within 500 ms (wall clock) of the last one
        change.performClick();
        TeacherDetailActivity teacher = TabBespokeFragmentTest.started(TeacherDetailActivity.class);
        DatePickerView grid = teacher.findViewById(R.id.mDateView);
        awaitUntil(() -> {
            grid.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            return grid.getMeasuredHeight() > 0;
        });
        // The touch lands 20 dp into the column that follows three block widths, and 4 dp below
        // the grid's top.
        float x = grid.getBlockWidth() * 3 + ScreenUtils.dipToPx(20);
        float y = ScreenUtils.dipToPx(4);
        // A down and an up at the same point, 50 ms apart, so the grid reads a tap.
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        teacher.findViewById(R.id.btn_course_change_confirm).performClick();
        // The dialog needs one frame before its views have a size, which the checks below require.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the dialog out
        // the confirmation shows the lesson's old and new time
        for (int time : new int[] {R.id.tv_change_time_before, R.id.tv_change_time_after}) {
            View shown = ShadowDialog.getLatestDialog().findViewById(time);
            // Each time must be shown, have a width and height, and have a visible area on screen,
            // not just exist in the dialog.
            assertTrue(shown.isShown() && shown.getWidth() > 0 && shown.getHeight() > 0 && shown.getGlobalVisibleRect(new Rect()));
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        awaitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the change's loading shows for a while
            return teacher.isFinishing();
        });
        assertTrue(teacher.isFinishing());
        assertEquals(ResourceUtil.getLocalizedString("course_action_change_time_success"), toast());

        // Cancel, confirmed, cancels it
        Thread.sleep(600);
        // Cancels the same lesson after its time change, through that row's Cancel button and the
        // dialog's confirm button.
        row.findViewById(R.id.course_action_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        awaitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Each pass moves the looper a second while the cancel's loading shows, then checks
            // the latest toast.
            return "Your lesson is cancelled".equals(toast());
        });
        assertEquals("Your lesson is cancelled", toast());
    }

    // Under the day's lessons the timetable shows the teachers free to book
    // (/Teacher/tagTeachers), best rated first; a card opens that teacher's page
    @Test
    public void timetableShowsTeachersFreeToBook() throws Exception {
        // openHome signs in and waits for the study tab, so the timetable tab opens with the
        // user's data loaded.
        ActivityController<HomeActivity> home = TabBespokeFragmentTest.openHome();
        home.get().findViewById(com.gardenor.international.R.id.tab_schedule).performClick();
        RecyclerView[] cards = new RecyclerView[1];
        // Each pass rescans the visible rows for a card strip, and ends once a strip has laid out
        // two cards.
        awaitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            CalendarFragment calendar = TabBespokeFragmentTest.calendarOf(home.get());
            RecyclerView rows = calendar == null ? null : calendar.getMRecyclerView();
            for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
                cards[0] = rows.getChildAt(i).findViewById(R.id.rvScrollCards);
            }
            return cards[0] != null && cards[0].getChildCount() == 2;
        });
        // The strip's parent holds the section's title above the cards.
        View strip = (View) cards[0].getParent();
        // the user scrolls down to the strip below the month
        View scroll = TabBespokeFragmentTest.calendarOf(home.get()).requireView().findViewById(R.id.nested_scroll_view);
        int[] at = new int[2], top = new int[2];
        strip.getLocationInWindow(at);
        scroll.getLocationInWindow(top);
        // Scrolls by the gap between the strip's and the scroll view's window positions, so the
        // strip comes to the top of the scroll view.
        scroll.scrollBy(0, at[1] - top[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("Teachers free this week", ((TextView) strip.findViewById(R.id.tv_item_title)).getText().toString());
        View anna = cards[0].getChildAt(0);
        assertEquals("Teacher Anna", ((TextView) anna.findViewById(R.id.tvName)).getText().toString());
        // Cards come best rated first: the first card shows the 4.9 score.
        assertEquals("4.9", ((TextView) anna.findViewById(R.id.tvScore)).getText().toString());
        assertEquals("Teacher Ben", ((TextView) cards[0].getChildAt(1).findViewById(R.id.tvName)).getText().toString());
        assertTrue(ProfileEditTest.drawn(anna.findViewById(R.id.tvBook)));
        Thread.sleep(600); // ClickThrottle
        anna.performClick();
        TeacherDetailActivity page = TabBespokeFragmentTest.started(TeacherDetailActivity.class);
        TextView name = page.findViewById(R.id.tv_teadetail_name);
        awaitUntil(() -> "Teacher Anna".contentEquals(name.getText()));
        assertEquals("Teacher Anna", name.getText().toString());
        home.pause().stop().destroy();
    }

    // A day with a booking and a classroom lesson lists them by their start
    // time: on DAY the classroom lesson at 7:20, then the booking at 7:50
    @Test
    public void dayListsBookingAndClassroomLessonByTime() throws Exception {
        ActivityController<HomeActivity> home = TabBespokeFragmentTest.openHome();
        home.get().findViewById(com.gardenor.international.R.id.tab_schedule).performClick();
        awaitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            CalendarFragment calendar = TabBespokeFragmentTest.calendarOf(home.get());
            return calendar != null && calendar.getAdapter() != null;
        });
        CalendarFragment calendar = TabBespokeFragmentTest.calendarOf(home.get());
        // the student taps the day
        calendar.getMCalendarView().scrollToCalendar(DAY.getYear(), DAY.getMonthValue(), DAY.getDayOfMonth(), false, true);
        RecyclerView rows = calendar.getMRecyclerView();
        awaitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // A bound holder at position 1 means at least two rows are laid out, enough for the
            // order check.
            return rows.findViewHolderForAdapterPosition(1) != null;
        });
        String[] shown = new String[2];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = ((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txtClassName)).getText().toString();
        }
        // The classroom lesson at 7:20 comes before the 7:50 booking, whose class name is "The
        // letter B".
        assertEquals("[Song time - Lesson 4, The letter B]", Arrays.toString(shown));
        home.pause().stop().destroy();
    }

    private static String toast() {
        // Returns null when no toast has been shown. Otherwise it reads the toast's view as a
        // TextView.
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** The timetable's first row as the list shows it. */
    private static View shownRow(RecyclerView rows) throws InterruptedException {
        // Moves the looper 50 ms per pass until the first row has a bound holder. Its item view is
        // then the row as the list shows it.
        awaitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return rows.findViewHolderForAdapterPosition(0) != null;
        });
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }
}
