package com.gardenor.daltenix.gradingevaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.daltenix.changeskin.ShadowMMKVStore;
import com.gardenor.daltenix.gradingevaluation.activity.GradingEvaluationActivity;
import com.gardenor.daltenix.gradingevaluation.fragment.GradingStep3Fragment;
import com.gardenor.daltenix.gradingevaluation.fragment.Step1Fragment;
import com.gardenor.daltenix.gradingevaluation.fragment.Step2Fragment;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.network.RetrofitManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * Grading: /grading/GradingEvaluationActivity, opened by route, loads its questions from the
 * server and shows step 1; the steps' answers (as the step fragments hand them on) lead to step 2,
 * and an answer without a further step submits the grading and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKVStore.class)
public class GradingEvaluationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        AppServer.start(0);
        System.setProperty(RetrofitManager.BASE_URL_PROPERTY, AppServer.baseUrl());
        RetrofitManager.getInstance().init(app, "https://igateway.edu-platform.example");
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
    }

    @After
    public void stopServer() {
        AppServer.stop();
        System.clearProperty(RetrofitManager.BASE_URL_PROPERTY);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static Fragment step(GradingEvaluationActivity page) {
        return page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void gradingStepsSubmitAndClose() throws Exception {
        ARouter.getInstance().build("/grading/GradingEvaluationActivity").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GradingEvaluationActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<GradingEvaluationActivity> controller = Robolectric.buildActivity(GradingEvaluationActivity.class, started).setup();
        GradingEvaluationActivity page = controller.get();

        await(() -> step(page) instanceof Step1Fragment);
        assertTrue(step(page) instanceof Step1Fragment);
        assertEquals(GradingEvaluationActivity.STEP_1, page.mCurrStep);

        page.nextStep(GradingEvaluationActivity.STEP_1, "k", true, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(step(page) instanceof Step2Fragment);
        assertEquals(GradingEvaluationActivity.STEP_2, page.mCurrStep);

        // "None yet" has no step 3: the grading is submitted at once
        page.nextStep(GradingEvaluationActivity.STEP_2, "none", false, null);
        await(page::isFinishing);
        assertTrue(page.isFinishing());
        controller.pause().stop().destroy();
    }

    /** The view is drawn on the page with a size (a user can see and tap it). */
    private static void assertShown(View v) {
        android.graphics.Rect onScreen = new android.graphics.Rect();
        assertTrue(v + " is not shown with a size", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(onScreen));
    }

    /** Taps the shown view, past the pages' rapid-click guard (600 ms, wall clock). */
    private static void tap(View v) throws InterruptedException {
        assertShown(v);
        Thread.sleep(700);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View shownRow(GradingEvaluationActivity page, int list, int row) throws InterruptedException {
        await(() -> step(page).getView() != null && ((RecyclerView) step(page).getView().findViewById(list)).getChildCount() > row);
        return ((RecyclerView) step(page).getView().findViewById(list)).getChildAt(row);
    }

    // An answer with a further step opens step 3, which shows the server's book levels
    // (handed on by the page as JSON) and submits the grading; each step's rows and
    // buttons are drawn and tapped
    @Test
    public void step3ShowsTheBookLevelsAndSubmits() throws Exception {
        ActivityController<GradingEvaluationActivity> controller = Robolectric.buildActivity(GradingEvaluationActivity.class,
                new Intent(app, GradingEvaluationActivity.class)).setup();
        GradingEvaluationActivity page = controller.get();
        await(() -> step(page) instanceof Step1Fragment);
        tap(shownRow(page, R.id.rv_step1, 1));
        tap(step(page).getView().findViewById(R.id.btn_next_step));
        assertTrue(step(page) instanceof Step2Fragment);
        tap(shownRow(page, R.id.rv_step2, 1));
        tap(step(page).getView().findViewById(R.id.btn_next_step));
        await(() -> step(page) instanceof GradingStep3Fragment && step(page).getView() != null);
        View step3 = step(page).getView();
        // the seed's three levels, the grading's level (Grade 1, some words: standard_map g1_some) shown
        assertEquals(3, ((RecyclerView) step3.findViewById(R.id.mLvWPV)).getAdapter().getItemCount());
        assertEquals("Level 2", ((TextView) step3.findViewById(R.id.mTvLvTitle)).getText().toString());
        assertShown(shownRow(page, R.id.mLvWPV, 0));
        assertShown(step3.findViewById(R.id.mWeekBookNumWPV));

        tap(step3.findViewById(R.id.btn_submit));
        await(page::isFinishing);
        assertTrue(page.isFinishing());
        controller.pause().stop().destroy();
    }

    // The book list's plan edit opens the grading at step 3 on the plan's level and
    // weekly books (the list's statistics), and submits it without a grade
    @Test
    public void planEditFromTheBookListOpensStep3() throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        com.gardenor.appstub.PageRouterUtil.openDalteNixListActivity(app);
        ActivityController<com.gardenor.daltenix.book.booklist.DalteNixListActivity> list = Robolectric
                .buildActivity(com.gardenor.daltenix.book.booklist.DalteNixListActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        RecyclerView books = list.get().findViewById(R.id.picturebooklist_rl_list);
        await(() -> books.getAdapter().getItemCount() > 0);
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(list.get().findViewById(R.id.mTvPbTaskBook));
        assertShown(list.get().findViewById(R.id.mIvPbTaskModify));
        list.get().findViewById(R.id.mIvPbTaskModify).performClick();
        Intent toGrading = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(GradingEvaluationActivity.class.getName(), toGrading.getComponent().getClassName());
        ActivityController<GradingEvaluationActivity> controller = Robolectric.buildActivity(GradingEvaluationActivity.class, toGrading).setup();
        GradingEvaluationActivity page = controller.get();
        await(() -> step(page) instanceof GradingStep3Fragment && step(page).getView() != null);
        View step3 = step(page).getView();
        assertEquals("Level 1", ((TextView) step3.findViewById(R.id.mTvLvTitle)).getText().toString());
        assertShown(page.findViewById(R.id.mTvModifyRatingTitle));
        // The student turns both wheels one row on (Level 2, 5 books a week, unlike the seed's
        // Level 1 and 3); the kept plan is what the list shows once it reloads
        for (int wheel : new int[] {R.id.mLvWPV, R.id.mWeekBookNumWPV}) {
            View row = shownRow(page, wheel, 0);
            // past the touch slop, which the wheel (a RecyclerView) does not scroll
            com.gardenor.account.user.ProfileEditTest.drag(step3.findViewById(wheel), -row.getHeight() - android.view.ViewConfiguration.get(app).getScaledTouchSlop());
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        assertEquals("Level 2", ((TextView) step3.findViewById(R.id.mTvLvTitle)).getText().toString());
        tap(step3.findViewById(R.id.btn_submit));
        await(page::isFinishing);
        assertTrue(page.isFinishing());
        TextView level = list.get().findViewById(R.id.book_list_tv_level_name);
        await(() -> "Level 2".contentEquals(level.getText()));
        assertShown(level);
        assertEquals("Level 2", level.getText().toString());
        assertEquals("Level2", ((TextView) list.get().findViewById(R.id.mTvCurLv)).getText().toString());
        assertEquals("0/5", ((TextView) list.get().findViewById(R.id.mTvPbTaskBook)).getText().toString());
        controller.pause().stop().destroy();
        list.pause().stop().destroy();
    }

    // A step 1 answer is kept when the student leaves the page and comes back: its next
    // button stays on and leads to step 2
    @Test
    public void step1AnswerKeptOnReturn() throws Exception {
        ActivityController<GradingEvaluationActivity> controller = Robolectric.buildActivity(GradingEvaluationActivity.class,
                new Intent(app, GradingEvaluationActivity.class)).setup();
        GradingEvaluationActivity page = controller.get();
        await(() -> step(page) instanceof Step1Fragment);
        tap(shownRow(page, R.id.rv_step1, 1));
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        View next = step(page).getView().findViewById(R.id.btn_next_step);
        assertTrue(next.isEnabled());
        tap(next);
        assertTrue(step(page) instanceof Step2Fragment);
        controller.pause().stop().destroy();
    }

    // the server refuses a grading without a grade: the page stays open for another try
    @Test
    public void refusedSubmitKeepsThePage() throws Exception {
        ActivityController<GradingEvaluationActivity> controller = Robolectric.buildActivity(GradingEvaluationActivity.class,
                new Intent(app, GradingEvaluationActivity.class)).setup();
        GradingEvaluationActivity page = controller.get();
        await(() -> step(page) instanceof Step1Fragment);
        page.nextStep(GradingEvaluationActivity.STEP_1, "", true, null);
        shadowOf(Looper.getMainLooper()).idle();
        page.nextStep(GradingEvaluationActivity.STEP_2, "none", false, null);
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(page.isFinishing());
        controller.pause().stop().destroy();
    }
}
