/*
 * Exercises DalteNixViewModel without any activity. Each request starts through a view-model
 * method, and its answer is read from the LiveData it posts to, through next. The DalteNixHelper
 * singleton takes the fetched book and serves its reading pages and quiz items, whose scores are
 * set before submitScore sends them; it is released after each test. One test reads book 101, then
 * checks the report, the progress and the unlocking of the second book. The other scores the quiz
 * round and a round the book lacks.
 */
package com.gardenor.daltenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.daltenix.bean.list.DalteNixListBean;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.raccoon.common.bean.report.BookReportObj;
import com.gardenor.raccoon.common.businesscommon.daltenix.BookListItemBean;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.PictureResObj;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.QuizResObj;
import com.gardenor.raccoon.common.network.RetrofitManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * Picture books: the book list, a book's rounds (reading, quiz), the score report and the
 * reading report, through DalteNixViewModel (the list and content screens' view model),
 * BookRepository and DalteNixHelper against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureBookReadingTest {

    @Before
    public void startServer() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        GlobalParams.lastMessage = "7001";
        AppServer.start(0);
        System.setProperty(RetrofitManager.BASE_URL_PROPERTY, AppServer.baseUrl());
        RetrofitManager.getInstance().init(RuntimeEnvironment.getApplication(), "https://igateway.edu-platform.example");
    }

    @After
    public void stopServer() {
        DalteNixHelper.getInstance().release();
        AppServer.stop();
        System.clearProperty(RetrofitManager.BASE_URL_PROPERTY);
    }

    /**
     * Up to 250 passes of a 20 ms sleep, about 5 s. One more idle at the end runs anything the
     * last answer posted before the caller reads a LiveData.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next value the call posts to data (null included). */
    private static <T> T next(LiveData<T> data, Runnable call) throws InterruptedException {
        final Object[] box = {null, false};
        data.observeForever(v -> { box[0] = v; box[1] = true; });
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the flag after the first idle means a value the LiveData already held does not
        // count as the answer.
        box[1] = false;
        call.run();
        await(() -> (Boolean) box[1]);
        // The test fails on timeout, so a null returned here means the call really posted null.
        assertTrue("no answer", (Boolean) box[1]);
        @SuppressWarnings("unchecked") T v = (T) box[0];
        return v;
    }

    /** The list screen stamps each item with its package, level and position (DalteNixListActivity). */
    private static DalteNixListBean list(DalteNixViewModel vm) throws InterruptedException {
        DalteNixListBean list = next(vm.getDalteNixList(), vm::fetchDalteNixList);
        for (int i = 0; i < list.bookList.size(); i++) {
            list.bookList.get(i).package_id = list.id;
            list.bookList.get(i).level_id = list.level;
            // item_position is the item's index in the list, 0 for the first book.
            list.bookList.get(i).item_position = i;
        }
        return list;
    }

    // List -> book -> read -> score -> report; the next book unlocks but stays closed to non-members
    @Test
    public void readBookThenReportAndNextBookUnlocks() throws Exception {
        DalteNixViewModel vm = new DalteNixViewModel();
        DalteNixListBean list = list(vm);
        assertEquals("P1", list.id);
        BookListItemBean first = list.bookList.get(0);
        BookListItemBean second = list.bookList.get(1);
        assertEquals("101", first.itemId);
        assertFalse(first.locked);
        assertTrue(first.isAvailable());
        assertTrue(second.locked);

        // no report before the book was read
        assertNull(next(vm.getBookReport(), () -> vm.fetchBookReport("101", "P1")));
        assertTrue(vm.getReportError().getValue());

        BookDetailBean detail = next(vm.getBookDetail(), () -> vm.fetchBookDetailFromItem(first));
        assertEquals(0, detail.modelType);
        assertEquals("P1", detail.package_id);
        DalteNixHelper helper = DalteNixHelper.getInstance();
        helper.setBook(detail);
        List<PictureResObj> pages = helper.getReadPictures();
        // Book 101 has three reading pages; each one is given its own score below.
        assertEquals(3, pages.size());
        assertEquals("101-read", pages.get(0).roundId);
        assertEquals("Bugs are everywhere.", pages.get(0).sentenceEn);

        // the user's scores of the pages
        pages.get(0).score = 95;
        pages.get(1).score = 80;
        pages.get(2).score = 71;
        // The expected "82" matches the mean of 95, 80 and 71 (246 / 3 = 82). The star count is
        // read from the same posted value through getValue.
        assertEquals("82", next(vm.scoreResult, () -> vm.submitScore("READ", 0, true)).score);
        assertEquals("2", vm.scoreResult.getValue().star_num);

        BookReportObj report = next(vm.getBookReport(), () -> vm.fetchBookReport("101", "P1"));
        assertFalse(vm.getReportError().getValue());
        assertEquals("Bugs Everywhere", report.dalteNixInfo.name);
        assertEquals("B", report.readingResult.evaluate);

        // The list is fetched again after the score. The first book's schedule reaches "100", the
        // second book opens, and current_position "1" is the second book's index.
        DalteNixListBean after = list(vm);
        assertEquals("100", after.bookList.get(0).schedule);
        BookListItemBean member = after.bookList.get(1);
        assertFalse(member.locked);
        assertEquals("1", after.current_position);
        // the member's book: the server refuses its rounds
        assertFalse(member.isAvailable());
        // The refused book posts a null detail, which next returns because an answer did arrive.
        assertNull(next(vm.getBookDetail(), () -> vm.fetchBookDetailFromItem(member)));
    }

    // Quiz: the practice round's pages and their report; an empty round is not sent
    @Test
    public void quizRoundReportsItsScores() throws Exception {
        DalteNixViewModel vm = new DalteNixViewModel();
        BookListItemBean first = list(vm).bookList.get(0);
        DalteNixHelper helper = DalteNixHelper.getInstance();
        helper.setBook(next(vm.getBookDetail(), () -> vm.fetchBookDetailFromItem(first)));

        List<QuizResObj> quiz = helper.getQuizResources();
        assertEquals(2, quiz.size());
        // The two quiz items have item types 1 and 3, and the second one's first section carries
        // answer true.
        assertEquals(1, quiz.get(0).getItemType());
        assertEquals(3, quiz.get(1).getItemType());
        assertTrue(quiz.get(1).sections.get(0).answer);
        quiz.get(0).score = 100;
        quiz.get(1).score = 60;
        // The expected "80" matches the mean of 100 and 60.
        assertEquals("80", next(vm.scoreResult, () -> vm.submitScore("PRACTICE", 0, false)).score);

        // a round the book does not have: nothing to report, an error without a request
        assertNull(next(vm.scoreResult, () -> vm.submitScore("STUDY", 0, false)));
        // scoreError is set along with the null result.
        assertTrue(vm.scoreError.getValue());
    }
}
