package com.gardenor.daltenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.account.user.ProfileEditTest;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.daltenix.book.content.guide.GuideDalteNixActivity;
import com.gardenor.daltenix.book.detail.BookDetailActivity;
import com.gardenor.daltenix.book.guidstudy.GuidStudyActivity;
import com.gardenor.daltenix.book.library.LibraryDalteNixDescActivity;
import com.gardenor.daltenix.book.library.LibraryHomeActivity;
import com.gardenor.daltenix.book.settlement.SettlementPageActivity;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.daltenix.utils.DownloadQueue;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.businesscommon.daltenix.BookListItemBean;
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

import stubserver.AppServer;

/**
 * Book detail -> guide: a course book (package P1, book 101 as the list's row hands it on) gets
 * its rounds from stubs/server (DalteNixViewModel.fetchBookDetailFromItem, mode 0); the detail
 * screen finds its files in place and opens /daltenix/GuidStudyActivity, which lists the rounds and
 * opens the first once its animation ends.
 * MMKV (native) is shadowed by the in-memory store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = com.gardenor.daltenix.changeskin.ShadowMMKVStore.class)
public class BookDetailToGuideTest {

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
        // the upload permit allowed here is kept in the JVM-wide MMKV stand-in: the next test class asks again
        com.gardenor.raccoon.common.utils.UserRights.getInstance().setUserRights(true);
        DalteNixHelper.getInstance().release();
        AppServer.stop();
        System.clearProperty(RetrofitManager.BASE_URL_PROPERTY);
    }

    static Intent nextStarted(android.app.Activity from) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    // Course book -> detail (files in place) -> the guide page with the book's rounds
    @Test
    public void detailOpensTheGuideWithTheRounds() throws Exception {
        BookListItemBean item = new BookListItemBean();
        item.package_id = "P1";
        item.itemId = "101";
        DalteNixViewModel vm = new DalteNixViewModel();
        LiveData<BookDetailBean> data = vm.getBookDetail();
        final BookDetailBean[] box = {null};
        data.observeForever(v -> box[0] = v);
        vm.fetchBookDetailFromItem(item);
        for (int i = 0; i < 250 && box[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        BookDetailBean detail = box[0];
        assertNotNull(detail);
        assertEquals(0, detail.modelType);

        Intent toGuide = detailOpens(detail, "picture_book_list");
        assertNotNull("the detail screen opened no guide", toGuide);
        assertEquals(GuidStudyActivity.class.getName(), toGuide.getComponent().getClassName());

        ActivityController<GuidStudyActivity> guide = Robolectric.buildActivity(GuidStudyActivity.class, toGuide).setup();
        assertFalse(guide.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = guide.get().findViewById(R.id.book_guide_right_rv);
        // the server's rounds for book 101: LISTEN, READ, PRACTICE
        assertEquals(detail.rounds.size(), list.getAdapter().getItemCount());
        // the first round's card, which the user taps, is drawn with a size
        assertTrue(ProfileEditTest.drawn(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.book_guid_item_bg)));
        // the first round's little 5 animation plays to its end, then the round opens: the guide video
        Intent toRound = null;
        for (int i = 0; i < 250 && toRound == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            toRound = shadowOf(guide.get()).getNextStartedActivity();
        }
        assertNotNull("the rounds page opened no round", toRound);
        assertEquals(com.gardenor.daltenix.book.content.introduction.GuidVideoActivity.class.getName(), toRound.getComponent().getClassName());
        guide.pause().stop().destroy();
    }

    /** The detail screen finds the book's files in place and returns the round page it opens. */
    static Intent detailOpens(BookDetailBean detail, String from) throws Exception {
        DalteNixHelper helper = DalteNixHelper.getInstance();
        helper.setBook(detail);
        for (DownloadQueue.DownloadInfo info : helper.collectDownloadList(detail)) {
            info.file.getParentFile().mkdirs();
            info.file.createNewFile();
        }
        assertTrue(helper.isAllContentExist(detail));

        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/daltenix/BookDetailActivity")
                .withSerializable("BookDetailBean", detail)
                .withString("from", from)
                .navigation(app);
        Intent toDetail = shadowOf(app).getNextStartedActivity();
        ActivityController<BookDetailActivity> controller = Robolectric.buildActivity(BookDetailActivity.class, toDetail).setup();
        Intent next = nextStarted(controller.get());
        controller.pause().stop().destroy();
        return next;
    }

    // AR guide: from the book list (/daltenix/DalteNixListActivity, as DalteNixListTest opens it)
    // the library entry opens the library; book 103's cover opens its page; its AR guide round, tapped
    // (room on the device, on Wi-Fi, microphone allowed, upload permitted), downloads the book and
    // opens the AR guide page, which shows the book's page and its skip button; skip goes on to the
    // settlement page
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void arGuideShowsThePageAndSkipGoesToTheSettlement() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.gardenor.basiclib.common.global.GlobalParams.lastMessage = "7001";
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 1 << 20, 1 << 20, 1 << 20);
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        // ARouter keeps the first test's application; the book's cover navigates without a context
        java.lang.reflect.Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, app);
        com.gardenor.appstub.PageRouterUtil.openDalteNixListActivity(app);
        ActivityController<com.gardenor.daltenix.book.booklist.DalteNixListActivity> list =
                Robolectric.buildActivity(com.gardenor.daltenix.book.booklist.DalteNixListActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View entry = list.get().findViewById(R.id.mTvPbLibrary);
        assertTrue(ProfileEditTest.drawn(entry));
        entry.performClick();
        Intent toLibrary = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(LibraryHomeActivity.class.getName(), toLibrary.getComponent().getClassName());
        LibraryHomeActivity library = Robolectric.buildActivity(LibraryHomeActivity.class, toLibrary).setup().get();
        RecyclerView racks = ((com.jude.easyrecyclerview.EasyRecyclerView) library.findViewById(R.id.rv_book)).getRecyclerView();
        for (int i = 0; i < 250 && racks.getChildCount() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the grid holds books 101-104, one a cell: the third is the bus
        android.view.View cover = racks.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_cover);
        assertTrue(ProfileEditTest.drawn(cover));
        cover.performClick();
        Intent toBook = shadowOf(app).getNextStartedActivity();
        assertEquals("103", toBook.getStringExtra("expand_bookId"));
        LibraryDalteNixDescActivity book = Robolectric.buildActivity(LibraryDalteNixDescActivity.class, toBook).setup().get();
        RecyclerView rounds = book.findViewById(R.id.library_round_rl);
        for (int i = 0; i < 250 && rounds.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the seed's first round of book 103 is its AR guide
        android.view.View arRound = rounds.getChildAt(0);
        assertTrue(ProfileEditTest.drawn(arRound));
        Thread.sleep(600); // past ClickThrottle's 500 ms (wall clock)
        arRound.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog permit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ProfileEditTest.drawn(permit.findViewById(R.id.tv_allow)));
        permit.findViewById(R.id.tv_allow).performClick();
        Intent toDetail = nextStarted(book);
        assertEquals(BookDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        ActivityController<BookDetailActivity> download = Robolectric.buildActivity(BookDetailActivity.class, toDetail).setup();
        Intent toAr = nextStarted(download.get());
        download.pause().stop().destroy();
        assertNotNull("the detail screen opened no round", toAr);
        assertEquals(GuideDalteNixActivity.class.getName(), toAr.getComponent().getClassName());

        ActivityController<GuideDalteNixActivity> ar = Robolectric.buildActivity(GuideDalteNixActivity.class, toAr).setup();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        android.view.View skip = ar.get().findViewById(R.id.mIvIntroduceJump);
        assertTrue(ProfileEditTest.drawn(ar.get().findViewById(R.id.read_pic_iv)) && ProfileEditTest.drawn(skip));
        // the vertical page: the picture area above the sentence, which is clear of the settings icon
        android.view.ViewGroup sentence = ar.get().findViewById(R.id.word_container);
        android.graphics.Rect picture = new android.graphics.Rect(), words = new android.graphics.Rect(), setting = new android.graphics.Rect();
        ar.get().findViewById(R.id.read_pic_iv).getGlobalVisibleRect(picture);
        ar.get().findViewById(R.id.daltenix_setting_iv).getGlobalVisibleRect(setting);
        assertTrue(ProfileEditTest.drawn(sentence) && sentence.getGlobalVisibleRect(words) && picture.bottom <= words.top
                && !android.graphics.Rect.intersects(words, setting));
        StringBuilder said = new StringBuilder();
        for (int i = 0; i < sentence.getChildCount(); i++) {
            said.append(((android.widget.TextView) sentence.getChildAt(i)).getText());
        }
        assertEquals("The bus is big.", said.toString().trim());
        assertNull(shadowOf(ar.get()).getNextStartedActivity());
        skip.performClick();
        Intent toSettlement = shadowOf(ar.get()).getNextStartedActivity();
        assertNotNull("skip opened nothing", toSettlement);
        assertEquals(SettlementPageActivity.class.getName(), toSettlement.getComponent().getClassName());
        assertEquals("AR_GUIDE", toSettlement.getStringExtra("from"));
        ar.pause().stop().destroy();
    }

    // A guide page lays its picture, blurred, as its background
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void guidePageShowsItsBackgroundPicture() throws Exception {
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "page.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.gardenor.daltenix.customview.BookGuideView page = new com.gardenor.daltenix.customview.BookGuideView(RuntimeEnvironment.getApplication());
        page.measure(android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(400, android.view.View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 800, 400);
        page.setImageBg(picture.getPath());
        android.widget.ImageView background = page.findViewById(R.id.read_view_bg_iv);
        for (int i = 0; i < 250 && background.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the page's background is empty", background.getDrawable());
    }
}
