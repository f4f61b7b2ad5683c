/*
 * Robolectric tests that open the gachapon screen and the web games screen with the extras their
 * callers send, against a stub server started fresh for each test. setUp points ApiConfig at that
 * server through a system property before ApiConfig.init, then installs request signing and a
 * signed-in user. tearDown stops the server and clears the property. The gachapon test polls the
 * main looper until server-fed text appears, and the web game test checks the URL given to the
 * WebView and the size of its container.
 */
package com.gardenor.coursedetail.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.ui.webgames.WebGamesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * Gachapon (/coursedetail/GachaponGameActivity) and web games (/coursedetail/WebGames),
 * opened with the extras their callers send, against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class GachaponAndWebGamesTest {

    @Before
    public void setUp() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // Signing is installed before the signed-in session is seeded, so the requests the screens
        // send go out signed.
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
    }

    @After
    public void tearDown() {
        AppServer.stop();
        // Clearing the property stops the next test from inheriting this test's server address.
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /**
     * Polls for up to 15 s of wall time. Each round advances the main looper by 100 ms and sleeps
     * 20 ms so server responses can arrive. On timeout it returns without failing, leaving the
     * caller's assertion to report the mismatch.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    // The alternate entry reads the user's stars; one play takes its cost and shows the prize
    @Test
    public void gachaponShowsTheStarsAndAPlayGivesThePrize() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GachaponGameActivity.class)
                .putExtra("appoint_id", "A5001")
                .putExtra("is_from_alternate_entry", true);
        GachaponGameActivity a = Robolectric.buildActivity(GachaponGameActivity.class, intent).setup().get();
        TextView total = a.findViewById(R.id.tv_star_total_num);
        // The wait comes first so the following assertEquals fails with the actual text rather
        // than a timeout.
        waitUntil(() -> "50".contentEquals(total.getText()));
        assertEquals("50", total.getText().toString());

        // The play is made only after the star total has loaded, so the prize response follows a
        // loaded screen.
        a.findViewById(R.id.view_machine_btn).performClick();
        TextView prize = a.findViewById(R.id.tv_award_name);
        waitUntil(() -> "Beans".contentEquals(prize.getText()));
        assertEquals("Beans", prize.getText().toString());
        assertEquals("+5", ((TextView) a.findViewById(R.id.tv_award_num)).getText().toString());
    }

    // The game page opens in the screen's web view
    @Test
    public void webGameLoadsTheGamePage() throws Exception {
        H5Params p = new H5Params();
        p.url = "https://games.example/play?level=2";
        Bundle extras = new Bundle();
        extras.putSerializable(H5Params.KEY_PARAMS, p);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebGamesActivity.class).putExtras(extras);
        WebGamesActivity a = Robolectric.buildActivity(WebGamesActivity.class, intent).setup().get();
        // Idling the main looper runs any load the activity posted during setup, before the
        // WebView's last URL is read.
        shadowOf(Looper.getMainLooper()).idle();

        WebView web = a.findViewById(R.id.web_view_container);
        assertEquals("https://games.example/play?level=2", shadowOf(web).getLastLoadedUrl());
        // the game's area fills the page (Robolectric's WebView itself measures 0x0)
        View area = a.findViewById(R.id.ll_webgame_root);
        android.graphics.Rect seen = new android.graphics.Rect();
        // The visible rectangle of the container stands in for the WebView's size, and 200 px is
        // the minimum height accepted.
        assertTrue("the game's area is not shown with a size", web.isShown() && area.getGlobalVisibleRect(seen) && seen.height() > 200);
    }
}
