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
 * O4 book detail -> guide: a course book (package P1, book 101 as the list's row hands it on) gets
 * its rounds from stubs/server (DalteNixViewModel.fetchBookDetailFromItem, mode 0); the detail
 * screen finds its files in place and opens /daltenix/GuidStudyActivity, which lists the rounds.
 * MMKV (native) is shadowed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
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

    // O4: course book -> detail (files in place) -> the guide page with the book's rounds
    @Test
    public void o4_detailOpensTheGuideWithTheRounds() throws Exception {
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
        // the first round's card, which the user taps, is drawn with a size (issue 33)
        assertTrue(ProfileEditTest.drawn(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.book_guid_item_bg)));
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

    // O4 AR guide: library book 103's AR guide round opens the AR guide page, which shows the
    // book's page and its skip button; skip goes on to the settlement page
    @Test
    public void o4_arGuideShowsThePageAndSkipGoesToTheSettlement() throws Exception {
        DalteNixViewModel vm = new DalteNixViewModel();
        final BookDetailBean[] box = {null};
        vm.bookDetailResult.observeForever(v -> box[0] = v);
        vm.fetchDalteNixDetail("103", "AR_GUIDE");
        for (int i = 0; i < 250 && box[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(box[0]);
        Intent toAr = detailOpens(box[0], "picture_book_gallery");
        assertNotNull("the detail screen opened no round", toAr);
        assertEquals(GuideDalteNixActivity.class.getName(), toAr.getComponent().getClassName());

        ActivityController<GuideDalteNixActivity> ar = Robolectric.buildActivity(GuideDalteNixActivity.class, toAr).setup();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        android.view.View skip = ar.get().findViewById(R.id.mIvIntroduceJump);
        assertTrue(ProfileEditTest.drawn(ar.get().findViewById(R.id.read_pic_iv)) && ProfileEditTest.drawn(skip));
        assertNull(shadowOf(ar.get()).getNextStartedActivity());
        skip.performClick();
        Intent toSettlement = shadowOf(ar.get()).getNextStartedActivity();
        assertNotNull("skip opened nothing", toSettlement);
        assertEquals(SettlementPageActivity.class.getName(), toSettlement.getComponent().getClassName());
        assertEquals("AR_GUIDE", toSettlement.getStringExtra("from"));
        ar.pause().stop().destroy();
    }
}
