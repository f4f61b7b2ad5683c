/*
 * Signs in against a local stub server, sets the global language-spoken flag, asks the router to
 * open the trial flow, and checks that the language page comes first. The class setup starts the
 * stub server and points ApiConfig's base-URL property at it, and the teardown undoes both. The
 * test then waits for the page's list, checks that confirm stays disabled until a row is picked,
 * confirms, and expects the page to finish and start the trial lesson page.
 */
package com.gardenor.bespoke.ui.testcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.lifecycle.LiveData;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.bespoke.R;
import com.gardenor.international.core.app.MainApplication;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.login.viewmodel.LoginViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * Language page: when the user info asks for it (isShowLanguageSpoken, kept by UserSampleRep),
 * the course tab's openTestCustom opens /bespoke/LanguageSpokenAct; confirming stays off until a
 * language is picked; the pick is sent and the trial lesson page follows. Runs in a JVM of its own
 * (pom isolated.tests): the page opens through ARouter's kept application.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageSpokenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before the test, so that the sign-in and page requests below go to the stub
        // server's base URL.
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        // Clearing the property keeps later test classes in the same JVM from reaching a server
        // that has already stopped.
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /**
     * Polls for up to 15 seconds. Each round runs the main-looper tasks that are due, then sleeps
     * 20 ms of wall time so that network threads can post their replies. On timeout it returns
     * quietly and the caller's next assertion reports the failure.
     */
    private static void awaitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void languagePickedThenTrialLessonOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Stops at once if the test application is not the app's real application class, which the
        // routed page opening depends on.
        assertTrue(app instanceof MainApplication);
        LoginViewModel model = new LoginViewModel();
        model.loginByPassword("12025550123", "tom-pass-1", "1", "2");
        LiveData<LoginBean> result = model.passwordLoginResult;
        // The login result arrives asynchronously on the LiveData, so the test waits for a value
        // before reading it.
        awaitUntil(() -> result.getValue() != null);
        assertTrue(result.getValue().isSuccess);
        result.getValue().save();
        LoginBean.refreshToken(result.getValue().talk_token);

        GlobalParams.languageSpokenFlag = 1; // as UserSampleRep keeps isShowLanguageSpoken 1
        PageRouterUtil.openTestCustom(app, false, true); // as CourseTabFragment calls it
        // The router posts the start, so the looper must run before the started intent can be read
        // from the application's shadow.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LanguageSpokenAct.class.getName(), started.getComponent().getClassName());

        // The page is built from the routed intent, so whatever extras the router set reach it.
        LanguageSpokenAct page = Robolectric.buildActivity(LanguageSpokenAct.class, started).setup().get();
        ListView list = page.findViewById(R.id.list_view);
        awaitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The stub server's data gives three languages.
        assertEquals(3, list.getAdapter().getCount());
        android.view.View confirm = page.findViewById(R.id.tv_start);
        assertFalse(confirm.isEnabled()); // nothing picked yet
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(list.getChildAt(1))
                && com.gardenor.account.user.ProfileEditTest.drawn(confirm));

        // This clicks a row view freshly built by the adapter for position 1, not the laid-out
        // child. The enabled confirm checked next shows that the pick is still recorded.
        list.getAdapter().getView(1, null, list).findViewById(R.id.mRlItem).performClick();
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // Confirming sends the pick, and the page only finishes after the reply, hence the wait.
        awaitUntil(page::isFinishing);
        assertTrue(page.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ReceiveExperienceCourseActivity.class.getName(), next.getComponent().getClassName());
    }
}
