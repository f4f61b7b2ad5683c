/*
 * Drives the guide-video path of a library book through Robolectric against the stub server.
 * Before each test the stub server starts, Retrofit is pointed at its address through a system
 * property, and the device reports Wi-Fi; after each test the DalteNixHelper instance is released,
 * the server stopped and the property cleared. The first test fetches book 101's GUIDE detail,
 * creates its files, routes to the detail screen and follows the intents it starts into the guide
 * video and back to the library page. The second test blanks the video address and expects the
 * guide page to finish with its player left idle.
 */
package com.gardenor.daltenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.daltenix.book.content.introduction.GuidVideoActivity;
import com.gardenor.daltenix.book.detail.BookDetailActivity;
import com.gardenor.daltenix.book.library.LibraryDalteNixDescPortraitActivity;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.daltenix.utils.DownloadQueue;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.VideoPlayer.player.VideoView;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean;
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
import org.robolectric.shadows.ShadowNetworkInfo;

import stubserver.AppServer;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Guide video: a library book's GUIDE round (stubs/server answers book 101's guide video) makes
 * the detail screen open /daltenix/IntroduceBookActivity, which plays the round's video through
 * the ExoPlayer backend; skipping in library mode returns to the library's book page. MMKV
 * (native) is shadowed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class BookDetailToGuideVideoTest {

    @Before
    public void startServer() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        ARouter.init(RuntimeEnvironment.getApplication()); // as MainApplication does at start
        AppServer.start(0);
        // The property is set before init so the client is built against the stub server's
        // address; @After clears it so a later test class does not inherit a stopped server.
        System.setProperty(RetrofitManager.BASE_URL_PROPERTY, AppServer.baseUrl());
        RetrofitManager.getInstance().init(RuntimeEnvironment.getApplication(), "https://igateway.edu-platform.example");
        // on Wi-Fi, so the player starts without the mobile-data warning
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Subtype 0, isAvailable true and state CONNECTED make the shadow report a live Wi-Fi
        // link.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void stopServer() {
        // Drops the book handed over by setBook, so the next test does not start with this test's
        // detail already in the helper.
        DalteNixHelper.getInstance().release();
        AppServer.stop();
        System.clearProperty(RetrofitManager.BASE_URL_PROPERTY);
    }

    /**
     * Polls for up to 250 rounds of 20 ms, about 5 s of wall clock, giving background work time to
     * post to the main looper and then running it; returns null if nothing was started in that
     * time.
     */
    private static Intent nextStarted(android.app.Activity from) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // seen only once.
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    // Library book at its guide round -> detail (files in place) -> guide video -> skip
    @Test
    public void detailOpensTheGuideVideoAndSkipReturnsToTheLibrary() throws Exception {
        // The view model's LiveData delivers the detail once the stub server answers.
        DalteNixViewModel vm = new DalteNixViewModel();
        LiveData<BookDetailBean> data = vm.bookDetailResult;
        // A one-element array lets the lambda record the value, since a captured local must be
        // effectively final.
        final BookDetailBean[] box = {null};
        data.observeForever(v -> box[0] = v);
        vm.fetchDalteNixDetail("101", "GUIDE");
        for (int i = 0; i < 250 && box[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        BookDetailBean detail = box[0];
        assertNotNull(detail);
        // This library fetch yields modelType 2, where the course-book fetch in
        // BookDetailToGuideTest yields 0.
        assertEquals(2, detail.modelType);
        assertEquals("GUIDE", detail.rounds.get(0).roundType);

        DalteNixHelper helper = DalteNixHelper.getInstance();
        helper.setBook(detail);
        // Each download entry gets an empty file, with its folders created first, so the detail
        // screen finds the content present and opens the round instead of downloading.
        for (DownloadQueue.DownloadInfo info : helper.collectDownloadList(detail)) {
            info.file.getParentFile().mkdirs();
            info.file.createNewFile();
        }

        Application app = RuntimeEnvironment.getApplication();
        // The bean travels under the key "BookDetailBean"; navigating from the application context
        // lets the shadow application record the intent.
        ARouter.getInstance().build("/daltenix/BookDetailActivity")
                .withSerializable("BookDetailBean", detail)
                .withString("from", "picture_book_gallery")
                .navigation(app);
        // The recorded intent is then used to build the detail activity, since Robolectric does
        // not start it by itself.
        Intent toDetail = shadowOf(app).getNextStartedActivity();
        ActivityController<BookDetailActivity> controller = Robolectric.buildActivity(BookDetailActivity.class, toDetail).setup();
        Intent toGuide = nextStarted(controller.get());
        assertNotNull("the detail screen opened no guide video", toGuide);
        assertEquals(GuidVideoActivity.class.getName(), toGuide.getComponent().getClassName());

        ActivityController<GuidVideoActivity> guide = Robolectric.buildActivity(GuidVideoActivity.class, toGuide).setup();
        GuidVideoActivity page = guide.get();
        assertFalse(page.isFinishing());
        VideoView video = page.findViewById(R.id.guide_video);
        // A state other than idle or start-abort shows that the player was asked to start and did
        // not abort; the Wi-Fi set in @Before is part of that.
        int state = video.getCurrentPlayState();
        assertNotEquals("the guide video was not started", BaseVideoView.STATE_IDLE, state);
        assertNotEquals(BaseVideoView.STATE_START_ABORT, state);

        Thread.sleep(600); // past ClickThrottle's 500 ms (wall clock)
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(page.findViewById(R.id.introduce_page_continue_cl)));
        page.findViewById(R.id.introduce_page_continue_cl).performClick();
        Intent toLibrary = nextStarted(page);
        assertNotNull("skip opened nothing", toLibrary);
        assertEquals(LibraryDalteNixDescPortraitActivity.class.getName(), toLibrary.getComponent().getClassName());
        // Besides opening the library's portrait book page, skipping finishes the guide page
        // itself.
        assertTrue(page.isFinishing());
        guide.pause().stop().destroy();
        controller.pause().stop().destroy();
    }

    // A guide round whose video has no address closes the page without starting the player
    @Test
    public void guideWithoutVideoAddressCloses() throws Exception {
        DalteNixViewModel vm = new DalteNixViewModel();
        final BookDetailBean[] box = {null};
        vm.bookDetailResult.observeForever(v -> box[0] = v);
        vm.fetchDalteNixDetail("101", "GUIDE");
        for (int i = 0; i < 250 && box[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        BookDetailBean detail = box[0];
        // Only the first video resource of the first round loses its address; the edited book is
        // handed over through setBook, as this intent carries only a from value.
        detail.rounds.get(0).videoResources.get(0).videoUrl = "";
        DalteNixHelper.getInstance().setBook(detail);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuidVideoActivity.class)
                .putExtra("from", "绘本馆下载页");
        ActivityController<GuidVideoActivity> guide = Robolectric.buildActivity(GuidVideoActivity.class, intent).setup();
        // The page has already finished by the end of setup, and its player never left the idle
        // state.
        assertTrue(guide.get().isFinishing());
        VideoView video = guide.get().findViewById(R.id.guide_video);
        assertEquals(BaseVideoView.STATE_IDLE, video.getCurrentPlayState());
        // Only destroy is needed here, since the activity finished without being used further.
        guide.destroy();
    }
}
