package com.gardenor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.gardenor.account.setting.SettingActivity;
import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.account.user.ProfileEditTest;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.widget.TargetViewWheel;
import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.international.core.app.MainApplication;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.login.viewmodel.LoginViewModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * Account tab: TabAccountFragment (HomeActivity's last tab, picked in its tab bar) fills the signed-in student's name,
 * mobile and level from the server; the settings row then opens the settings page.
 */
@RunWith(RobolectricTestRunner.class)
public class TabAccountFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Lily's own lessons taken: two today (50 and 40 minutes) and one 40 days ago (30 minutes)
        JsonObject bespoke = JsonParser.parseReader(
                Files.newBufferedReader(Paths.get("stubs/server/seed-bespoke.json"))).getAsJsonObject();
        String lesson = "{userId: '100001', courseId: 'c02', lessonId: 'c02-l1', teacherId: '1001', time: '00:00', ";
        bespoke.add("doneLessons", JsonParser.parseString("[" + lesson + "id: 't1', daysAgo: 0, durationMinutes: 50}, "
                + lesson + "id: 't2', daysAgo: 0, durationMinutes: 40}, " + lesson + "id: 't3', daysAgo: 40, durationMinutes: 30}]"));
        Path seed = Files.createTempFile("seed-bespoke", ".json");
        Files.write(seed, bespoke.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubserver.seedBespoke", seed.toString());
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
        System.clearProperty("stubserver.seedBespoke");
    }

    private static void awaitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static <T> T await(LiveData<T> data) throws InterruptedException {
        awaitUntil(() -> data.getValue() != null);
        return data.getValue();
    }

    /** Drags a finger dx pixels sideways across the view, held still before lifting it (no fling). */
    public static void dragSideways(View v, float dx) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    @Test
    public void accountTabShowsTheStudentAndOpensSettings() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        LoginViewModel model = new LoginViewModel();
        model.loginByPassword("13800000001", "abc12345", "86", "1");
        LoginBean signedIn = await(model.passwordLoginResult);
        assertTrue(signedIn.isSuccess);
        signedIn.save();
        LoginBean.refreshToken(signedIn.talk_token);

        // HomeActivity's last tab, picked in its tab bar
        assertEquals(TabAccountFragment.class, HomeActivity.TAB_CLAZZS[HomeActivity.TAB_CLAZZS.length - 1]);
        ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.findViewById(R.id.tab_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TabAccountFragment tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabAccountFragment && !f.isHidden()) {
                tab = (TabAccountFragment) f;
            }
        }
        assertNotNull(tab);
        View activity = tab.requireView();
        TextView name = activity.findViewById(R.id.tv_myacc_username);
        awaitUntil(() -> "Lily".contentEquals(name.getText()));
        assertEquals("Lily", name.getText().toString());
        assertEquals("LV.3", ((TextView) activity.findViewById(R.id.tv_myAccount_currentLevel)).getText().toString());
        // The assets row shows Lily's points and their validity; the counts are her lessons'
        // (lessons taken, speaking time, this week's taken of those booked)
        String[] shown = {"120 points", "Valid until 2027-06-30", "3 classes", "2 h ", "2/"};
        int[] texts = {R.id.tv_person_point, R.id.tv_person_pointtime, R.id.tv_account_classnum_global, R.id.tv_account_time_global, R.id.tv_account_mygoal_global};
        for (int i = 0; i < texts.length; i++) {
            TextView text = activity.findViewById(texts[i]);
            text.requestRectangleOnScreen(new Rect(0, 0, text.getWidth(), text.getHeight()), true); // the tab scrolls to it
            assertTrue(text + " is not drawn", ProfileEditTest.drawn(text));
            assertTrue(text.getText() + " is not " + shown[i], text.getText().toString().startsWith(shown[i]));
        }
        // rows that only the A/B path (isABTest other than 0) fills stay gone for this student
        for (int row : new int[] {R.id.rl_my_expression_two, R.id.rl_my_invent_record_two, R.id.shangcheng_layout_two}) {
            assertFalse(activity.findViewById(row).isShown());
        }

        // The week goal opens its picker at Lily's goal (3 classes); dragged two
        // lines on and saved, the goal is kept on the user and the tab, reloaded, shows it
        View weekGoal = activity.findViewById(R.id.ll_week_goal_global);
        assertTrue(ProfileEditTest.drawn(weekGoal));
        weekGoal.performClick();
        PopupWindow goal = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View picker = goal.getContentView();
        awaitUntil(() -> ((TextView) picker.findViewById(R.id.tv_target)).getText().toString().contains("3"));
        assertTrue(((TextView) picker.findViewById(R.id.tv_target)).getText().toString().contains("3"));
        View wheel = picker.findViewById(R.id.hScroll);
        // the fifth line under the centre mark: the wheel scrolled four line spacings from its start
        dragSideways(wheel, wheel.getScrollX() - 4 * ((TargetViewWheel) picker.findViewById(R.id.wheel)).dipToPx(25));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the wheel comes to rest
        assertTrue(((TextView) picker.findViewById(R.id.tv_target)).getText().toString().contains("5"));
        assertTrue(ProfileEditTest.drawn(picker.findViewById(R.id.tv_ok)));
        picker.findViewById(R.id.tv_ok).performClick();
        awaitUntil(() -> !goal.isShowing());
        assertFalse(goal.isShowing());
        assertEquals(5, LogOffRepoTest.post("/UserCenter/getUserInfo", "talk_token=" + signedIn.talk_token)
                .getAsJsonObject("res").getAsJsonObject("userInfo").get("goalNum").getAsInt());
        TextView goalText = activity.findViewById(R.id.tv_account_mygoal_global);
        awaitUntil(() -> goalText.getText().toString().startsWith("2/5"));
        assertTrue(goalText.getText() + " is not 2/5", goalText.getText().toString().startsWith("2/5"));

        View setting = activity.findViewById(R.id.rl_setting);
        assertTrue(setting.isShown() && setting.getWidth() > 0 && setting.getHeight() > 0);
        setting.performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertNotNull(settings);
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        controller.pause().stop().destroy(); // the app's end: the shown tab goes back to the first
    }
}
