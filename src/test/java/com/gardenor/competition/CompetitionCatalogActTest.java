/*
 * Robolectric tests of the recitation contest's catalog page and papers page against a local stub
 * server that runs for each test. Each test opens a page through PageRouterUtil with the
 * application as context, takes the intent that call started from the shadow application, builds
 * that activity and polls the main looper until its list holds the expected number of rows. The
 * static field shown keeps the activity that listOf built last, so a test can check that page's
 * other views after the rows arrive. setUp installs the sign interceptor and a seeded sign-in
 * before any page is opened.
 */
package com.gardenor.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.competition.bean.CompetitionCatalogBean;
import com.gardenor.competition.bean.CompetitionPaperBean;
import com.gardenor.competition.ui.CompetitionCatalogAct;
import com.gardenor.competition.ui.CompetitionPaperAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

/**
 * Recitation contest: /recitation/RecitationCatalogAct shows the test type's catalog from the
 * server, /recitation/CompetitionPaperAct the papers of a chosen catalog (practice) or of the
 * contest.
 */
@RunWith(RobolectricTestRunner.class)
public class CompetitionCatalogActTest {

    @Before
    public void setUp() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        com.alibaba.android.arouter.launcher.ARouter.init(RuntimeEnvironment.getApplication()); // as MainApplication does at start
        AppServer.start(0);
        // The base URL property is set before ApiConfig.init, so the API config is set up after
        // the stub server's port is known.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        LogOffRepoTest.withSignInterceptor();
        // The seeded sign-in comes after the interceptor is installed, so the page's requests go
        // out with both in place.
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
    }

    @After
    public void tearDown() {
        // The server is stopped and the property cleared, so the next test's setUp starts a fresh
        // server on its own port.
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /**
     * Written by every listOf call and never reset, so after two listOf calls in one test it holds
     * the second page.
     */
    private static Activity shown;

    /**
     * The page must set its adapter during setup, or the loop's getAdapter call throws; after ten
     * seconds the adapter is returned with however many rows it has, and the caller's count
     * assertion then fails.
     */
    private static <T extends Activity> ListAdapter listOf(Class<T> page, Intent intent, int count) throws Exception {
        T activity = Robolectric.buildActivity(page, intent).setup().get();
        shown = activity;
        ListView list = activity.findViewById(R.id.list_view);
        long end = System.currentTimeMillis() + 10000;
        // The server answers off the main thread, so each round runs the main looper's queued work
        // and then sleeps 20 ms; a 10000 ms deadline allows about 500 rounds.
        while (System.currentTimeMillis() < end && list.getAdapter().getCount() < count) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return list.getAdapter();
    }

    /** The page that PageRouterUtil's opener (called with the app) started. */
    private static Intent started(Class<?> page) {
        // Idling first lets a start that the router posted reach the shadow application;
        // getNextStartedActivity removes the intent it returns, so two calls read two starts in
        // the order they happened.
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(page.getName(), i.getComponent().getClassName());
        return i;
    }

    // A web page's navType 41 with langTestCode cn_read_exercise opens the catalog
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void catalogOfTheTestTypeIsListed() throws Exception {
        PageRouterUtil.openCompetitionCatalogActivity(RuntimeEnvironment.getApplication(), null, "cn_read_exercise");
        ListAdapter catalog = listOf(CompetitionCatalogAct.class, started(CompetitionCatalogAct.class), 2);
        assertEquals(2, catalog.getCount());
        assertEquals("Level 1", ((CompetitionCatalogBean) catalog.getItem(0)).getName());
        assertEquals(2, ((CompetitionCatalogBean) catalog.getItem(0)).getChildren().size());
        assertEquals("Level 2", ((CompetitionCatalogBean) catalog.getItem(1)).getName());
        shadowOf(Looper.getMainLooper()).idle();
        // The catalog page draws its list but not the start button (rl_start), which the papers
        // test expects to be drawn.
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(shown.findViewById(R.id.list_view)) && !shown.findViewById(R.id.rl_start).isShown());
        // the heading heads the list, under the title bar
        android.widget.TextView desc = shown.findViewById(R.id.tv_desc);
        // The heading's bottom must not pass the list's top: a heading at y 100 with height 40
        // ends at 140, so the list must begin at 140 or below.
        int[] head = new int[2], rows = new int[2];
        desc.getLocationInWindow(head);
        shown.findViewById(R.id.list_view).getLocationInWindow(rows);
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(desc) && head[1] + desc.getHeight() <= rows[1]);
        assertEquals("Select level", desc.getText().toString());
    }

    @Test
    public void papersOfACatalogOrOfTheContest() throws Exception {
        // a leaf of the catalog opens its papers (CompetitionCatalogAct.openCompetitionPaperActivity)
        PageRouterUtil.openCompetitionPaperActivity(RuntimeEnvironment.getApplication(), "c11", "cn_read_exercise");
        ListAdapter practice = listOf(CompetitionPaperAct.class, started(CompetitionPaperAct.class), 2);
        assertEquals(2, practice.getCount());
        assertEquals("Spring poems", ((CompetitionPaperBean) practice.getItem(0)).getName());
        // the papers page shows its start button, labelled, under the list
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(shown.findViewById(R.id.rl_start))
                && ((android.widget.TextView) shown.findViewById(R.id.tv_start)).getText().length() > 0);

        // the web page's navType 41 with cn_read_match opens the contest's papers
        PageRouterUtil.openCompetitionPaperActivity(RuntimeEnvironment.getApplication(), "", "cn_read_match");
        // The second open starts a newer intent, and started takes it, so shown now holds the
        // contest page, not the practice page.
        ListAdapter contest = listOf(CompetitionPaperAct.class, started(CompetitionPaperAct.class), 1);
        assertEquals(1, contest.getCount());
        assertEquals("m1", ((CompetitionPaperBean) contest.getItem(0)).getPaperId());
    }
}
