/*
 * Checks the picture library's view model and its portrait screen against the local stub server,
 * which is started before each test and stopped after it. The load helper builds a new
 * PictureLibraryViewModel, asks for one page with level, topic and pay filters, and drains the
 * main looper until loading turns false. The tests then read the published library bean to check
 * how the filters narrow the list, that a reload after the server is gone clears the list, and
 * that the route from the library entrance reaches a book's page showing the server's data.
 */
package com.gardenor.daltenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gardenor.daltenix.bean.library.LibraryDalteNixBean;
import com.gardenor.daltenix.bean.library.PictureLibraryBean;
import com.gardenor.daltenix.viewmodel.PictureLibraryViewModel;
import com.gardenor.raccoon.common.network.RetrofitManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

/**
 * Picture book library: the library screen's PictureLibraryViewModel loads the filters, then the
 * filtered page (LibraryRepository), against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureLibraryTest {

    @Before
    public void startServer() throws Exception {
        AppServer.start(0);
        // The base-url property is set from the stub's address before init is called, so its value
        // is already in place when the manager is initialized; stopServer clears it again so it
        // does not carry into a later test.
        System.setProperty(RetrofitManager.BASE_URL_PROPERTY, AppServer.baseUrl());
        RetrofitManager.getInstance().init(RuntimeEnvironment.getApplication(), "https://igateway.edu-platform.example");
    }

    @After
    public void stopServer() {
        AppServer.stop();
        System.clearProperty(RetrofitManager.BASE_URL_PROPERTY);
    }

    /**
     * Each call uses a fresh view model, so no result from an earlier load can be read by mistake.
     * Empty strings for level, topic and pay ask for the unfiltered list, as the first load in the
     * test below shows.
     */
    private static PictureLibraryViewModel load(int page, String level, String topic, String pay) throws InterruptedException {
        PictureLibraryViewModel vm = new PictureLibraryViewModel();
        vm.loadPictureLibrary(page, level, topic, pay);
        for (int i = 0; i < 250 && Boolean.TRUE.equals(vm.loading.getValue()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A load still running after the polling time fails here rather than handing back a
        // half-filled view model.
        assertFalse(vm.loading.getValue());
        return vm;
    }

    // Library list with its filters
    @Test
    public void libraryCombinesFiltersWithFilteredPage() throws Exception {
        // With no filters the stub serves every book (4) and its full filter options, three of
        // them under pay.
        PictureLibraryViewModel all = load(1, "", "", "");
        assertFalse(all.loadFailed.getValue());
        PictureLibraryBean bean = all.library.getValue();
        assertEquals(3, bean.searchOption.pay.data.size());
        assertEquals(4, bean.bookList.size());

        // The topic filter alone narrows the four books to two.
        assertEquals(2, load(1, "", "Charm of Plants", "").library.getValue().bookList.size());

        // Level "2" and pay "Free" together leave book 103 first. It must be both readable and
        // marked with the free icon.
        LibraryDalteNixBean bus = load(1, "2", "", "Free").library.getValue().bookList.get(0);
        assertEquals("103", bus.id);
        assertTrue(bus.isAvailable() && bus.isFreeIcon());

        // a VIP book stays locked: the server holds no paid membership
        LibraryDalteNixBean vip = load(1, "", "", "Vip").library.getValue().bookList.get(0);
        assertTrue(vip.isVipIcon());
        assertFalse(vip.isAvailable());

        // page 2 of 12 is past the four books
        assertEquals(0, load(2, "", "", "").library.getValue().bookList.size());
    }

    // a failed reload (server gone) clears the list shown before and marks the load failed
    @Test
    public void failedReloadClearsTheOldList() throws Exception {
        PictureLibraryViewModel vm = load(1, "", "", "");
        assertEquals(4, vm.library.getValue().bookList.size());
        // Stopping the server here makes the next request fail; the @After method stops it again.
        AppServer.stop();
        vm.loadPictureLibrary(1, "", "", "");
        for (int i = 0; i < 250 && Boolean.TRUE.equals(vm.loading.getValue()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(vm.loading.getValue());
        assertNull(vm.library.getValue());
        assertTrue(vm.loadFailed.getValue());
    }

    // /expand/entrance/activity (WebNavigator.openEntrance): the portrait library shows the
    // server's filter names and its books, three to a column; a book's cover opens its page.
    @Test
    @org.robolectric.annotation.Config(shadows = ShadowMMKV.class)
    public void portraitLibraryShowsTheServersBooks() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // ARouter keeps the first test's application; openEntrance navigates without a context
        java.lang.reflect.Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                .getDeclaredField("mContext");
        routerContext.setAccessible(true);
        // mContext is static, so the field is set with a null target. Pointing it at this test's
        // application makes the started intent land where shadowOf(app) can read it.
        routerContext.set(null, app);
        com.gardenor.raccoon.common.global.WebNavigator.openEntrance();
        android.content.Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(com.gardenor.daltenix.book.library.LibraryHomePortraitActivity.class.getName(), started.getComponent().getClassName());
        com.gardenor.daltenix.book.library.LibraryHomePortraitActivity page = org.robolectric.Robolectric
                .buildActivity(com.gardenor.daltenix.book.library.LibraryHomePortraitActivity.class, started).setup().get();
        // A separate load from the same server supplies the expected filter names and books to
        // compare with what the screen shows.
        PictureLibraryBean served = load(1, "", "", "").library.getValue();
        String expected = served.searchOption.level.name + "/" + served.searchOption.topic.name + "/" + served.searchOption.pay.name;
        android.widget.TextView option = page.findViewById(com.gardenor.account.R.id.tv_option_title);
        com.jude.easyrecyclerview.EasyRecyclerView books = page.findViewById(com.gardenor.account.R.id.rv_book);
        // This is a 15-second wall-clock deadline. The loop ends early once the title matches, and
        // the assertion after it reports a timeout.
        long end = System.currentTimeMillis() + 15000;
        while (!expected.contentEquals(option.getText()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(expected, option.getText().toString());
        // Books sit three to a row, so the adapter's count is the ceiling of books / 3. With 4
        // books that is (4 + 2) / 3 = 2 rows.
        assertEquals((served.bookList.size() + 2) / 3,
                ((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<?>) books.getRecyclerView().getAdapter()).getCount());

        assertTrue("the book list is not shown", books.isShown() && books.getWidth() > 0 && books.getHeight() > 0 && books.getGlobalVisibleRect(new android.graphics.Rect()));
        // The first book's cover opens its page, which shows the book's topic tag and
        // its core words
        androidx.recyclerview.widget.RecyclerView racks = books.getRecyclerView();
        // The recycler is measured and laid out at an exact 1080 by 1920 so it creates its row
        // views; before that, item_book1 cannot be found under it.
        racks.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        racks.layout(0, 0, 1080, 1920);
        racks.findViewById(com.gardenor.account.R.id.item_book1).findViewById(com.gardenor.account.R.id.iv_cover).performClick();
        android.content.Intent toBook = shadowOf(app).getNextStartedActivity();
        assertEquals(com.gardenor.daltenix.book.library.LibraryDalteNixDescActivity.class.getName(), toBook.getComponent().getClassName());
        android.app.Activity book = org.robolectric.Robolectric
                .buildActivity(com.gardenor.daltenix.book.library.LibraryDalteNixDescActivity.class, toBook).setup().get();
        android.view.View words = book.findViewById(com.gardenor.account.R.id.lib_word_group);
        end = System.currentTimeMillis() + 15000;
        // Like the title wait, this gives the book page up to 15 seconds to load its core words
        // and show the group.
        while (words.getVisibility() != android.view.View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(android.view.View.VISIBLE, words.getVisibility());
        assertEquals(android.view.View.GONE, book.findViewById(com.gardenor.account.R.id.library_core_word_empty_cl).getVisibility());
        // "No core words" goes with its hidden container; the words and the rounds a
        // user taps to read are drawn with a size
        assertFalse(book.findViewById(com.gardenor.account.R.id.mTvWordEmpty).isShown());
        androidx.recyclerview.widget.RecyclerView rounds = book.findViewById(com.gardenor.account.R.id.library_round_rl);
        end = System.currentTimeMillis() + 5000;
        while (rounds.getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(words.getHeight() > 0 && rounds.getChildAt(0).isShown() && rounds.getChildAt(0).getGlobalVisibleRect(shown)
                && shown.width() > 0 && shown.height() > 0);
        android.view.ViewGroup tags = book.findViewById(com.gardenor.account.R.id.library_tip_gv);
        assertEquals("101", served.bookList.get(0).id);
        // The first tag view must show the topic of book 101, the book whose cover was tapped.
        assertEquals("Friendship", ((android.widget.TextView) tags.getChildAt(0)).getText().toString());
    }
}
