/*
 * Checks the works page before and after a READ score is submitted. First opened from the book
 * list's achievement entry with nothing read, it shows the empty text. The view model then fetches
 * the list and book 101's detail, and submits a score of 95 on every reading page. Reopening the
 * page then shows one work with its book name, package, level and three stars. DalteNixHelper
 * holds the book between these calls and is released after the test, and ARouter's static context
 * is set to each test's application.
 */
package com.gardenor.daltenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.daltenix.bean.list.DalteNixListBean;
import com.gardenor.daltenix.bean.my.MyWorksListBean;
import com.gardenor.daltenix.book.booklist.DalteNixListActivity;
import com.gardenor.daltenix.book.my.MyWorksActivity;
import com.gardenor.daltenix.changeskin.ShadowMMKVStore;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.businesscommon.daltenix.BookListItemBean;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.PictureResObj;
import com.gardenor.raccoon.common.network.RetrofitManager;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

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

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * My works (/my/myWorks): the book list's "my achievement" entry opens MyWorksActivity, which
 * lists the books the user has read aloud (READ scores kept by stubs/server); none yet: the empty page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKVStore.class)
public class MyWorksTest {

    /**
     * The initialiser runs for each test instance, so this is the current test's application. It
     * is used by the setup, the router context and the started-activity queue.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        AppDeviceInfo.setAppContext(app);
        GlobalParams.lastMessage = "7001";
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ARouter.init(app);
        // ARouter keeps the first test's application; WebNavigator.openMyWorks navigates without a context
        java.lang.reflect.Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                .getDeclaredField("mContext");
        // The field is static, as the null target shows, so this writes the class-wide context. It
        // depends on ARouter's internal class and field names.
        routerContext.setAccessible(true);
        routerContext.set(null, app);
        AppServer.start(0);
        System.setProperty(RetrofitManager.BASE_URL_PROPERTY, AppServer.baseUrl());
        RetrofitManager.getInstance().init(app, "https://igateway.edu-platform.example");
    }

    @After
    public void stopServer() {
        DalteNixHelper.getInstance().release();
        AppServer.stop();
        System.clearProperty(RetrofitManager.BASE_URL_PROPERTY);
    }

    /**
     * Waits up to 10 s of wall-clock time. Each pass advances the main looper's clock by 50 ms, so
     * delayed posts fire too, not only those already due. It returns quietly on timeout, and
     * callers assert afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * box[0] holds the value and box[1] marks an arrival. observeForever can hand over a value the
     * LiveData already has, and the idle flushes pending posts, so clearing the flag after that
     * counts only a value set after call runs. On timeout it returns whatever box[0] holds, which
     * may be null or an earlier value.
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

    /**
     * Depth-first search. A view that is not VISIBLE hides its whole subtree, even where a child
     * is VISIBLE itself. contentEquals compares characters only, so styled text still matches.
     */
    private static boolean showsText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the book list, taps its "my achievement" entry and opens the page it routes to. */
    private ActivityController<MyWorksActivity> openFromBookList() throws Exception {
        // Built without an intent, as a plain launch of the list.
        ActivityController<DalteNixListActivity> list = Robolectric.buildActivity(DalteNixListActivity.class).setup();
        // the list drops taps within 500 ms of the last one (ClickThrottle, a wall-clock rule)
        Thread.sleep(500);
        list.get().findViewById(R.id.mLlMyAchievement).performClick();
        // The click's navigation is recorded on the shadow application. getNextStartedActivity
        // removes it, so each call to this helper sees only its own navigation.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MyWorksActivity.class.getName(), started.getComponent().getClassName());
        // The list is destroyed before the works page is built from the captured intent.
        list.pause().stop().destroy();
        return Robolectric.buildActivity(MyWorksActivity.class, started).setup();
    }

    @Test
    public void myWorksListsTheBookReadAloud() throws Exception {
        // nothing read yet: the empty page
        ActivityController<MyWorksActivity> works = openFromBookList();
        View root = works.get().getWindow().getDecorView();
        // The expected text is looked up through the same localized string key the page shows, so
        // the check follows the active language.
        String empty = ResourceUtil.getLocalizedString("basiclib_asr_no_data_yet");
        await(() -> showsText(root, empty));
        // await does not fail on timeout, so the result is asserted here.
        assertTrue(showsText(root, empty));
        works.pause().stop().destroy();

        // the user reads book 101 aloud (READ round, as the reading screen reports it)
        DalteNixViewModel vm = new DalteNixViewModel();
        // The list's first item is stamped with the list's id and level, as the list screen does,
        // before its detail is fetched.
        DalteNixListBean list = next(vm.getDalteNixList(), vm::fetchDalteNixList);
        BookListItemBean first = list.bookList.get(0);
        first.package_id = list.id;
        first.level_id = list.level;
        DalteNixHelper helper = DalteNixHelper.getInstance();
        helper.setBook(next(vm.getBookDetail(), () -> vm.fetchBookDetailFromItem(first)));
        List<PictureResObj> pages = helper.getReadPictures();
        // A score of 95 on every reading page is what yields the three stars asserted next.
        for (PictureResObj page : pages) {
            page.score = 95;
        }
        assertEquals("3", next(vm.scoreResult, () -> vm.submitScore("READ", 0, true)).star_num);

        // Reopening through the book list makes the works page fetch from the server again, now
        // with the READ score stored.
        works = openFromBookList();
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) ((RecyclerView) works.get().findViewById(R.id.recycler_view)).getAdapter();
        await(() -> adapter.getCount() > 0);
        assertEquals(1, adapter.getCount());
        MyWorksListBean.WorkBean work = (MyWorksListBean.WorkBean) adapter.getItem(0);
        assertEquals("Bugs Everywhere", work.picBookName);
        assertEquals("P1", work.packageId);
        assertEquals("Level 1", work.levelName);
        assertEquals(3f, work.stars, 0f);
        // The count label is read as shown text, with the number included.
        assertEquals("1 works", ((TextView) works.get().findViewById(R.id.tv_works_num)).getText().toString());
        // the work's card is on the screen
        RecyclerView shown = works.get().findViewById(R.id.recycler_view);
        // Rows exist only after a layout pass, so this waits on the child count rather than the
        // adapter.
        await(() -> shown.getChildCount() > 0);
        assertTrue(shown.isShown() && shown.getHeight() > 0 && shown.getChildAt(0).getHeight() > 0);
        // With a work listed, the empty text must be gone from the window.
        assertFalse(showsText(works.get().getWindow().getDecorView(), ResourceUtil.getLocalizedString("basiclib_asr_no_data_yet")));
        works.pause().stop().destroy();
    }
}
