/*
 * Checks the end of a reading round, from the settlement page to the report. A test sets every
 * read page's score to 92 on the first listed book, routes to the settlement page as the last
 * round and waits for its continue button. It taps continue, builds the report activity from the
 * started intent and waits for the server-filled book name. Setup matches the quiz test and also
 * resets ClickThrottle's static last-tap time, so the first tap here is not dropped because of an
 * earlier test.
 */
package com.gardenor.daltenix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.daltenix.bean.list.DalteNixListBean;
import com.gardenor.daltenix.book.content.report.BookReportActivity;
import com.gardenor.daltenix.book.settlement.SettlementPageActivity;
import com.gardenor.daltenix.changeskin.ShadowMMKVStore;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.businesscommon.daltenix.BookListItemBean;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.PictureResObj;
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
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * End of a book: the reading round ends on /daltenix/SettlementPageActivity (as
 * ReadDalteNixActivity opens it), which reports the pages' scores; on the last round its
 * "continue" opens the reading report (/daltenix/ReadReportActivity), filled from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKVStore.class)
public class SettlementToReportTest {

    /**
     * JUnit creates a new instance for each test, so this field holds that test's application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        AppDeviceInfo.setAppContext(app);
        GlobalParams.lastMessage = "7001";
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ARouter.init(app);
        AppServer.start(0);
        System.setProperty(RetrofitManager.BASE_URL_PROPERTY, AppServer.baseUrl());
        RetrofitManager.getInstance().init(app, "https://igateway.edu-platform.example");
        // ClickThrottle keeps the last accepted tap in a static (wall clock, one for every page) and
        // drops any tap within 500 ms of it, an earlier test's too: start as a new process does, at 0
        Field lastClick = ClickThrottle.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // The field is static, so it is set with a null target. A last-tap time of 0 lets the
        // first tap through at any current time.
        lastClick.setLong(null, 0L);
    }

    @After
    public void stopServer() {
        // Clearing the singleton keeps this book and its scores from reaching other tests.
        DalteNixHelper.getInstance().release();
        AppServer.stop();
        System.clearProperty(RetrofitManager.BASE_URL_PROPERTY);
    }

    /**
     * Waits up to 10 seconds while idling the main looper, and returns quietly on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Observes first and resets the flag after idling, so only a value emitted by the call ends
     * the wait. The observer stays attached.
     */
    private static <T> T next(LiveData<T> data, Runnable call) throws InterruptedException {
        final Object[] box = {null, false};
        data.observeForever(v -> { box[0] = v; box[1] = true; });
        shadowOf(Looper.getMainLooper()).idle();
        box[1] = false;
        call.run();
        await(() -> (Boolean) box[1]);
        @SuppressWarnings("unchecked") T v = (T) box[0];
        return v;
    }

    @Test
    public void lastRoundSettlesAndOpensTheReport() throws Exception {
        // the book the list opened, read aloud page by page
        DalteNixViewModel vm = new DalteNixViewModel();
        DalteNixListBean list = next(vm.getDalteNixList(), vm::fetchDalteNixList);
        BookListItemBean first = list.bookList.get(0);
        // The detail fetch is given the list's package id and level on the item.
        first.package_id = list.id;
        first.level_id = list.level;
        DalteNixHelper helper = DalteNixHelper.getInstance();
        helper.setBook(next(vm.getBookDetail(), () -> vm.fetchBookDetailFromItem(first)));
        for (PictureResObj page : helper.getReadPictures()) {
            page.score = 92;
        }

        // is_last_round true is the case in which continue leads to the report; read_play_type is
        // passed as 0.
        ARouter.getInstance().build("/daltenix/SettlementPageActivity")
                .withString("from", "READ")
                .withBoolean("is_last_round", true)
                .withInt("read_play_type", 0)
                .navigation(app);
        Intent toSettlement = shadowOf(app).getNextStartedActivity();
        assertEquals(SettlementPageActivity.class.getName(), toSettlement.getComponent().getClassName());
        ActivityController<SettlementPageActivity> settlement = Robolectric.buildActivity(SettlementPageActivity.class, toSettlement).setup();
        View next = settlement.get().findViewById(R.id.settlement_page_continue_cl);
        // The continue button can show after the page has started, so the test waits for it to
        // become visible before tapping.
        await(() -> next.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, next.getVisibility());
        org.junit.Assert.assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(next));
        next.performClick();
        // The settlement activity starts the report itself, so the intent is read from that
        // activity's shadow, not the application's.
        Intent toReport = shadowOf(settlement.get()).getNextStartedActivity();
        assertEquals(BookReportActivity.class.getName(), toReport.getComponent().getClassName());

        ActivityController<BookReportActivity> report = Robolectric.buildActivity(BookReportActivity.class, toReport).setup();
        TextView name = report.get().findViewById(R.id.report_left_name_tv);
        // The report fills its name from the server after it opens, so the test waits up to 10
        // seconds for the expected title.
        await(() -> "Bugs Everywhere".contentEquals(name.getText()));
        assertEquals("Bugs Everywhere", name.getText().toString());
        org.junit.Assert.assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(report.get().findViewById(R.id.report_share_report_tv)));
        // the statistics rows: pages read, average score
        assertEquals("3", ((TextView) report.get().findViewById(R.id.report_day_value_tv)).getText().toString());
        assertEquals("92", ((TextView) report.get().findViewById(R.id.report_book_value_tv)).getText().toString());
        // Activities are destroyed in the reverse of their creation order, report first and
        // settlement second.
        report.pause().stop().destroy();
        settlement.pause().stop().destroy();
    }
}
