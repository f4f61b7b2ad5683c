package com.gardenor.harmony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.course.view.ZenbeZaView;
import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.international.R;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.coursedetail.ui.detail.BigCourse26DetailFragment;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.harmony.adapter.CourseListAdapter;
import com.gardenor.harmony.zenbeza.ZenbeZaPackageActivity;
import com.gardenor.multiclass.MultiClassActivity;
import com.gardenor.openclass.ClassTestEnv;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.HttpUrl;
import stubserver.AppServer;

/**
 * The small-class list (/harmony/ChinaSmallClassList, opened as the course tab's small-class
 * card opens it) shows this week's group lessons of student 100001 from the server; a lesson's
 * card opens its course detail, from which the lesson's room is entered.
 */
@RunWith(RobolectricTestRunner.class)
public class SmallClassListTest {

    @Before
    public void setUp() throws Exception {
        ClassTestEnv.setUp();
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        ClassTestEnv.tearDown();
    }

    @Test
    public void thisWeeksGroupLessonsAreListedAndOpenTheirDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PageRouterUtil.openChinaSmallClassList(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<ChinaTeacherSmallClassListActivity> list =
                Robolectric.buildActivity(ChinaTeacherSmallClassListActivity.class, started).setup();
        ChinaTeacherSmallClassListActivity screen = list.get();

        assertTrue("listed", ClassTestEnv.waitFor(() -> screen.getFragmentList().size() == 2
                && ((ChinaTeacherSmallClassFragment) screen.getFragmentList().get(0)).getListData().size() == 4));
        // The week tabs' labels are dark on the page's white, the selected one told apart
        SlidingTabLayout tabs = screen.findViewById(R.id.ll_tab);
        assertTrue(com.gardenor.account.giftbag.GiftDownloadTest.darkLabelsApart(tabs));
        ChinaTeacherSmallClassFragment thisWeek = (ChinaTeacherSmallClassFragment) screen.getFragmentList().get(0);
        // seeded group lessons 700115 (group phonics), 700108 (video group), 700107 (small group) and
        // 700127 (video group, three days on), earliest first
        assertEquals("700115", thisWeek.getListData().get(0).getAppointId());
        assertEquals("700108", thisWeek.getListData().get(1).getAppointId());
        assertEquals("700107", thisWeek.getListData().get(2).getAppointId());

        RecyclerView rv = thisWeek.recyclerView;
        shadowOf(Looper.getMainLooper()).idle();
        CourseListAdapter.MoreViewHolder card = (CourseListAdapter.MoreViewHolder) rv.findViewHolderForAdapterPosition(0);
        assertEquals("Group phonics", card.getViewbinding().tvTitle.getText().toString());
        View tapped = card.getViewbinding().includeLayout;
        assertTrue(tapped.isShown() && tapped.getWidth() > 0 && tapped.getHeight() > 0 && tapped.getGlobalVisibleRect(new Rect()));

        card.getViewbinding().includeLayout.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("700115", detail.getStringExtra("key_appoint_id"));

        // the detail page (the big-class page, /ClassRoom/detail) enters the served lesson: its
        // enter button (the lesson starts within the hour) hands the page's lesson (lesson type 10,
        // class type 9) through the class service to ClassRouter, which starts the group room
        CourseDetailActivity detailPage = Robolectric.buildActivity(CourseDetailActivity.class, detail).setup().get();
        BigCourse26DetailFragment page = (BigCourse26DetailFragment) detailPage.getSupportFragmentManager()
                .findFragmentByTag("BigCourse26DetailFragment");
        assertTrue("detail shown", ClassTestEnv.waitFor(() -> page.getChildFragmentManager()
                .findFragmentByTag("BigCourseDetailFragment") != null));
        Thread.sleep(600); // the app's click throttle: 500 ms of wall time since the card's tap
        page.getChildFragmentManager().findFragmentByTag("BigCourseDetailFragment").getView()
                .findViewById(R.id.rl_enterclass).performClick();
        Intent room = ClassTestEnv.startedRoom(MultiClassActivity.class);
        assertNotNull("room started", room);
        ClassInfoItem item = JsonHelper.parseBean(room.getStringExtra("data"), ClassInfoItem.class);
        assertEquals("700115", item.appointId);
        assertEquals(9, item.classTypeId);
        list.pause().stop().destroy();
    }

    /**
     * AI packages: the course tab's AI card (ZenbeZaView) opens /harmony/AiList under its title,
     * which lists the AI course packages from the server with student 100002's lessons in each; a
     * package's tap shows its timetable: the student's lessons of it, earliest first, the completed
     * one marked so and the ones not yet open locked.
     */
    @Test
    public void aiPackagesListThenAPackagesTimetable() throws Exception {
        ClassTestEnv.signIn("12025550123", "tom-pass-1", "1");
        LogOffRepoTest.withSignInterceptor();
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        ZenbeZaView card = new ZenbeZaView(tab);
        card.setContent("AI lessons", "");
        card.performClick();
        ActivityController<ZenbeZaPackageActivity> packages = openedAiList("AI lessons");
        RecyclerView rv = packages.get().findViewById(R.id.rv_ai_course_list);
        assertTrue("packages listed", ClassTestEnv.waitFor(() -> rows(rv).size() == 2));
        View reading = rows(rv).get(0);
        assertEquals("AI reading", text(reading, R.id.tv_course_name));
        assertEquals("3/12", text(reading, R.id.tv_course_count));
        assertEquals("AI phonics", text(rows(rv).get(1), R.id.tv_course_name));

        reading.performClick();
        ActivityController<ZenbeZaPackageActivity> timetable = openedAiList("AI reading");
        RecyclerView lessons = timetable.get().findViewById(R.id.rv_ai_course_list);
        assertTrue("timetable listed", ClassTestEnv.waitFor(() -> rows(lessons).size() == 3));
        List<View> rows = rows(lessons);
        assertEquals("AI reading - Colours", text(rows.get(0), R.id.tv_course_name));
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.status_compelete).getVisibility());
        assertEquals("Completed", text(rows.get(0), R.id.status_compelete));
        assertEquals("AI reading - Animals", text(rows.get(1), R.id.tv_course_name));
        assertEquals(View.VISIBLE, rows.get(1).findViewById(R.id.iv_locked).getVisibility());
        assertEquals("AI reading - Numbers", text(rows.get(2), R.id.tv_course_name));
        timetable.pause().stop().destroy();
        packages.pause().stop().destroy();
    }

    /**
     * AI packages: a package's timetable that cannot be loaded (the server is down) shows the
     * error page with its retry, not an endless empty list.
     */
    @Test
    public void aTimetableThatFailsShowsTheErrorPage() throws Exception {
        AppServer.stop();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ZenbeZaPackageActivity.class)
                .putExtra("key_title", "AI reading").putExtra("key_course_code", "311");
        ActivityController<ZenbeZaPackageActivity> timetable = Robolectric.buildActivity(ZenbeZaPackageActivity.class, open).setup();
        String failed = timetable.get().getRString("common_data_load_fail_try_again");
        assertTrue("error page shown", ClassTestEnv.waitFor(() -> shown(timetable.get().getWindow().getDecorView(), failed)));
        timetable.pause().stop().destroy();
    }

    /**
     * AI packages, free tier: a free user's package timetable asks the free list for the user's
     * area, the one the course tab took from the user's info.
     */
    @Test
    public void aFreeUsersTimetableAsksForTheirArea() throws Exception {
        List<HttpUrl> asked = new CopyOnWriteArrayList<>();
        HttpClientManager.getInstance().addInterceptor(chain -> {
            asked.add(chain.request().url());
            return chain.proceed(chain.request());
        });
        java.lang.reflect.Field client = HttpClientManager.class.getDeclaredField("client");
        client.setAccessible(true);
        Object built = client.get(HttpClientManager.getInstance());
        client.set(HttpClientManager.getInstance(), null);
        String payState = GlobalParams.payState;
        GlobalParams.payState = "free";
        GlobalParams.areaCode = "44";
        try {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), ZenbeZaPackageActivity.class)
                    .putExtra("key_title", "AI reading").putExtra("key_course_code", "311");
            ActivityController<ZenbeZaPackageActivity> timetable = Robolectric.buildActivity(ZenbeZaPackageActivity.class, open).setup();
            assertTrue("asked", ClassTestEnv.waitFor(() -> asked.stream()
                    .anyMatch(u -> u.encodedPath().endsWith("/free/query_timetable"))));
            HttpUrl url = asked.stream().filter(u -> u.encodedPath().endsWith("/free/query_timetable")).findFirst().get();
            assertEquals("44", url.queryParameter("area_code"));
            timetable.pause().stop().destroy();
        } finally {
            client.set(HttpClientManager.getInstance(), built);
            GlobalParams.payState = payState;
            GlobalParams.areaCode = "";
        }
    }

    /** Whether a shown text view in the tree reads text. */
    private static boolean shown(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shown(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The AI package screen the app started last, set up; it shows the title. */
    private static ActivityController<ZenbeZaPackageActivity> openedAiList(String title) {
        ActivityController<ZenbeZaPackageActivity> screen = Robolectric.buildActivity(ZenbeZaPackageActivity.class,
                ClassTestEnv.nextStarted(ZenbeZaPackageActivity.class)).setup();
        assertEquals(title, ((TextView) screen.get().getTitleBar().getCenterView()).getText().toString());
        return screen;
    }

    /** The list's rows that show a lesson or package (its name view), laid out on a 1080x1920 screen. */
    private static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).findViewById(R.id.tv_course_name) != null) {
                rows.add(rv.getChildAt(i));
            }
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
