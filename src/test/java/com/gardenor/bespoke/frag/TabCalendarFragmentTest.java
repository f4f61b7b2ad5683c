package com.gardenor.bespoke.frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.login.viewmodel.LoginViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.bespoke.bean.CourseStateBean;
import com.gardenor.bespoke.calendar.CalendarFragment;
import com.gardenor.bespoke.repo.ReserveRepository;

import java.time.LocalDate;

import stubserver.AppServer;

/**
 * B1 timetable tab: TabCalendarFragment (HomeActivity's second tab) binds its views and builds its
 * pages from the server's tab info, ending with the built-in "my courses" and history pages.
 */
@RunWith(RobolectricTestRunner.class)
public class TabCalendarFragmentTest {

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

    private static void awaitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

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
        assertEquals(TabCalendarFragment.class, HomeActivity.TAB_CLAZZS[1]);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabCalendarFragment tab = new TabCalendarFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, tab).commitNow();
        assertNotNull(tab.mViewPager);
        awaitUntil(() -> tab.mViewPager.getAdapter() != null);
        assertNotNull(tab.mViewPager.getAdapter());
        return tab;
    }

    // B1
    @Test
    public void b1_timetableTabBuildsItsPages() throws Exception {
        signIn();
        TabCalendarFragment tab = openTab();
        int pages = tab.mViewPager.getAdapter().getCount();
        assertTrue(pages >= 2);
        assertTrue(tab.mViewPager.getAdapter().getPageTitle(pages - 1).length() > 0);
    }

    // B1 + B2: a lesson booked through the booking flow's repository shows on its day in the timetable
    @Test
    public void b1_lessonBookedInB2ShowsOnItsDay() throws Exception {
        signIn();
        LocalDate day = LocalDate.now().plusDays(5); // past the seed's bookings (at most 49 hours on)
        CourseStateBean[] booked = new CourseStateBean[1];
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
        for (androidx.fragment.app.Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof CalendarFragment) {
                calendar = (CalendarFragment) f;
            }
        }
        assertNotNull(calendar);
        CalendarFragment page = calendar;
        awaitUntil(() -> page.getAdapter() != null);
        assertNotNull(page.getAdapter());
        // the student taps the lesson's day
        page.getMCalendarView().scrollToCalendar(day.getYear(), day.getMonthValue(), day.getDayOfMonth(), false, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getAdapter().getItemCount() > 0);
        assertEquals(0, page.getAdapter().getItemViewType(0)); // a lesson row, not the empty-day tip
    }
}
