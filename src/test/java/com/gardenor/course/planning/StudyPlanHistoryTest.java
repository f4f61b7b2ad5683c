package com.gardenor.course.planning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.course.R;
import com.gardenor.course.planning.bean.NewStudyPlanHistoryBean;
import com.gardenor.course.planning.ui.NewStudyPlanDescAct;
import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.course.planning.repo.StudyPlanRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.AppServer;

/**
 * C3 study plan: the plan page /planning/NewStudyPlanDescAct opened from the app's "studyPlanDetail"
 * notice; the task history of /planning/NewStudyPlanTaskHistoryActivity and receiving a finished
 * task's reward, through the screens' repository against the local server.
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
        long end = System.currentTimeMillis() + 15000;
        while (done.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return done.get();
    }

    // C3
    @Test
    public void historyListsTheCyclesAndAFinishedTasksRewardIsReceivedOnce() throws Exception {
        StudyPlanRepository repo = new StudyPlanRepository();
        AtomicReference<NewStudyPlanHistoryBean> history = new AtomicReference<>();
        assertEquals("ok", call(repo::getHistoryTaskList, history));
        assertNotNull(history.get());
        assertEquals(1, history.get().weekHistoryList.size());
        assertEquals(1, history.get().monthHistoryList.size());
        NewStudyPlanHistoryBean.StudyPlanTaskBean done = history.get().weekHistoryList.get(0).taskList.get(0);
        NewStudyPlanHistoryBean.StudyPlanTaskBean open = history.get().weekHistoryList.get(0).taskList.get(1);
        assertEquals(NewStudyPlanHistoryBean.StudyPlanTaskBean.STATE_UNCLAIMED, done.taskStatus);
        assertEquals(10, done.awardList.get(0).rewardNum);

        AtomicReference<String> msg = new AtomicReference<>();
        assertEquals("ok", call(cb -> repo.receiveAward(done, cb), msg));
        // the same reward again, and a task not finished yet, are refused
        assertEquals("error:No reward to receive for this task", call(cb -> repo.receiveAward(done, cb), msg));
        assertEquals("error:No reward to receive for this task", call(cb -> repo.receiveAward(open, cb), msg));

        assertEquals("ok", call(repo::getHistoryTaskList, history));
        assertEquals(NewStudyPlanHistoryBean.StudyPlanTaskBean.STATE_RECEIVED,
                history.get().weekHistoryList.get(0).taskList.get(0).taskStatus);
    }

    // C3: HomeActivity's "studyPlanDetail" notice opens the plan page, filled from study_plan/detail
    @Test
    public void planNoticeOpensThePlanPageWithTheUsersBeans() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent notice = new Intent(app, HomeActivity.class).putExtra("notiInfo", "{\"type\":\"studyPlanDetail\"}");
        Robolectric.buildActivity(HomeActivity.class, notice).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened;
        do {
            opened = shadowOf(app).getNextStartedActivity();
        } while (opened != null && !NewStudyPlanDescAct.class.getName().equals(opened.getComponent().getClassName()));
        assertNotNull("no plan page opened", opened);

        NewStudyPlanDescAct page = Robolectric.buildActivity(NewStudyPlanDescAct.class, opened).setup().get();
        TextView beans = page.findViewById(R.id.tv_bean);
        long end = System.currentTimeMillis() + 15000;
        while (!"56".contentEquals(beans.getText()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // the beans of the seeded student's magic-task record
        assertEquals("56", beans.getText().toString());
    }
}
