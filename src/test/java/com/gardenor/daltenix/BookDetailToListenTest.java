/*
 * Drives a library book from its fetched detail to the listening round and checks the listening
 * page's layout, then checks a book page's background and how many pages the flip layout keeps as
 * children. Setup and teardown mirror the other detail tests: start the stub server, point
 * Retrofit at it, and afterwards release the DalteNixHelper instance, stop the server and clear
 * the property. The generic next helper subscribes to a LiveData, triggers a call and waits for
 * the answer that call produces. The first test creates the book's files, follows the route into
 * BookDetailActivity and then into ListenDalteNixActivity; the other two tests build their views
 * directly without the server.
 */
package com.gardenor.daltenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.daltenix.book.content.BookContentAdapter;
import com.gardenor.daltenix.book.content.listen.ListenDalteNixActivity;
import com.gardenor.daltenix.book.detail.BookDetailActivity;
import com.gardenor.daltenix.customview.FlipPageLayout;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.daltenix.utils.DownloadQueue;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean;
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

import stubserver.AppServer;

/**
 * Book detail -> listening: a library book's rounds come from stubs/server (the library's
 * DalteNixViewModel.fetchDalteNixDetail), the route /daltenix/BookDetailActivity opens the detail
 * screen, which finds the book's files in place and opens the round asked for through its route
 * (/daltenix/ListenDalteNixActivity). MMKV (native) is shadowed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = com.gardenor.daltenix.changeskin.ShadowMMKVStore.class)
public class BookDetailToListenTest {

    @Before
    public void startServer() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        ARouter.init(RuntimeEnvironment.getApplication()); // as MainApplication does at start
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
     * Waits up to 250 rounds of 20 ms for a value that arrives after call runs, and fails with "no
     * answer" if none does; the observer stays registered afterwards.
     */
    private static <T> T next(LiveData<T> data, Runnable call) throws InterruptedException {
        // Slot 0 holds the value and slot 1 a flag, so an answer of null still counts as an
        // answer.
        final Object[] box = {null, false};
        data.observeForever(v -> { box[0] = v; box[1] = true; });
        // Idling first delivers any value the LiveData already holds or has pending, and the flag
        // is reset afterwards, so only an answer caused by call is returned.
        shadowOf(Looper.getMainLooper()).idle();
        box[1] = false;
        call.run();
        for (int i = 0; i < 250 && !(Boolean) box[1]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer", (Boolean) box[1]);
        @SuppressWarnings("unchecked") T v = (T) box[0];
        return v;
    }

    // Library book -> detail (files in place) -> the listening screen
    @Test
    public void detailOpensTheListeningRound() throws Exception {
        DalteNixViewModel vm = new DalteNixViewModel();
        // The library fetch for book 101 at its LISTEN round.
        BookDetailBean detail = next(vm.bookDetailResult, () -> vm.fetchDalteNixDetail("101", "LISTEN"));
        assertNotNull(detail);
        assertEquals(2, detail.modelType);

        // the book's files as a finished download leaves them
        DalteNixHelper helper = DalteNixHelper.getInstance();
        helper.setBook(detail);
        // An empty file for each download entry makes the book look fully downloaded; mkdirs
        // creates the folders each file needs.
        for (DownloadQueue.DownloadInfo info : helper.collectDownloadList(detail)) {
            info.file.getParentFile().mkdirs();
            info.file.createNewFile();
        }
        // Confirms that the files from collectDownloadList are all that isAllContentExist checks,
        // so the detail screen will skip the download.
        assertTrue(helper.isAllContentExist(detail));

        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/daltenix/BookDetailActivity")
                .withSerializable("BookDetailBean", detail)
                .withString("from", "picture_book_gallery")
                .navigation(app);
        Intent toDetail = shadowOf(app).getNextStartedActivity();
        // Checks that the route resolves to the detail activity before building it from the
        // recorded intent.
        assertEquals(BookDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        ActivityController<BookDetailActivity> controller = Robolectric.buildActivity(BookDetailActivity.class, toDetail).setup();
        BookDetailActivity activity = controller.get();
        Intent toRound = null;
        // Same polling as the other tests: 250 rounds of 20 ms, idling the main looper so the
        // detail screen's posted work can run.
        for (int i = 0; i < 250 && toRound == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            toRound = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the detail screen opened no round", toRound);
        assertEquals(ListenDalteNixActivity.class.getName(), toRound.getComponent().getClassName());
        // The default of -1 makes a missing extra fail rather than read as 0.
        assertEquals(0, toRound.getIntExtra("listen_play_type", -1));
        assertTrue("the detail screen stays under the round", activity.isFinishing());
        // Gives every data source an empty MediaInfo, so the shadowed MediaPlayer accepts the
        // audio the listening page loads.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        // the listening page shows the book's page and its settings button with a size; the button opens the settings
        ActivityController<ListenDalteNixActivity> listen = Robolectric.buildActivity(ListenDalteNixActivity.class, toRound).setup();
        // Runs the main looper's tasks that are due within the next 100 ms, letting delayed layout
        // and playback posts run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View settings = listen.get().findViewById(R.id.daltenix_setting_iv);
        // Each view must be shown, have a nonzero size and have part of itself visible on screen.
        for (View v : new View[] {listen.get().findViewById(R.id.read_pic_iv), listen.get().findViewById(R.id.scroll_view), settings}) {
            assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(new android.graphics.Rect()));
        }
        // Tapping settings should reveal the auto-flip switch, checked with the same four
        // conditions.
        settings.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View autoFlip = listen.get().findViewById(R.id.open_auto_flip_page_sb);
        assertTrue(autoFlip.isShown() && autoFlip.getWidth() > 0 && autoFlip.getHeight() > 0 && autoFlip.getGlobalVisibleRect(new android.graphics.Rect()));
        listen.pause().stop().destroy();
        controller.pause().stop().destroy();
    }

    // A book page lays its picture, blurred, as its background
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void pageShowsItsBackgroundPicture() throws Exception {
        // A 40 by 30 PNG in the cache folder serves as the page picture.
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "page.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The page is measured and laid out at exactly 800 by 400 before the background is set, so
        // it has a size to draw into.
        com.gardenor.daltenix.customview.BookReadView page = new com.gardenor.daltenix.customview.BookReadView(RuntimeEnvironment.getApplication());
        page.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 800, 400);
        page.setImageBg(picture.getPath());
        android.widget.ImageView background = page.findViewById(R.id.read_view_bg_iv_left);
        // The background is polled because it arrives after setImageBg returns, through the main
        // looper.
        for (int i = 0; i < 250 && background.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the page's background is empty", background.getDrawable());
    }

    // Paging forward through a book and back keeps only the cached pages as the flip layout's children
    @Test
    public void flippingThroughTheBookKeepsOnlyTheCachedPages() {
        // Eight horizontal pages, each with its own sentence, make a book longer than the number
        // of pages the layout is expected to keep.
        List<PictureResObj> pages = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            PictureResObj page = new PictureResObj();
            page.layout = "HORIZONTAL";
            page.sentenceEn = "Page " + i;
            pages.add(page);
        }
        Application app = RuntimeEnvironment.getApplication();
        FlipPageLayout flip = new FlipPageLayout(app);
        flip.setAdapter(new BookContentAdapter(app, pages, BookContentAdapter.MODE_LISTEN), 0, true);
        // Flips forward one page at a time from 0 to 7; the loop below flips back from 7 to 0.
        for (int i = 0; i < 7; i++) {
            flip.changePageIndex(i, i + 1);
        }
        for (int i = 7; i > 0; i--) {
            flip.changePageIndex(i, i - 1);
        }
        // After the round trip the current page is page 0 again and its view is still a child of
        // the flip layout.
        assertEquals(0, flip.getCurPage().getPosition());
        assertEquals(flip, flip.getCurPage().getView().getParent());
        // However many pages were visited, the layout must keep at most four page views as
        // children.
        assertTrue("page views kept as children: " + flip.getChildCount(), flip.getChildCount() <= 4);
    }
}
