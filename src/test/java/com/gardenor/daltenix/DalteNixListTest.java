/*
 * Drives the picture-book list screen end to end in Robolectric against the local stub server. The
 * router call yields the intent, and the activity built from that intent fills its book row from
 * the server. A tap on the first book then runs through the mobile-data dialog and the permit
 * dialog into the download screen, and on to the rounds screen. A second test answers the global
 * config request with a body that has no static resources and checks that the row still fills.
 * Each test starts the server and points the network layer at it before any activity is built, and
 * stops both afterwards.
 */
package com.gardenor.daltenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.daltenix.book.booklist.DalteNixListActivity;
import com.gardenor.daltenix.book.detail.BookDetailActivity;
import com.gardenor.daltenix.book.guidstudy.GuidStudyActivity;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean;
import com.gardenor.daltenix.changeskin.ShadowMMKVStore;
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
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.AppServer;

/**
 * Book list: the route /daltenix/DalteNixListActivity (PageRouterUtil.openDalteNixListActivity,
 * as the web bridge and the reading screens open it) starts DalteNixListActivity, which loads the
 * user's package from stubs/server into its book row; a book tapped there is downloaded and opened.
 * MMKV (native) is shadowed by the in-memory store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKVStore.class)
public class DalteNixListTest {

    /**
     * Read by the interceptor that the second test registers. Nothing in this class removes that
     * interceptor, so clearing this flag in the teardown is what makes it pass every request
     * through in later tests. It is volatile because the interceptor may run on an HTTP thread
     * rather than the test thread.
     */
    private static volatile boolean configWithoutResources;

    @Before
    public void startServer() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        GlobalParams.lastMessage = "7001";
        // the list's background music (a raw resource) plays on Robolectric's media player
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Port 0 lets the stub server take any free port, so its base URL is only known after
        // start. It reaches the network layer through the system property, which is set before
        // RetrofitManager.init.
        AppServer.start(0);
        System.setProperty(RetrofitManager.BASE_URL_PROPERTY, AppServer.baseUrl());
        RetrofitManager.getInstance().init(RuntimeEnvironment.getApplication(), "https://igateway.edu-platform.example");
    }

    @After
    public void stopServer() {
        configWithoutResources = false;
        AppServer.stop();
        System.clearProperty(RetrofitManager.BASE_URL_PROPERTY);
    }

    @Test
    public void bookListRouteShowsThePackagesBooks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The router call only records the intent on the shadow application.
        // getNextStartedActivity takes it off that queue, and building the activity from that same
        // intent keeps whatever extras the route put on it.
        PageRouterUtil.openDalteNixListActivity(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DalteNixListActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<DalteNixListActivity> controller = Robolectric.buildActivity(DalteNixListActivity.class, intent).setup();
        RecyclerView row = controller.get().findViewById(R.id.picturebooklist_rl_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) row.getAdapter();
        // Polls up to 250 times at 20 ms, about 5 s in all. The real sleep lets the stub server
        // and the HTTP threads answer, and idling the main looper delivers what they posted back,
        // so the adapter fills on the test thread.
        for (int i = 0; i < 250 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // package P1 (seed) begins with book 101
        assertEquals("101", ((BookListItemBean) adapter.getData().get(0)).itemId);

        // Tapping the book (room on the device, on mobile data, microphone allowed, upload permitted)
        // opens its download screen, which fetches the book's files from the server and goes on
        // to the book's rounds
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 1 << 20, 1 << 20, 1 << 20);
        // Both permissions are granted on the shadow application, so permission checks made on the
        // tap find them already allowed.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A connected TYPE_MOBILE network is the state that makes the page ask through
        // UseMobileDialog before downloading.
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_MOBILE, 0, true, android.net.NetworkInfo.State.CONNECTED));
        // Idling lets the row lay out and bind, so position 0 has a view holder; without it
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View book = row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root_click_view);
        android.graphics.Rect onScreen = new android.graphics.Rect();
        assertTrue("the first book is not shown with a size", book.isShown() && book.getWidth() > 0 && book.getHeight() > 0 && book.getGlobalVisibleRect(onScreen));
        // The plan statistics panel scrolls within its height, so its last row can be brought into view
        android.view.View totals = controller.get().findViewById(R.id.mLlPbTaskTotalWords);
        // The ScrollView is reached as the grandparent of mClPbTaskTop, so moving that view in the
        // layout breaks the cast. Scrolling by the full content height overshoots, and ScrollView
        // clamps it to the bottom, where the totals row must then be visible.
        android.widget.ScrollView panel = (android.widget.ScrollView) controller.get().findViewById(R.id.mClPbTaskTop).getParent().getParent();
        panel.scrollTo(0, panel.getChildAt(0).getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the panel's last row is cut off", totals.isShown() && totals.getHeight() > 0 && totals.getGlobalVisibleRect(onScreen));
        // performClick skips touch dispatch. The idle that follows runs what the click posted, so
        // the dialog exists before getLatestDialog looks for it.
        book.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // on mobile data the page asks first (UseMobileDialog); Sure goes on
        android.app.Dialog mobile = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(mobile instanceof com.gardenor.raccoon.common.dialog.UseMobileDialog);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); // a frame lays the dialog out
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(mobile.findViewById(R.id.titleTv))
                && com.gardenor.account.user.ProfileEditTest.drawn(mobile.findViewById(R.id.leftTv))
                && com.gardenor.account.user.ProfileEditTest.drawn(mobile.findViewById(R.id.rightTv)));
        // rightTv is the Sure button. Its click dismisses the dialog at once, which is checked
        // before idling. The next idle shows the permit dialog, and getLatestDialog then returns
        // that newer dialog.
        mobile.findViewById(R.id.rightTv).performClick();
        assertFalse(mobile.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog permit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        permit.findViewById(R.id.tv_allow).performClick();
        // The detail screen's intent carries the book as the serializable extra "BookDetailBean".
        // isAllContentExist being false here shows that none of its files were on disk before the
        // download screen ran.
        Intent toDetail = BookDetailToGuideTest.nextStarted(controller.get());
        assertEquals(BookDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        BookDetailBean detail = (BookDetailBean) toDetail.getSerializableExtra("BookDetailBean");
        assertFalse(DalteNixHelper.getInstance().isAllContentExist(detail));
        // Building the download screen starts the fetch from the stub server. The rounds intent
        // appearing, and isAllContentExist turning true for the same bean, show that the files
        // arrived.
        ActivityController<BookDetailActivity> download = Robolectric.buildActivity(BookDetailActivity.class, toDetail).setup();
        Intent toRounds = BookDetailToGuideTest.nextStarted(download.get());
        assertNotNull("the download screen opened no round", toRounds);
        assertEquals(GuidStudyActivity.class.getName(), toRounds.getComponent().getClassName());
        assertTrue(DalteNixHelper.getInstance().isAllContentExist(detail));
        // The download screen is torn down before the list that opened it.
        download.pause().stop().destroy();
        controller.pause().stop().destroy();
    }

    // The book server's global config comes without its static_resources section: the books still load
    @Test
    public void configWithoutStaticResourcesStillLoadsTheBooks() throws Exception {
        configWithoutResources = true;
        // While the flag is set, a request whose path ends in /global_config/front/list gets a
        // canned 200 JSON reply with code "1" and only a slogan in res, and never reaches the
        // server. Every other request proceeds unchanged.
        httpconfig.HttpConfig.getInstance().addInterceptor(chain -> !configWithoutResources
                || !chain.request().url().encodedPath().endsWith("/global_config/front/list") ? chain.proceed(chain.request())
                : new okhttp3.Response.Builder().request(chain.request()).protocol(okhttp3.Protocol.HTTP_1_1).code(200).message("OK")
                        .body(okhttp3.ResponseBody.create(okhttp3.MediaType.parse("application/json"), "{\"code\":\"1\",\"res\":{\"slogan\":\"s\"}}")).build());
        PageRouterUtil.openDalteNixListActivity(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<DalteNixListActivity> controller = Robolectric.buildActivity(DalteNixListActivity.class, intent).setup();
        RecyclerView row = controller.get().findViewById(R.id.picturebooklist_rl_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) row.getAdapter();
        for (int i = 0; i < 250 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only a non-empty row is required here: the point is that the missing section does not
        // stop the list from being requested and shown.
        assertFalse("the book list was never requested", adapter.getData().isEmpty());
        controller.pause().stop().destroy();
    }
}
