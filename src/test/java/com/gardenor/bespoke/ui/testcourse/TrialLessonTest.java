/*
 * Robolectric tests of the trial-lesson flow against a stub server whose URL is set for the whole
 * class. Two tests go through the purpose page. One student is sent on, for a result, to the
 * experience page, where age, goal and level are picked in one grid and the extension flag ends up
 * set. A buying student's purpose page simply closes with no trial page. The third test builds the
 * experience page directly, strips the title from the options held in its view model, recreates
 * the page and checks that the age grid still lists its two entries.
 */
package com.gardenor.bespoke.ui.testcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.lifecycle.LiveData;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.UserPrefs;
import com.gardenor.bespoke.R;
import com.gardenor.international.core.app.MainApplication;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.login.viewmodel.LoginViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * Trial lesson: the hybrid bridge's "registerPurpose" opens /bespoke/RegisterPurpose; the
 * student picks who learns, the server confirms it and the app goes on to
 * /bespoke/ReceiveExperienceCourse, where age, goal and level are picked and saved before the
 * time-choice page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class TrialLessonTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test, so every request in this class goes to the stub server.
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // Clearing the property keeps later classes in the same JVM from using a server that has
        // stopped.
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /**
     * Each round advances the main looper's clock by 200 ms, so delayed posts such as frames and
     * animations run, then sleeps 20 ms for network threads. After 15 seconds it returns without
     * failing.
     */
    private static void awaitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    /**
     * Waits for the asynchronous login result, then stores the user and refreshes the token before
     * any page opens.
     */
    private static void signIn(String mobile, String password, String countryCode, String countryId) throws Exception {
        LoginViewModel model = new LoginViewModel();
        model.loginByPassword(mobile, password, countryCode, countryId);
        LiveData<LoginBean> result = model.passwordLoginResult;
        awaitUntil(() -> result.getValue() != null);
        LoginBean signedIn = result.getValue();
        assertTrue(signedIn.isSuccess);
        signedIn.save();
        LoginBean.refreshToken(signedIn.talk_token);
    }

    /** Opens the purpose page as NativeJumpBridge does and taps its first group once it is listed. */
    private static RegisterPurposeActivity pickFirstPurpose(Application app) throws Exception {
        PageRouterUtil.openRegisterPurposeActivity(app);
        // The router posts the start, so the looper runs before the application's shadow is asked
        // for the started intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RegisterPurposeActivity.class.getName(), started.getComponent().getClassName());
        RegisterPurposeActivity purpose = Robolectric.buildActivity(RegisterPurposeActivity.class, started).setup().get();
        awaitUntil(() -> purpose.mLayoutContent.getChildCount() > 0);
        // The stub data lists exactly two purposes.
        assertEquals(2, purpose.mLayoutContent.getChildCount());
        Thread.sleep(600); // ClickThrottle drops a tap within 500 ms (wall clock) of the last one anywhere in the app
        View first = purpose.mLayoutContent.getChildAt(0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // a frame lays the purposes out
        // These checks make the tap count only on a view that is truly laid out and on screen,
        // since performClick alone would also succeed on a hidden view.
        assertTrue(first.isShown() && first.getWidth() > 0 && first.getHeight() > 0 && first.getGlobalVisibleRect(new android.graphics.Rect()));
        first.performClick();
        return purpose;
    }

    /** The next activity the page started for a result that opens cls (earlier starts are passed over). */
    private static org.robolectric.shadows.ShadowActivity.IntentForResult startedFor(android.app.Activity page, Class<?> cls) throws Exception {
        // A one-slot array holds the match because the lambda may only capture effectively final
        // locals.
        org.robolectric.shadows.ShadowActivity.IntentForResult[] found = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        awaitUntil(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next;
            // Each poll drains the queue of starts made for a result, dropping any whose class
            // differs from cls, and stops at the first match so later starts stay queued.
            while (found[0] == null && (next = shadowOf(page).getNextStartedActivityForResult()) != null) {
                if (cls.getName().equals(next.intent.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void pick(GridView grid, int position) {
        // No row view is passed and the position doubles as the id, so the grid's item-click
        // listener acts on the position alone. The short idle lets the grid switch to its next
        // step.
        grid.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    @Test
    public void trialStudentPicksPurposeAgeGoalAndLevel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        signIn("12025550123", "tom-pass-1", "1", "2");
        // The extension flag must be clear before the trial, so the final check shows that saving
        // the trial set it.
        assertFalse(UserPrefs.hasExtFlag());

        RegisterPurposeActivity purpose = pickFirstPurpose(app);
        org.robolectric.shadows.ShadowActivity.IntentForResult next = startedFor(purpose, ReceiveExperienceCourseActivity.class);
        assertNotNull(next);
        // The page must be started for a result with request code 3018, carrying "10001" as p_id
        // for the first purpose.
        assertEquals(3018, next.requestCode);
        assertEquals(ReceiveExperienceCourseActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("10001", next.intent.getStringExtra("p_id"));

        ReceiveExperienceCourseActivity trial = Robolectric.buildActivity(ReceiveExperienceCourseActivity.class, next.intent).setup().get();
        GridView grid = trial.findViewById(R.id.gv_age);
        awaitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        View button = trial.findViewById(R.id.btn_next_step);
        assertEquals(View.GONE, button.getVisibility()); // "Choose a time" waits for the age, goal and level
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(grid.getChildAt(0)));
        pick(grid, 0);      // age 4-6: the goal step follows
        // After an age is picked, the same grid's adapter holds the two goals.
        assertEquals(2, grid.getAdapter().getCount());
        pick(grid, 1);      // goal
        assertEquals(View.VISIBLE, button.getVisibility());
        // Once a goal is picked the button shows but stays disabled until a level is picked too.
        assertFalse(button.isEnabled());
        pick(grid, 1);      // level
        assertTrue(button.isEnabled() && com.gardenor.account.user.ProfileEditTest.drawn(button));
        // Tapping saves the picks, and the page finishes only after the server's reply, which also
        // sets the extension flag.
        button.performClick();
        awaitUntil(trial::isFinishing);
        assertTrue(trial.isFinishing());
        assertTrue(UserPrefs.hasExtFlag());
    }

    // Options without step titles keep the page's default titles: the age step still lists its ages
    @Test
    public void optionsWithoutTitlesStillListTheAges() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn("12025550123", "tom-pass-1", "1", "2");
        com.gardenor.basiclib.common.utils.SpUtil.putString("UserInfo", "ext", "n"); // the trial not taken yet
        org.robolectric.android.controller.ActivityController<ReceiveExperienceCourseActivity> page =
                Robolectric.buildActivity(ReceiveExperienceCourseActivity.class, new Intent(app, ReceiveExperienceCourseActivity.class)).setup();
        // The options load asynchronously into the view model, so the test waits for them before
        // changing them.
        awaitUntil(() -> options(page.get()).getValue() != null);
        com.gardenor.bespoke.bean.ExperienceCourseOptionBean untitled = options(page.get()).getValue();
        untitled.title = null;
        // Setting the edited bean back stores the options without a title, and the recreated page
        // is then built from them.
        options(page.get()).setValue(untitled);
        page.recreate(); // as on rotation: the new page is filled from the kept options
        GridView grid = page.get().findViewById(R.id.gv_age);
        // The default titles still leave both ages listed.
        assertEquals(2, grid.getAdapter().getCount());
    }

    private static androidx.lifecycle.MutableLiveData<com.gardenor.bespoke.bean.ExperienceCourseOptionBean> options(ReceiveExperienceCourseActivity page) {
        // A provider scoped to the activity returns the same view model the page uses, and it
        // outlives the recreate.
        return new androidx.lifecycle.ViewModelProvider(page).get(com.gardenor.bespoke.viewmodel.ExperienceViewModel.class).getExperienceCourseOptions();
    }

    // A student who bought lessons takes no trial: the purpose page just closes
    @Test
    public void buyerSkipsTheTrial() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn("13800000001", "abc12345", "86", "1");
        // The buying student makes the same purpose tap as the trial student, but the page
        // finishes instead of going on.
        RegisterPurposeActivity purpose = pickFirstPurpose(app);
        awaitUntil(purpose::isFinishing);
        assertTrue(purpose.isFinishing());
        org.robolectric.shadows.ShadowActivity.IntentForResult next;
        // Drains every start made for a result and fails if any of them opens the experience page.
        while ((next = shadowOf(purpose).getNextStartedActivityForResult()) != null) {
            assertFalse(ReceiveExperienceCourseActivity.class.getName().equals(next.intent.getComponent().getClassName()));
        }
    }
}
