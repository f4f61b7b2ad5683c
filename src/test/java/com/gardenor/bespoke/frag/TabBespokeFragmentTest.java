package com.gardenor.bespoke.frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.bespoke.bean.BespokeTeaItemBean;
import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.login.viewmodel.LoginViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * B2 booking tab: TabBespokeFragment (HomeActivity's third tab) asks the server for its style,
 * puts the booking pages in and opens the teachers page, which lists the teachers with free slots.
 */
@RunWith(RobolectricTestRunner.class)
public class TabBespokeFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    private static void awaitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    // B2
    @Test
    public void b2_bookingTabListsTeachersWithFreeSlots() throws Exception {
        LoginViewModel model = new LoginViewModel();
        model.loginByPassword("13800000001", "abc12345", "86", "1");
        LiveData<LoginBean> result = model.passwordLoginResult;
        awaitUntil(() -> result.getValue() != null);
        LoginBean signedIn = result.getValue();
        assertTrue(signedIn.isSuccess);
        signedIn.save();
        LoginBean.refreshToken(signedIn.talk_token);

        assertEquals(TabBespokeFragment.class, HomeActivity.TAB_CLAZZS[2]);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabBespokeFragment tab = new TabBespokeFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, tab).commitNow();
        awaitUntil(() -> tab.getCurrentFragment() != null);
        assertTrue(tab.getCurrentFragment() instanceof TabBespokeFragmentOld);
        TabBespokeFragmentOld pages = (TabBespokeFragmentOld) tab.getCurrentFragment();
        awaitUntil(() -> pages.getCurrentTab() != null);
        assertTrue(pages.getCurrentTab() instanceof BespokeFragment);
        BespokeFragment teachers = (BespokeFragment) pages.getCurrentTab();
        awaitUntil(() -> teachers.mListView.getAdapter() != null && teachers.mListView.getAdapter().getCount() > 0);
        assertNotNull(teachers.mListView.getAdapter());
        Object first = teachers.mListView.getAdapter().getItem(teachers.mListView.getHeaderViewsCount());
        assertTrue(first instanceof BespokeTeaItemBean);
    }
}
