package com.gardenor.bespoke.ui.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.dao.TeacherCollectionDao;
import com.gardenor.bespoke.ui.teacher.evaluate.LessonRemarkActivity;
import com.gardenor.bespoke.ui.teacher.recommend.TeacherRecListActivity;
import com.gardenor.international.core.app.MainApplication;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.api.RemindResult;
import stubserver.AppServer;

/**
 * B6 teachers: a teacher the student collects shows up on /teacher/CollectTeacher; a teacher's
 * detail page (/teacher/TeacherDetail) shows the teacher with the
 * teaching video; /bespoke/TeacherRecList pages through the recommended teachers.
 * B7 evaluation: /teacher/LessonRemark shows the teacher's remark on a lesson.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherScreensTest {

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

    // B6
    @Test
    public void b6_collectedTeacherShowsInTheCollectList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        LogOffRepoTest.withSignInterceptor();
        JsonObject user = LogOffRepoTest.signInSeeded();
        LogOffRepoTest.signedIn(user);
        GlobalParams.userId = GlobalParams.lastMessage;

        // the collect button (TeacherRecFragment, EvaluateResult) goes through this DAO
        RemindResult added = TeacherCollectionDao.addFavoriteTeacher(GlobalParams.lastMessage, "1002", app);
        assertEquals(1, added.code);

        ARouter.getInstance().build("/teacher/CollectTeacher").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(CollectTeacherActivity.class.getName(), started.getComponent().getClassName());
        CollectTeacherActivity page = Robolectric.buildActivity(CollectTeacherActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = page.findViewById(R.id.rv_course_list);
        assertNotNull(list);
        long end = System.currentTimeMillis() + 15000;
        while ((list.getAdapter() == null || list.getAdapter().getCount() - list.getHeaderViewsCount()
                - list.getFooterViewsCount() < 1) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        assertEquals(1, adapter.getCount());
        View row = adapter.getView(0, null, list);
        assertTrue(texts(row).contains("Teacher Ben"));
    }

    // B6: teacher detail with video
    @Test
    public void b6_teacherDetailShowsTheTeacherAndVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
        GlobalParams.userId = GlobalParams.lastMessage;

        // the route and extra PageRouterUtil.openTeacherDetail builds (it navigates from ARouter's kept context,
        // which is an earlier test's application here)
        ARouter.getInstance().build("/teacher/TeacherDetail").withString("coll_tea_id", "1001").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity.class.getName(), started.getComponent().getClassName());
        com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity page =
                Robolectric.buildActivity(com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity.class, started).setup().get();
        android.widget.TextView name = page.findViewById(R.id.tv_teadetail_name);
        long end = System.currentTimeMillis() + 15000;
        while (!"Teacher Anna".contentEquals(name.getText()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Teacher Anna", name.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tea_introduction_video).getVisibility());
    }

    // B6: recommended teachers, as the course tab's navigation and the open-class header open them
    @Test
    public void b6_recommendedTeachersPageOnePerTeacher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
        GlobalParams.userId = GlobalParams.lastMessage;

        com.gardenor.appstub.PageRouterUtil.openTeacherRecList(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TeacherRecListActivity.class.getName(), started.getComponent().getClassName());
        TeacherRecListActivity page = Robolectric.buildActivity(TeacherRecListActivity.class, started).setup().get();
        androidx.viewpager.widget.ViewPager pager = page.findViewById(R.id.vp);
        long end = System.currentTimeMillis() + 15000;
        while (pager.getAdapter() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(pager.getAdapter());
        assertEquals(2, pager.getAdapter().getCount()); // both seed teachers have free slots
        // the tip follows the first (best rated) teacher's card
        TextView tip = page.findViewById(R.id.tv_tips);
        assertTrue(tip.getText().toString(), tip.getText().toString().startsWith("Free at "));
    }

    // B7
    @Test
    public void b7_lessonRemarkShowsTheTeachersRemark() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LogOffRepoTest.withSignInterceptor();
        JsonObject user = LogOffRepoTest.signInSeeded();
        LogOffRepoTest.signedIn(user);
        GlobalParams.userId = GlobalParams.lastMessage;

        ARouter.getInstance().build("/teacher/LessonRemark").withString("appointID", "a001").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LessonRemarkActivity.class.getName(), started.getComponent().getClassName());
        LessonRemarkActivity page = Robolectric.buildActivity(LessonRemarkActivity.class, started).setup().get();
        TextView name = page.findViewById(R.id.tv_tearemark_name);
        TextView performance = page.findViewById(R.id.tv_performance);
        long end = System.currentTimeMillis() + 15000;
        while (performance.getText().length() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // a001 is the seeded student's lesson with Teacher Anna
        assertEquals("Teacher Anna", name.getText().toString());
        assertEquals("Listened well and answered in full sentences.", performance.getText().toString());
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
