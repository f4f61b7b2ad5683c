package com.gardenor.ecstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.coursedetail.ui.exercises.CourseExercisesActivity;
import com.gardenor.ecstudy.fragment.ElfCompanyStudyFragment;
import com.gardenor.bespoke.frag.TabBespokeFragmentTest;
import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.util.WebUrlUtils;
import com.gardenor.hybird.GuideACActivity;
import com.gardenor.purchase.ui.PBAndCSRecordActivity;
import com.gardenor.purchase.ui.PurchaseDetailActivity;
import com.gardenor.openclass.ClassTestEnv;
import com.gardenor.account.user.ProfileEditTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import stubserver.AppServer;

/**
 * Study tab: the student taps HomeActivity's fourth tab, which the server's user sample shows;
 * ElfCompanyStudyFragment (loading while it is the shown tab) shows the current unit from the stub
 * server, the unit task's floating entry and, once a day, the task dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ElfCompanyStudyFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(RuntimeEnvironment.getApplication()); // the app booted before the server's address was set
        unthrottle();
    }

    /**
     * ClickThrottle keeps the last accepted click in a static and swallows any click within 500 ms
     * of it (an earlier test's, or this test's previous tap); the student's taps are slower.
     */
    public static void unthrottle() throws Exception {
        Field lastClick = ClickThrottle.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
    }

    @After
    public void tearDown() {
        if (home != null) {
            home.pause().stop().destroy(); // the app's end: the shown tab goes back to the first
        }
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    private ActivityController<HomeActivity> home;

    /**
     * The student whose server settings show the study tab signs in; HomeActivity opens, hears the
     * user sample (spiritIsland 1) and shows the tab, which the student taps.
     */
    private FragmentActivity openStudyTab() throws Exception {
        home = TabBespokeFragmentTest.openHome();
        View tab = home.get().findViewById(com.gardenor.international.R.id.tab_ecstudy);
        assertEquals(View.VISIBLE, tab.getVisibility());
        tab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home.get();
    }

    private static void awaitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void studyTabShowsUnitAndTask() throws Exception {
        FragmentActivity activity = openStudyTab();
        View root = studyTab(activity).requireView();
        RecyclerView list = root.findViewById(R.id.recycler_view);
        awaitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 13);
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals("Level 1", ((TextView) root.findViewById(R.id.tv_level)).getText().toString());
        // the islands and the level chooser the student taps are shown with a size
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View level = root.findViewById(R.id.ll_level_container);
        assertTrue(list.isShown() && list.getHeight() > 0 && list.getChildCount() > 0
                && level.isShown() && level.getWidth() > 0 && level.getHeight() > 0 && level.getGlobalVisibleRect(new Rect()));

        // the unit task: the dialog once a day, and the floating entry counting down
        awaitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, root.findViewById(R.id.fl_task_entry).getVisibility());
        dialog.dismiss();

        // the level chooser lists the levels and the current level's units
        root.findViewById(R.id.ll_level_container).performClick();
        awaitUntil(() -> findLevelDialogList(activity, R.id.rv_unit_list) != null
                && findLevelDialogList(activity, R.id.rv_unit_list).getAdapter().getItemCount() == 2);
        RecyclerView levels = findLevelDialogList(activity, R.id.rv_level_list);
        assertNotNull(levels);
        assertEquals(2, levels.getAdapter().getItemCount());
        RecyclerView units = findLevelDialogList(activity, R.id.rv_unit_list);
        assertEquals(2, units.getAdapter().getItemCount());

        // the student taps Level 2's row (drawn with a size), which lists its one unit; tapping
        // that unit's row and confirming shows Level 2 on the tab
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View level2 = levels.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(ProfileEditTest.drawn(levels) && ProfileEditTest.drawn(units) && ProfileEditTest.drawn(level2));
        unthrottle();
        level2.performClick();
        awaitUntil(() -> units.getAdapter().getItemCount() == 1 && units.findViewHolderForAdapterPosition(0) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View unit = units.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(ProfileEditTest.drawn(unit));
        unthrottle();
        unit.performClick();
        View confirm = units.getRootView().findViewById(R.id.tv_level_confirm);
        assertTrue(confirm.isSelected() && ProfileEditTest.drawn(confirm));
        unthrottle();
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Level 2", ((TextView) root.findViewById(R.id.tv_level)).getText().toString());
    }

    /** A finished review island opens its popup; going on from it starts the review exercises. */
    @Test
    public void finishedReviewIslandOpensExercises() throws Exception {
        // item 2: the review island of lesson 50011 (finished, not golden)
        goOnFromIsland(2, "Review");
        Intent[] started = new Intent[1];
        awaitUntil(() -> (started[0] = ClassTestEnv.nextStarted(CourseExercisesActivity.class)) != null);
        assertNotNull(started[0]);
    }

    /**
     * Lesson 50011's picture-book island (type 5) of unit 1001 opens the
     * recording page of the unit's picture book (seed-daltenix 101), not yet read through.
     */
    @Test
    public void pictureBookIslandOpensRecordPage() throws Exception {
        goOnFromIsland(4, "Picture book");
        Intent[] started = new Intent[1];
        awaitUntil(() -> (started[0] = ClassTestEnv.nextStarted(PBAndCSRecordActivity.class)) != null);
        assertNotNull(started[0]);
        assertEquals(AppServer.baseUrl() + "kg/index.html?bookId=101&unitId=1001",
                ((H5Params) started[0].getSerializableExtra("key_params")).url);
        // The page loads at the https address its web view is sent to and names the book
        String html = loadedPage(PBAndCSRecordActivity.class, started[0]);
        assertTrue(html, html.contains("<h1>Bugs Everywhere</h1>") && html.contains("Unit 1 Hello"));
    }

    /**
     * Lesson 50011's "Review 1" island (type 8, progress 1/3) opens the
     * full-screen review page over the unit's ended lessons, for the student who let the app record.
     */
    @Test
    public void reviewIslandOpensReviewPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        goOnFromIsland(5, "Review 1（1/3）");
        Intent[] started = new Intent[1];
        awaitUntil(() -> (started[0] = ClassTestEnv.nextStarted(PurchaseDetailActivity.class)) != null);
        assertNotNull(started[0]);
        H5Params page = (H5Params) started[0].getSerializableExtra("key_params");
        assertEquals(AppServer.baseUrl() + "h5/elf/review?paper_id=50011-8&book_ids=50011", page.url);
        assertTrue(page.fullScreenShow);
        // Over https, the page names the island's paper and the lesson and unit it covers
        String html = loadedPage(PurchaseDetailActivity.class, started[0]);
        assertTrue(html, html.contains("<h1>Review 1</h1>") && html.contains("Paper 50011-8, Unit 1 Hello: Lesson 1 Greetings"));
    }

    /**
     * The web page of the started page: what its web view was asked to load, the island's address
     * turned https as the app does, fetched at that very address (200).
     */
    private static <T extends GuideACActivity> String loadedPage(Class<T> type, Intent started) throws Exception {
        ActivityController<T> page = Robolectric.buildActivity(type, started).setup();
        String loaded = shadowOf(page.get().mWebView).getLastLoadedUrl();
        page.pause().stop().destroy();
        assertTrue(loaded, loaded.startsWith(WebUrlUtils.toHttps(((H5Params) started.getSerializableExtra("key_params")).url)));
        HttpsURLConnection con = (HttpsURLConnection) new URL(loaded).openConnection();
        assertEquals(200, con.getResponseCode());
        try (InputStream in = con.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Opens the study tab, taps the island at that position of the list (scrolled to, drawn), checks
     * the popup names it and taps its button.
     */
    private void goOnFromIsland(int position, String name) throws Exception {
        FragmentActivity activity = openStudyTab();
        RecyclerView list = studyTab(activity).requireView().findViewById(R.id.recycler_view);
        awaitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 13);
        awaitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();

        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        awaitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        View island = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_icon);
        assertTrue(ProfileEditTest.drawn(island));
        unthrottle();
        island.performClick();
        // with too little room below the island the list scrolls first and the popup shows 300 ms later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        assertEquals(name, ((TextView) pop.getContentView().findViewById(R.id.tv_island_name)).getText().toString());
        pop.getContentView().findViewById(R.id.tv_pop_one_btn).performClick();
    }

    /** HomeActivity's shown study tab. */
    private static ElfCompanyStudyFragment studyTab(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ElfCompanyStudyFragment && !f.isHidden()) {
                return (ElfCompanyStudyFragment) f;
            }
        }
        throw new AssertionError("the study tab is not shown");
    }

    private static RecyclerView findLevelDialogList(FragmentActivity activity, int id) {
        // the chooser is a dialog fragment of the study tab's own child fragment manager
        for (Fragment f : studyTab(activity).getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View v = ((DialogFragment) f).getDialog().findViewById(id);
                if (v != null) {
                    return (RecyclerView) v;
                }
            }
        }
        return null;
    }
}
