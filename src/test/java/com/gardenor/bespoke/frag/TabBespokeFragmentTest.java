package com.gardenor.bespoke.frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.TimeZoneUtils;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.BespokeTeaItemBean;
import com.gardenor.bespoke.calendar.CalendarFragment;
import com.gardenor.bespoke.ui.AppointSuccessActivity;
import com.gardenor.bespoke.ui.PlanBookBespokeActivity;
import com.gardenor.bespoke.ui.PreviewAppointActivtiy;
import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.login.viewmodel.LoginViewModel;
import com.gardenor.openclass.ClassTestEnv;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * Booking, from the app's start: the paying student (trial done) signs in, HomeActivity opens, the
 * timetable tab's "go book" button opens /bespoke/Plan, whose teachers page names the first free time
 * and each teacher's score; a card books that time through the preview page, and another teacher's
 * card at the same time is refused on confirming, with the server's reason. The helpers serve the other booking tests.
 */
@RunWith(RobolectricTestRunner.class)
public class TabBespokeFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    public static void awaitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The app's password sign-in of the seed's paying student (trial done). */
    public static void signIn() throws Exception {
        LoginViewModel model = new LoginViewModel();
        model.loginByPassword("13800000001", "abc12345", "86", "1");
        LiveData<LoginBean> result = model.passwordLoginResult;
        awaitUntil(() -> result.getValue() != null);
        LoginBean signedIn = result.getValue();
        assertTrue(signedIn.isSuccess);
        signedIn.save();
        LoginBean.refreshToken(signedIn.talk_token);
    }

    /**
     * She signs in, then HomeActivity opens with her user sample; the caller ends it (pause, stop,
     * destroy) as the app's end does.
     */
    public static ActivityController<HomeActivity> openHome() throws Exception {
        routeFromThisApp();
        signIn();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // the course tab fetches the user sample; her study tab shows once it has arrived
        View studyTab = home.get().findViewById(com.gardenor.international.R.id.tab_ecstudy);
        awaitUntil(() -> studyTab.getVisibility() == View.VISIBLE);
        return home;
    }

    /** ARouter keeps the first test's application; context-free navigations (openTeacherDetail) use it: this test's. */
    public static void routeFromThisApp() throws Exception {
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, RuntimeEnvironment.getApplication());
    }

    /** The next activity of that class that the app started, set up. */
    public static <T extends Activity> T started(Class<T> page) throws Exception {
        Intent[] next = new Intent[1];
        awaitUntil(() -> (next[0] = ClassTestEnv.nextStarted(page)) != null);
        assertNotNull(page.getSimpleName() + " not started", next[0]);
        return Robolectric.buildActivity(page, next[0]).setup().get();
    }

    /** The timetable tab, then its calendar's "go book" button: the plan page's booking tabs. */
    public static TabBespokeFragmentOld openPlanFromTimetable(HomeActivity home) throws Exception {
        home.findViewById(com.gardenor.international.R.id.tab_schedule).performClick();
        CalendarFragment[] calendar = new CalendarFragment[1];
        awaitUntil(() -> (calendar[0] = calendarOf(home)) != null && calendar[0].getMTextBespoke() != null);
        calendar[0].getMTextBespoke().performClick();
        PlanBookBespokeActivity plan = started(PlanBookBespokeActivity.class);
        TabBespokeFragmentOld pages = (TabBespokeFragmentOld) plan.getSupportFragmentManager()
                .findFragmentByTag(PlanBookBespokeActivity.tag);
        awaitUntil(() -> pages.getCurrentTab() instanceof BespokeFragment);
        return pages;
    }

    /** The home page's timetable tab, if it is shown. */
    public static TabCalendarFragment timetableOf(HomeActivity home) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof TabCalendarFragment && tab.isAdded() && !tab.isHidden()) {
                return (TabCalendarFragment) tab;
            }
        }
        return null;
    }

    static CalendarFragment calendarOf(HomeActivity home) {
        TabCalendarFragment tab = timetableOf(home);
        if (tab != null) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof CalendarFragment && page.getView() != null) {
                    return (CalendarFragment) page;
                }
            }
        }
        return null;
    }

    /** The teachers page once its list has loaded. */
    public static BespokeFragment teachers(TabBespokeFragmentOld pages) throws Exception {
        BespokeFragment teachers = (BespokeFragment) pages.getCurrentTab();
        // rows beyond the list's header and its load-more footer: the teachers have arrived
        awaitUntil(() -> teachers.mListView.getAdapter() != null && teachers.mListView.getAdapter().getCount()
                > teachers.mListView.getHeaderViewsCount() + teachers.mListView.getFooterViewsCount());
        return teachers;
    }

    public static BespokeTeaItemBean teacher(BespokeFragment teachers, int row) {
        return (BespokeTeaItemBean) teachers.mListView.getAdapter().getItem(teachers.mListView.getHeaderViewsCount() + row);
    }

    public static View card(BespokeFragment teachers, int row) {
        ListView list = teachers.mListView;
        return list.getAdapter().getView(list.getHeaderViewsCount() + row, null, list);
    }

    /** The preview page once the server has checked its time. */
    public static PreviewAppointActivtiy preview() throws Exception {
        PreviewAppointActivtiy preview = started(PreviewAppointActivtiy.class);
        ListView list = preview.findViewById(R.id.listview);
        awaitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        return preview;
    }

    @Test
    public void bookingFromTheTimetableBooksAndRefusesAClash() throws Exception {
        ActivityController<HomeActivity> home = openHome();
        BespokeFragment teachers = teachers(openPlanFromTimetable(home.get()));

        // the date bar names the first free time; the cards carry the teachers' scores
        BespokeTeaItemBean anna = teacher(teachers, 0);
        String firstFree = DateTimeUtils2.formatTimestamp(anna.getDefaultTime() * 1000, "yyyy-MM-dd HH:mm");
        assertEquals(TimeZoneUtils.getDefaultTimeZoneName() + " " + firstFree,
                teachers.mBespokeCheckView.tvDateTimeView.getText().toString());
        View annaCard = card(teachers, 0);
        assertEquals("4.9", ((TextView) annaCard.findViewById(R.id.iv_book_class_score)).getText().toString());
        assertEquals("4.8", ((TextView) card(teachers, 1).findViewById(R.id.iv_book_class_score)).getText().toString());

        // the first card, as the list shows it, books that time with its button (shown, with a size)
        ListView list = teachers.mListView;
        shadowOf(Looper.getMainLooper()).idle();
        View book = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition())
                .findViewById(R.id.tv_bookClass_yuyue);
        assertTrue(book.isShown() && book.getWidth() > 0 && book.getHeight() > 0);
        book.performClick();
        PreviewAppointActivtiy booking = preview();
        booking.findViewById(R.id.goAhead).performClick();
        awaitUntil(booking::isFinishing);
        assertTrue(booking.isFinishing());
        assertNotNull(started(AppointSuccessActivity.class));

        // the list still offers the second teacher then: confirming, the clash is refused with the server's reason
        card(teachers, 1).findViewById(R.id.tv_bookClass_yuyue).performClick();
        preview().findViewById(R.id.goAhead).performClick();
        awaitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.hint_text) != null);
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        assertEquals("You already have a lesson at this time",
                ((TextView) refusal.findViewById(R.id.hint_text)).getText().toString());
        home.pause().stop().destroy();
    }
}
