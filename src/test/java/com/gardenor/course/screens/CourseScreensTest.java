package com.gardenor.course.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.R;
import com.gardenor.course.achievement.MyAchievementActivity;
import com.gardenor.course.diligentaward.ui.DiligentStudyAwardListActivity;
import com.gardenor.course.magic.activity.MagicTaskActivity;
import com.gardenor.course.magic.activity.TreasureRecordActivity;
import com.gardenor.course.unregistered.UnregisteredHomeActivity;
import com.gardenor.login.LoginCodeOrAccountActivityNew;
import com.gardenor.purchase.ui.PurchaseDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * Course screens opened as the app opens them, against the local server: magic tasks,
 * diligence award list and achievements, logged-out home and its buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseScreensTest {

    @Before
    public void setUp() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        LogOffRepoTest.withSignInterceptor();
    }

    @After
    public void tearDown() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // The week's tasks and the month box; a tap on the ready box claims it: the server credits
    // 50 beans and the page opens the box over itself with them
    @Test
    public void magicTaskScreenShowsTheWeeksTasksAndTheMonthBox() throws Exception {
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
        MagicTaskActivity a = Robolectric.buildActivity(MagicTaskActivity.class).setup().get();

        waitUntil(() -> "Magic tasks".equals(text(a, R.id.tv_magic_task_title)));
        assertEquals("Magic tasks", text(a, R.id.tv_magic_task_title));
        assertEquals("This week", text(a, R.id.tv_magic_time));
        assertEquals(2, ((LinearLayout) a.findViewById(R.id.ll_tasks)).getChildCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_bottom).getVisibility());
        // the first task's bean labels stand under their points, each on one line, none over the next
        ViewGroup labels = ((ViewGroup) a.findViewById(R.id.ll_tasks)).getChildAt(0).findViewById(R.id.ll_beans_container);
        waitUntil(() -> labels.getChildCount() == 3 && labels.getChildAt(1).getLeft() > 0);
        Rect[] bounds = new Rect[3];
        for (int i = 0; i < 3; i++) {
            TextView label = (TextView) labels.getChildAt(i);
            bounds[i] = new Rect(label.getLeft(), label.getTop(), label.getRight(), label.getBottom());
            assertTrue(label.getText() + " " + bounds[i], label.getWidth() > 0 && label.getHeight() > 0 && label.getLineCount() == 1);
        }
        assertFalse(Rect.intersects(bounds[0], bounds[1]) || Rect.intersects(bounds[1], bounds[2]));

        a.findViewById(R.id.rl_bottom_box).performClick();
        waitUntil(() -> a.findViewById(R.id.tv_beans_num) != null || ShadowToast.getLatestToast() != null);
        assertNull("the claim toasted", ShadowToast.getLatestToast());
        TextView beans = a.findViewById(R.id.tv_beans_num);
        assertNotNull("no box opened", beans);
        assertTrue(beans.getText().toString(), beans.getText().toString().endsWith("+50"));
    }

    // The magic tasks' title button opens /schedule/TreasureRecord with the total beans
    @Test
    public void magicTasksTitleButtonOpensTheTreasureRecord() throws Exception {
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
        MagicTaskActivity tasks = Robolectric.buildActivity(MagicTaskActivity.class).setup().get();
        // the total beans at the title bar's end, shown with a size once loaded, take the tap
        TextView total = tasks.findViewById(R.id.tv_take_beans);
        waitUntil(() -> total.isShown() && total.getWidth() > 0);
        View right = (View) total.getParent();
        assertTrue(right.isShown() && right.getWidth() > 0 && right.getHeight() > 0 && right.getGlobalVisibleRect(new Rect()));
        right.performClick();
        Intent started = shadowOf(tasks).getNextStartedActivity();
        assertEquals(TreasureRecordActivity.class.getName(), started.getComponent().getClassName());
        TreasureRecordActivity a = Robolectric.buildActivity(TreasureRecordActivity.class, started).setup().get();

        waitUntil(() -> "56".equals(text(a, R.id.total_xuedou)));
        assertEquals("56", text(a, R.id.total_xuedou));
        // the record list fills the page
        View list = a.findViewById(R.id.listview);
        assertTrue(list.isShown() && list.getWidth() > 0 && list.getHeight() > 0);
    }

    @Test
    public void diligenceAwardListShowsTheRunningCycle() throws Exception {
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
        DiligentStudyAwardListActivity a = Robolectric.buildActivity(DiligentStudyAwardListActivity.class).setup().get();
        ListView list = a.findViewById(R.id.rv_list);

        waitUntil(() -> list.getAdapter() != null && list.getHeaderViewsCount() > 0);
        // one running cycle (the finished ones are history), between the header and the footer
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertEquals("December", text(a, R.id.tv_tager_title));
        // the cycle's card is drawn in the list with its name
        View name = a.findViewById(R.id.tv_tager_title);
        waitUntil(() -> name.getHeight() > 0);
        assertTrue(name.isShown() && name.getWidth() > 0 && name.getHeight() > 0);
    }

    // The account tab's "my goal" row opens /schedule/MyAchievement, a grid of the user's achievements
    @Test
    public void achievementsRouteShowsTheUsersAchievements() throws Exception {
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
        GlobalParams.isSyncing = true; // as LoginBean sets it on sign-in
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/schedule/MyAchievement").navigation(tab);
        Intent started = shadowOf(tab).getNextStartedActivity();
        assertEquals(MyAchievementActivity.class.getName(), started.getComponent().getClassName());
        MyAchievementActivity a = Robolectric.buildActivity(MyAchievementActivity.class, started).setup().get();
        GridView grid = a.findViewById(R.id.my_achievement_grid);

        waitUntil(() -> grid.getAdapter().getCount() > 0);
        // the seeded student's three achievements, earned or not
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, grid.getVisibility());
        // a tapped achievement opens its detail with a close button
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        android.app.Dialog detail = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isShowing() && com.gardenor.account.user.ProfileEditTest.drawn(detail.findViewById(R.id.detail_dismiss)));
    }

    // No sign-in; the buttons and modules come from /unregisteredHomePage/index
    @Test
    public void loggedOutHomeShowsTheServersButtonsAndModules() throws Exception {
        UnregisteredHomeActivity a = Robolectric.buildActivity(UnregisteredHomeActivity.class).setup().get();

        waitUntil(() -> "Sign up free".equals(text(a, R.id.tv_registered)));
        assertEquals("Sign up free", text(a, R.id.tv_registered));
        assertEquals("Log in", text(a, R.id.btn_login));
        assertTrue(((LinearLayout) a.findViewById(R.id.ll_content)).getChildCount() > 0);
        // "Log in" is on the screen with a size
        View login = a.findViewById(R.id.btn_login);
        assertTrue(login.isShown() && login.getWidth() > 0 && login.getHeight() > 0);

        // the server's sign-up button opens its page; the log-in button, which the server leaves
        // as it is, the app's sign-in
        a.findViewById(R.id.btn_registered).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(PurchaseDetailActivity.class.getName(), page.getComponent().getClassName());
        Thread.sleep(600); // taps less than 500 ms apart are dropped
        a.findViewById(R.id.btn_login).performClick();
        Intent signIn = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginCodeOrAccountActivityNew.class.getName(), signIn.getComponent().getClassName());
    }

    // Error path: the server does not answer and nothing is cached, so the error layer shows;
    // once the server answers, a tap on the layer loads the page
    @Test
    public void loggedOutHomeWithoutTheServerShowsTheErrorAndRetriesOnTap() throws Exception {
        int port = AppServer.port();
        AppServer.stop();
        UnregisteredHomeActivity a = Robolectric.buildActivity(UnregisteredHomeActivity.class).setup().get();
        waitUntil(() -> a.findViewById(R.id.link_error) != null);
        View error = a.findViewById(R.id.link_error);
        waitUntil(() -> error.getHeight() > 0);
        assertTrue(error.isShown() && error.getWidth() > 0 && error.getHeight() > 0);
        assertEquals(ResourceUtil.getLocalizedString("net_error_data_again"), text(a, R.id.error_hint));

        AppServer.start(port);
        Thread.sleep(600); // taps less than 500 ms apart are dropped
        assertTrue(error.performClick());
        waitUntil(() -> "Sign up free".equals(text(a, R.id.tv_registered)));
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(((LinearLayout) a.findViewById(R.id.ll_content)).getChildCount() > 0);
    }
}
