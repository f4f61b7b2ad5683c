/*
 * Opens the gift bag page through its ARouter path and checks that it lists the stub server's
 * three packages, and that tapping the first row starts the package's detail page with that
 * package's title. The route's started intent is captured from the application and built into the
 * activity, so the page gets exactly the intent the router made.
 */
package com.gardenor.account.giftbag;

import static com.gardenor.account.user.ProfileEditTest.accountTab;
import static com.gardenor.account.user.ProfileEditTest.awaitUntil;
import static com.gardenor.account.user.StudyListsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.account.R;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.login.viewmodel.SignInTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.AppServer;

/** Gift bag: /account/GiftBag lists the gift packages from the server; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class GiftBagActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the stub server choose a free port, reported afterwards by baseUrl().
        AppServer.start(0);
        // The property must be set before any page loads, since the app builds its request
        // addresses from it.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    @Test
    public void giftPackagesAreListedAndOpenTheirDetail() throws Exception {
        // The account tab is opened first, and its returned view is not used.
        accountTab();
        Application app = RuntimeEnvironment.getApplication();
        // Navigating with the application as context makes ARouter start the page from it, so
        // Robolectric records the intent on the application's shadow.
        ARouter.getInstance().build("/account/GiftBag").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(GiftBagActivity.class.getName(), started.getComponent().getClassName());
        GiftBagActivity page = Robolectric.buildActivity(GiftBagActivity.class, started).setup().get();
        ListView list = page.findViewById(R.id.giftbag_listview);
        awaitUntil(() -> list.getChildCount() > 0);
        // The server data holds three packages, and the first row shows "Starter words pack".
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(texts(list.getChildAt(0)).contains("Starter words pack"));

        SignInTest.tap(list.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the list clicks once the press has shown
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(GiftBagDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail page receives the tapped package's name as its title extra.
        assertEquals("Starter words pack", detail.getStringExtra("title"));
    }
}
