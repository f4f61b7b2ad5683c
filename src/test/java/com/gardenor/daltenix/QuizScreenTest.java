/*
 * Drives the practice quiz screen with a book fetched from the stub server. Setup gives
 * AppDeviceInfo and ARouter this test's application, makes ShadowMediaPlayer accept any source,
 * starts the server and points RetrofitManager at it; teardown releases the DalteNixHelper
 * singleton and stops the server. The next helper subscribes to a LiveData, runs a fetch and waits
 * for the value it emits. The fetched book detail goes into DalteNixHelper before the quiz is
 * routed, and the tests compare the screen against the helper's quiz resources.
 */
package com.gardenor.daltenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.daltenix.bean.list.DalteNixListBean;
import com.gardenor.daltenix.book.content.quiz.QuizDalteNixActivity;
import com.gardenor.daltenix.changeskin.ShadowMMKVStore;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.businesscommon.daltenix.BookListItemBean;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * Quiz: the practice round's screen (/daltenix/QuizDalteNixActivity, as BookDetailActivity opens
 * a PRACTICE round) pages through the book's questions from stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKVStore.class)
public class QuizScreenTest {

    /**
     * JUnit creates a new instance for each test, so this field holds that test's Robolectric
     * application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        AppDeviceInfo.setAppContext(app);
        GlobalParams.lastMessage = "7001";
        // An empty MediaInfo for every source lets ShadowMediaPlayer prepare any audio the pages
        // set, instead of rejecting sources it has no info for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ARouter.init(app);
        AppServer.start(0);
        System.setProperty(RetrofitManager.BASE_URL_PROPERTY, AppServer.baseUrl());
        RetrofitManager.getInstance().init(app, "https://igateway.edu-platform.example");
    }

    @After
    public void stopServer() {
        // Releasing the singleton keeps one test's book from reaching the next.
        DalteNixHelper.getInstance().release();
        AppServer.stop();
        System.clearProperty(RetrofitManager.BASE_URL_PROPERTY);
    }

    /**
     * Waits up to 10 seconds, sleeping and idling the main looper on each pass. On timeout it
     * returns quietly and leaves the failure to the caller's assertions.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A lambda cannot assign locals, so the array holds the latest value and a flag saying it
     * arrived.
     */
    private static <T> T next(LiveData<T> data, Runnable call) throws InterruptedException {
        final Object[] box = {null, false};
        data.observeForever(v -> { box[0] = v; box[1] = true; });
        // A new observer gets any value already held, so the looper is idled and the flag reset
        // before the call. Only a value emitted after the call then counts.
        shadowOf(Looper.getMainLooper()).idle();
        box[1] = false;
        call.run();
        // The observer is never removed. On timeout the method returns whatever was last
        // delivered, which may be null or an older value.
        await(() -> (Boolean) box[1]);
        @SuppressWarnings("unchecked") T v = (T) box[0];
        return v;
    }

    @Test
    public void quizScreenPagesTheQuestions() throws Exception {
        DalteNixViewModel vm = new DalteNixViewModel();
        DalteNixListBean list = next(vm.getDalteNixList(), vm::fetchDalteNixList);
        BookListItemBean first = list.bookList.get(0);
        // The list's package id and level are copied onto the item before the detail is fetched
        // from it.
        first.package_id = list.id;
        first.level_id = list.level;
        DalteNixHelper helper = DalteNixHelper.getInstance();
        helper.setBook(next(vm.getBookDetail(), () -> vm.fetchBookDetailFromItem(first)));
        int questions = helper.getQuizResources().size();

        ARouter.getInstance().build("/daltenix/QuizDalteNixActivity")
                .withString("from", "绘本馆下载页")
                .withBoolean("is_last_round", false)
                .navigation(app);
        // navigation(app) starts from the application, so the intent is read from the
        // application's shadow.
        Intent toQuiz = shadowOf(app).getNextStartedActivity();
        assertEquals(QuizDalteNixActivity.class.getName(), toQuiz.getComponent().getClassName());
        ActivityController<QuizDalteNixActivity> quiz = Robolectric.buildActivity(QuizDalteNixActivity.class, toQuiz).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pager = quiz.get().findViewById(R.id.pager_content);
        assertEquals(questions, pager.getAdapter().getItemCount());
        String progress = ((TextView) quiz.get().findViewById(R.id.quiz_progress_tv)).getText().toString();
        // The progress text is expected in a "current/total" form. For 5 questions and "1/5",
        // substring(1, 3) gives "/5". This assumes a one-character current index, and the full
        // text is the failure message.
        assertEquals(progress, "/" + questions, progress.substring(1, 1 + ("/" + questions).length()));
        quiz.pause().stop().destroy();
    }

    // Book 103's round has one question, so its first page is the last; back, then continue in
    // the exit dialog, leaves the unanswered question on screen: no settlement page opens
    @Test
    public void continueOnTheUnansweredLastQuestionStaysOnIt() throws Exception {
        // The item is built by hand: package P2 with item 103, the book whose round has one
        // question.
        BookListItemBean bus = new BookListItemBean();
        bus.package_id = "P2";
        bus.itemId = "103";
        DalteNixViewModel vm = new DalteNixViewModel();
        DalteNixHelper helper = DalteNixHelper.getInstance();
        helper.setBook(next(vm.getBookDetail(), () -> vm.fetchBookDetailFromItem(bus)));
        assertEquals(1, helper.getQuizResources().size());

        ARouter.getInstance().build("/daltenix/QuizDalteNixActivity")
                .withString("from", "绘本馆下载页")
                .withBoolean("is_last_round", false)
                .navigation(app);
        ActivityController<QuizDalteNixActivity> quiz =
                Robolectric.buildActivity(QuizDalteNixActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing back on the quiz opens the exit dialog, which is then found through
        // ShadowDialog.
        quiz.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_iv).performClick();
        // This waits a full 3 seconds and drains the looper the whole time, so any delayed
        // navigation would have been posted before the check below.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A null here means nothing was started after the quiz itself, so no settlement page
        // opened.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(quiz.get().isFinishing());
        quiz.pause().stop().destroy();
    }
}
