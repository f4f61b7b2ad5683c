/*
 * Drives the study-plan screens and their repository against the stub server, signed in as the
 * seeded user in setUp. call wraps a repository method in a DataCallBack and pumps the main looper
 * until onSuc or onError fires, then returns "ok" or "error:" plus the message. next drains
 * Robolectric's started-activity queue looking for the first intent of a given class, and tapRow
 * waits for a list's adapter to reach a row before clicking it. The UI tests chain these helpers:
 * each click records an intent, next finds it, and the test builds that activity by hand before
 * acting on it. Server-side changes, such as a received reward, a closed plan or a saved plan, are
 * checked by reading them back through the repository.
 */
package com.gardenor.course.planning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.course.R;
import com.gardenor.course.planning.bean.NewStudyPlanHistoryBean;
import com.gardenor.course.magic.activity.TreasureRecordActivity;
import com.gardenor.course.planning.ui.NewStudyPlanDescAct;
import com.gardenor.course.planning.ui.NewStudyPlanStartUpAct;
import com.gardenor.course.planning.ui.NewStudyPlanSubmitAct;
import com.gardenor.course.planning.ui.NewStudyPlanTargetAct;
import com.gardenor.course.planning.ui.NewStudyPlanTargetTimeAct;
import com.gardenor.course.planning.ui.NewStudyPlanTaskHistoryActivity;
import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.course.planning.repo.StudyPlanRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.AppServer;

/**
 * Study plan: the plan page /planning/NewStudyPlanDescAct opened from the app's "studyPlanDetail"
 * notice; the task history of /planning/NewStudyPlanTaskHistoryActivity and receiving a finished
 * task's reward, through the screens' repository against the local server; the plan page's controls;
 * choosing a goal and a plan on the goal pages (the "studyPlanReason" notice) and saving it.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyPlanHistoryTest {

    @Before
    public void setUp() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
    }

    @After
    public void tearDown() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /** Runs one repository call and returns "ok:"/"error:" with what it handed back. */
    private static <T> String call(java.util.function.Consumer<DataCallBack<T>> request, AtomicReference<T> value) throws InterruptedException {
        // done stays null until one of the two callbacks fires, which is what the loop below waits
        // for.
        AtomicReference<String> done = new AtomicReference<>();
        request.accept(new DataCallBack<T>() {
            @Override
            public void onSuc(T data) {
                value.set(data);
                done.set("ok");
            }

            @Override
            public void onError(String message) {
                done.set("error:" + message);
            }
        });
        // Same 15 s poll as elsewhere; on timeout this returns null, which fails the caller's
        // comparison against "ok".
        long end = System.currentTimeMillis() + 15000;
        while (done.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return done.get();
    }

    @Test
    public void historyListsTheCyclesAndAFinishedTasksRewardIsReceivedOnce() throws Exception {
        StudyPlanRepository repo = new StudyPlanRepository();
        AtomicReference<NewStudyPlanHistoryBean> history = new AtomicReference<>();
        assertEquals("ok", call(repo::getHistoryTaskList, history));
        assertNotNull(history.get());
        // The seeded history has one week cycle and one month cycle; in the week cycle, task 0 is
        // finished and unclaimed with a 10-bean reward, and task 1 is not finished.
        assertEquals(1, history.get().weekHistoryList.size());
        assertEquals(1, history.get().monthHistoryList.size());
        NewStudyPlanHistoryBean.StudyPlanTaskBean done = history.get().weekHistoryList.get(0).taskList.get(0);
        NewStudyPlanHistoryBean.StudyPlanTaskBean open = history.get().weekHistoryList.get(0).taskList.get(1);
        assertEquals(NewStudyPlanHistoryBean.StudyPlanTaskBean.STATE_UNCLAIMED, done.taskStatus);
        assertEquals(10, done.awardList.get(0).rewardNum);

        AtomicReference<String> msg = new AtomicReference<>();
        // Only the status string is checked; whatever receiveAward hands back goes into msg and is
        // not inspected.
        assertEquals("ok", call(cb -> repo.receiveAward(done, cb), msg));
        // the same reward again, and a task not finished yet, are refused
        assertEquals("error:No reward to receive for this task", call(cb -> repo.receiveAward(done, cb), msg));
        // A task that is not finished gets the same refusal message as a reward that was already
        // received.
        assertEquals("error:No reward to receive for this task", call(cb -> repo.receiveAward(open, cb), msg));

        // History is fetched again so that the RECEIVED status shown comes from the server's
        // record, not from the local bean passed to receiveAward.
        assertEquals("ok", call(repo::getHistoryTaskList, history));
        assertEquals(NewStudyPlanHistoryBean.StudyPlanTaskBean.STATE_RECEIVED,
                history.get().weekHistoryList.get(0).taskList.get(0).taskStatus);
    }

    /** The next started activity of that class, waiting up to 15 s (others started before it are passed over). */
    private static Intent next(Class<?> page) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each round drains the whole started-activity queue, so intents of other classes are
            // consumed and lost; a later next for one of those classes would not find it.
            for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
                if (page.getName().equals(i.getComponent().getClassName())) {
                    return i;
                }
            }
            Thread.sleep(20);
        }
        // Reaching this point means no matching intent appeared within 15 s of polling.
        throw new AssertionError("no " + page.getSimpleName() + " opened");
    }

    /** Taps row i of a page's list where its row takes the tap (mRlItem). */
    private static void tapRow(ListView list, int i) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        // Waits until the adapter has more than i rows, because the list may still be loading from
        // the server.
        while (list.getAdapter().getCount() <= i && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The clicked view comes fresh from getView(i, null, list) and is not a row attached to
        // the list, so the tap reaches whatever click listener the adapter puts on mRlItem.
        list.getAdapter().getView(i, null, list).findViewById(R.id.mRlItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // HomeActivity's "studyPlanDetail" notice opens the plan page, filled from study_plan/detail;
    // its task history and beans controls open their pages
    @Test
    public void planNoticeOpensThePlanPageWithTheUsersBeans() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // notiInfo carries a JSON notice of type studyPlanDetail; HomeActivity is expected to
        // answer it by starting NewStudyPlanDescAct, which next then picks up.
        Intent notice = new Intent(app, HomeActivity.class).putExtra("notiInfo", "{\"type\":\"studyPlanDetail\"}");
        Robolectric.buildActivity(HomeActivity.class, notice).setup();
        NewStudyPlanDescAct page = Robolectric.buildActivity(NewStudyPlanDescAct.class, next(NewStudyPlanDescAct.class)).setup().get();
        TextView beans = page.findViewById(R.id.tv_bean);
        long end = System.currentTimeMillis() + 15000;
        // Polls until the bean label shows the server's value "56", or until 15 s pass.
        while (!"56".contentEquals(beans.getText()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // the beans of the seeded student's magic-task record
        assertEquals("56", beans.getText().toString());
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(page.findViewById(R.id.ll_btn_go)));
        // the week task's row: its label, and its go button opens the task's page
        assertEquals("Book classes to complete your study plan", ((TextView) page.findViewById(R.id.tv_task_title)).getText().toString());
        // The go button is expected to start PurchaseDetailActivity, with the task page's URL
        // inside the H5Params extra.
        page.findViewById(R.id.ll_btn_go).performClick();
        assertEquals("https://plan.example/appoint", ((com.gardenor.basiclib.bean.H5Params) next(
                com.gardenor.purchase.ui.PurchaseDetailActivity.class).getSerializableExtra("key_params")).url);

        page.findViewById(R.id.tv_history).performClick();
        NewStudyPlanTaskHistoryActivity history = Robolectric.buildActivity(NewStudyPlanTaskHistoryActivity.class,
                next(NewStudyPlanTaskHistoryActivity.class)).setup().get();
        // the week's tasks fill the page under the tabs
        end = System.currentTimeMillis() + 15000;
        ListView tasks = null;
        // The list is looked up again each round and must have an adapter and a non-zero height,
        // so the wait lasts until the history page is both filled and laid out.
        while ((tasks == null || tasks.getAdapter() == null || tasks.getHeight() == 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            tasks = history.findViewById(R.id.list_view);
        }
        assertTrue(tasks != null && tasks.getAdapter() != null && tasks.isShown() && tasks.getWidth() > 0 && tasks.getHeight() > 0);
        // The tabs' labels are dark on the page's white, the selected one told apart
        SlidingTabLayout tabs = history.findViewById(R.id.ll_tab);
        assertTrue(com.gardenor.account.giftbag.GiftDownloadTest.darkLabelsApart(tabs));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page drops taps 500 ms apart
        // beans is still the plan page's tv_bean; clicking it must start TreasureRecordActivity,
        // and next fails the test if it does not.
        beans.performClick();
        next(TreasureRecordActivity.class);
        // the month tab shows the month task's card with its go button
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Switches the plan page to its month tab; the one-second idle before it gets past the
        // page's 500 ms tap filter.
        page.findViewById(R.id.tv_month).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(page.findViewById(R.id.plan_task_month).findViewById(R.id.ll_btn_go)));

        // the more menu's rules: a dialog with the rules, closed by its OK
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The rules item lives in the popup window that the more button just opened, so it is
        // looked up in that window's content view.
        android.view.View rules = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_more_rule_desc);
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(rules));
        rules.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog ruleDialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView ruleText = ruleDialog.findViewById(R.id.message);
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(ruleText) && ruleText.getText().toString().startsWith("Complete the tasks"));
        android.view.View ok = ruleDialog.findViewById(R.id.button1);
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(ok));
        ok.performClick();
        // Tapping OK (button1) must dismiss the rules dialog.
        assertTrue(!ruleDialog.isShowing());

        // the more menu's close: confirmed, the plan is closed (study_plan/close) and the page closes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        android.view.View close = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_more_close_study);
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(close));
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The close confirmation's confirm action is button2, while button1 was the rules dialog's
        // OK.
        android.view.View confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.button2);
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(confirm));
        confirm.performClick();
        end = System.currentTimeMillis() + 15000;
        // Each round advances the looper clock by 100 ms, so delayed work runs too, until the
        // close request answers and the page finishes.
        while (!page.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(page.isFinishing());
        // A fresh repository's detail request now fails with "No study plan yet", which shows the
        // server really closed the plan.
        assertEquals("error:No study plan yet", call(new StudyPlanRepository()::getPlanDetail, new AtomicReference<>()));
    }

    // Goal pages: the "studyPlanReason" notice opens the start page, then the goal page filled
    // from study_plan/select_plan; a goal and a plan chosen, the submit page saves them
    // (study_plan/submit_plan) and opens the plan page, whose plan is now the one chosen
    @Test
    public void goalPagesChooseAndSaveAPlan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent notice = new Intent(app, HomeActivity.class).putExtra("notiInfo", "{\"type\":\"studyPlanReason\"}");
        Robolectric.buildActivity(HomeActivity.class, notice).setup();
        Robolectric.buildActivity(NewStudyPlanStartUpAct.class, next(NewStudyPlanStartUpAct.class)).setup();
        // Advances the main looper clock by 3 s before looking for the goal page; next still polls
        // for up to 15 s after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        NewStudyPlanTargetAct goals = Robolectric.buildActivity(NewStudyPlanTargetAct.class, next(NewStudyPlanTargetAct.class)).setup().get();
        android.view.View goalNext = goals.findViewById(R.id.btn_next);
        // Next starts disabled but is already shown and laid out, so the later enabled check tests
        // only the effect of choosing a goal.
        assertTrue(!goalNext.isEnabled());
        assertTrue(goalNext.isShown() && goalNext.getWidth() > 0 && goalNext.getHeight() > 0 && goalNext.getGlobalVisibleRect(new android.graphics.Rect()));
        tapRow(goals.findViewById(R.id.list_view), 1);
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(goals.findViewById(R.id.list_view)));
        assertTrue("a chosen goal enables next", goalNext.isEnabled());
        goalNext.performClick();

        NewStudyPlanTargetTimeAct plans = Robolectric.buildActivity(NewStudyPlanTargetTimeAct.class, next(NewStudyPlanTargetTimeAct.class)).setup().get();
        ListView planList = plans.findViewById(R.id.list_view);
        // Picks row 2, the third plan; its title is read from a fresh view of that row so it can
        // be compared with the submit page's title.
        tapRow(planList, 2);
        String chosen = ((TextView) planList.getAdapter().getView(2, null, planList).findViewById(R.id.mTvTopTitle)).getText().toString();
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(planList) && com.gardenor.account.user.ProfileEditTest.drawn(plans.findViewById(R.id.btn_next)));
        plans.findViewById(R.id.btn_next).performClick();

        NewStudyPlanSubmitAct submit = Robolectric.buildActivity(NewStudyPlanSubmitAct.class, next(NewStudyPlanSubmitAct.class)).setup().get();
        // the submit page names the plan chosen
        assertEquals(chosen, ((TextView) submit.findViewById(R.id.title)).getText().toString());
        android.view.View save = submit.findViewById(R.id.btn_next);
        assertTrue(save.isShown() && save.getWidth() > 0 && save.getHeight() > 0 && save.getGlobalVisibleRect(new android.graphics.Rect())
                && com.gardenor.account.user.ProfileEditTest.drawn(submit.findViewById(R.id.tv_reset)));
        // Saving is expected to post study_plan/submit_plan and then open the plan page, which
        // next waits for.
        save.performClick();
        next(NewStudyPlanDescAct.class);

        AtomicReference<com.gardenor.course.planning.bean.StudyPlanBean> plan = new AtomicReference<>();
        assertEquals("ok", call(new StudyPlanRepository()::getPlanDetail, plan));
        // These values are read back from the server, so they show that submit_plan stored the
        // goal and plan picked at rows 1 and 2.
        assertEquals("3", plan.get().studyPlanId);
        assertEquals("interest", plan.get().studyPurpose);
    }
}
