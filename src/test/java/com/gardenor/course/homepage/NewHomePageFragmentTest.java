package com.gardenor.course.homepage;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.course.R;
import com.gardenor.course.homepage.ui.NewHomePageFragment;
import com.gardenor.course.schedule.ui.CourseTabFragment;
import com.gardenor.international.core.app.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubserver.AppServer;

/**
 * C1 course tab home feed: HomeActivity opens on its course tab; CourseTabFragment loads the user
 * from /User/getUserInfoSample and puts NewHomePageFragment in, which loads the signed-in student's
 * coming lessons from /Homepage/schedule and shows them as the recent-schedule card.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHomePageFragmentTest {

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(app);
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
        GlobalParams.userId = GlobalParams.lastMessage; // LoginBean sets both on sign-in
    }

    @After
    public void tearDown() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /** the texts the home screen lays out to be seen: shown, with a size */
    private static void texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0) {
            out.add(String.valueOf(((TextView) v).getText()));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void homeFeedShowsTheComingLessons() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        List<String> shown = new ArrayList<>();
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment tab = home.getSupportFragmentManager().findFragmentById(com.gardenor.international.R.id.fl_content);
            assertTrue(String.valueOf(tab), tab instanceof CourseTabFragment);
            Fragment feed = tab.getChildFragmentManager().findFragmentByTag("courseF_preAdd");
            shown.clear();
            if (feed instanceof NewHomePageFragment && feed.getView() != null) {
                RecyclerView list = feed.requireView().findViewById(R.id.rv_home_page);
                texts(list, shown);
            }
            if (shown.contains("Teacher Anna")) {
                break;
            }
            Thread.sleep(50);
        }
        assertTrue(shown.toString(), shown.contains("Coming lessons"));
        assertTrue(shown.toString(), shown.contains("Teacher Anna"));
        assertTrue(shown.toString(), shown.contains("Teacher Ben"));
        controller.pause().stop().destroy();
    }
}
