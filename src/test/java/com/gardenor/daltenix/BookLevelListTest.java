package com.gardenor.daltenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.daltenix.bean.level.BookLevelBean;
import com.gardenor.daltenix.bean.level.DalteNixListBeanObj;
import com.gardenor.daltenix.book.booklevellist.BookLevelListActivity;
import com.gardenor.raccoon.business.daltenix.R;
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
import org.robolectric.shadows.ShadowActivity;

import app.constants.DalteNixConstants;
import stubserver.AppServer;

/**
 * Level switch: BookLevelListActivity, opened for a result by the book list's level button
 * (DalteNixListActivity.openBookLevelActivity, which stays out of the build: the test starts it with
 * the same extra), loads the levels from stubs/server into its gallery and hands back the centred
 * level's course package. MMKV (native) is shadowed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class BookLevelListTest {

    @Before
    public void startServer() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        AppServer.start(0);
        System.setProperty(RetrofitManager.BASE_URL_PROPERTY, AppServer.baseUrl());
        RetrofitManager.getInstance().init(RuntimeEnvironment.getApplication(), "https://igateway.edu-platform.example");
    }

    @After
    public void stopServer() {
        AppServer.stop();
        System.clearProperty(RetrofitManager.BASE_URL_PROPERTY);
    }

    /** Opens the level switch with the caller's level name and waits for the levels. */
    private static ActivityController<BookLevelListActivity> open(String levelName) throws InterruptedException {
        DalteNixListBeanObj current = new DalteNixListBeanObj();
        current.packageId = "P1";
        current.levelName = levelName;
        current.levelType = "1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookLevelListActivity.class)
                .putExtra(DalteNixConstants.BOOK_LEVEL_EXTRA_KEY, current);
        ActivityController<BookLevelListActivity> controller =
                Robolectric.buildActivity(BookLevelListActivity.class, intent).setup();
        RecyclerView gallery = controller.get().findViewById(R.id.picturebooklist_rl_list);
        for (int i = 0; i < 250 && gallery.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // seed: Level 1 (P1), Level 2 (P2), Level 3 (no package yet)
        assertEquals(3, gallery.getAdapter().getItemCount());
        Thread.sleep(600); // past ClickThrottle's 500 ms window (one clock for all clicks) of an earlier click
        return controller;
    }

    // The list sends an empty level name, so the first level is centred
    @Test
    public void levelSwitchHandsBackTheCentredLevelsPackage() throws Exception {
        ActivityController<BookLevelListActivity> controller = open("");
        BookLevelListActivity activity = controller.get();
        View switchButton = activity.findViewById(R.id.daltenix_switchover_btn);
        assertEquals(View.VISIBLE, switchButton.getVisibility());
        // the centred level's card shows its name, and the switch shows, with a size
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        RecyclerView gallery = activity.findViewById(R.id.picturebooklist_rl_list);
        View card = gallery.getLayoutManager().findViewByPosition(0);
        for (View v : new View[] {card.findViewById(R.id.level_name), switchButton}) {
            assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(new android.graphics.Rect()));
        }

        switchButton.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        BookLevelBean chosen = (BookLevelBean) shadow.getResultIntent().getBundleExtra("bundle").getSerializable("levelObj");
        assertEquals("P1", chosen.coursePackageId);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    // a level whose course package is "0" (none yet) is not handed back: the page stays open
    @Test
    public void levelWithoutPackageIsNotChosen() throws Exception {
        ActivityController<BookLevelListActivity> controller = open("3");
        BookLevelListActivity activity = controller.get();
        activity.findViewById(R.id.daltenix_switchover_btn).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
