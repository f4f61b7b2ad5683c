/*
 * Opens the library screen with no intent extras and waits for the stub server's first page to
 * reach the book grid. It checks the count and the first book, then checks that tapping the theme
 * filter shows the theme panel. ARouter, the stub server and the network layer are set up before
 * the activity is built; the server and the base URL property are cleared afterwards.
 */
package com.gardenor.daltenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.daltenix.bean.library.LibraryDalteNixBean;
import com.gardenor.daltenix.book.library.LibraryHomeActivity;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.network.RetrofitManager;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import android.view.View;
import com.gardenor.account.user.ProfileEditTest;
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
 * Library screen (/library/home/activity): LibraryHomeActivity opens with every filter at "ALL",
 * loads the filters and the first page from stubs/server and fills its book grid.
 * MMKV (native) is shadowed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class LibraryHomeActivityTest {

    @Before
    public void startServer() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        com.alibaba.android.arouter.launcher.ARouter.init(RuntimeEnvironment.getApplication()); // as MainApplication does at start
        AppServer.start(0);
        System.setProperty(RetrofitManager.BASE_URL_PROPERTY, AppServer.baseUrl());
        RetrofitManager.getInstance().init(RuntimeEnvironment.getApplication(), "https://igateway.edu-platform.example");
    }

    @After
    public void stopServer() {
        AppServer.stop();
        System.clearProperty(RetrofitManager.BASE_URL_PROPERTY);
    }

    @Test
    public void libraryScreenShowsTheBooks() throws Exception {
        ActivityController<LibraryHomeActivity> controller = Robolectric.buildActivity(LibraryHomeActivity.class).setup();
        LibraryHomeActivity activity = controller.get();
        EasyRecyclerView grid = activity.findViewById(R.id.rv_book);
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) grid.getRecyclerView().getAdapter();
        // EasyRecyclerView wraps a plain RecyclerView, so the adapter comes from getRecyclerView.
        // The loop sleeps and idles up to 250 times at 20 ms, stopping as soon as the grid holds
        // items.
        for (int i = 0; i < 250 && adapter.getCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // four books, an even count: no bookshelf placeholder
        assertEquals(4, adapter.getCount());
        // The adapter is typed with a wildcard, so the item is cast to the bean. "101" is the
        // first seed book, and isAvailable reports it as open.
        LibraryDalteNixBean first = (LibraryDalteNixBean) adapter.getItem(0);
        assertEquals("101", first.id);
        assertTrue(first.isAvailable());
        // the theme filter row holds its label and opens the theme panel
        View theme = activity.findViewById(R.id.mLlSearchTheme);
        // Both views are checked as drawn before the click, so the panel check after it reflects
        // the click and not a panel that was already on screen.
        assertTrue(ProfileEditTest.drawn(grid) && ProfileEditTest.drawn(theme));
        theme.performClick();
        // Idling runs whatever the click posted before mClTheme is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ProfileEditTest.drawn(activity.findViewById(R.id.mClTheme)));
        controller.pause().stop().destroy();
    }
}
