/*
 * Exercises the family account switch service against the stub server. Each test first signs in as
 * user 100001 with LoginViewModel, stores that session and refreshes its token, and only then
 * fetches the service from ARouter. The service answers through callbacks, so each answer is
 * caught in an AtomicReference and awaited by pumping the main looper. The tests tell which
 * account is signed in by reading GlobalParams.lastMessage, which must move to 100002 after a
 * successful switch and stay at 100001 after a refused one.
 */
package com.gardenor.international.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.appstub.account.FamilyAccountInfo;
import com.gardenor.appstub.account.IAccountSwitchService;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.international.core.app.MainApplication;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.login.viewmodel.LoginViewModel;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.AppServer;

/**
 * Family account switch through the provider /switch/AccountSwitchService (as the account
 * tab's family list calls it): the family comes from the server, switching to a member stores the
 * member's session and reopens HomeActivity; a user outside the family is refused and the session
 * stays.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSwitchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(0);
        // The property is set for the whole class and cleared in stopServer, so later test classes
        // in the same JVM do not point at a stopped server.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    @After
    public void showTheFirstTab() {
        // HomeActivity keeps its shown tab in a static, which a new process starts at the first tab
        GlobalParams.lastError = 0;
    }

    /**
     * Idles the main looper and sleeps 20 ms until the reference is set or 15000 ms pass. On
     * timeout it fails with "no answer", so callers can use get() directly afterwards.
     */
    private static void waitFor(AtomicReference<?> ref) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no answer", ref.get());
    }

    /**
     * Uses the same polling as waitFor but does not fail on timeout. It returns null if no value
     * arrived, which leaves the check to the caller.
     */
    private static <T> T await(LiveData<T> data) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (data.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return data.getValue();
    }

    /**
     * Signs in with phone 13800000001, country code "86" and "1". The bean is then saved and its
     * talk token refreshed, in that order, and lastMessage must read "100001" before the service
     * is fetched.
     */
    private static IAccountSwitchService signInAsFamilyCreator() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        LoginViewModel model = new LoginViewModel();
        model.loginByPassword("13800000001", "abc12345", "86", "1");
        LoginBean signedIn = await(model.passwordLoginResult);
        assertTrue(signedIn.isSuccess);
        signedIn.save();
        LoginBean.refreshToken(signedIn.talk_token);
        assertEquals("100001", GlobalParams.lastMessage);
        return (IAccountSwitchService) ARouter.getInstance().build("/switch/AccountSwitchService").navigation();
    }

    /**
     * Turns the callback into one array: {"ok"} on success, or {"error", reason} on failure. Both
     * branches set a non-null value, so waitFor returns as soon as either one fires. A null reason
     * becomes the string "null".
     */
    private static String[] switchTo(IAccountSwitchService service, Activity host, String userId, String name) throws Exception {
        AtomicReference<String[]> result = new AtomicReference<>();
        service.switchToFamilyAccount(host, userId, name, new IAccountSwitchService.SwitchCallback() {
            @Override
            public void onSuccess() {
                result.set(new String[]{"ok"});
            }

            @Override
            public void onError(String message, IAccountSwitchService.SwitchFailureReason reason) {
                result.set(new String[]{"error", String.valueOf(reason)});
            }
        });
        waitFor(result);
        return result.get();
    }

    // Family list, then a switch to the other member (with the name the list shows, as the
    // account tab passes it) lands on HomeActivity as that member, which toasts the switch
    @Test
    public void switchToFamilyMember() throws Exception {
        IAccountSwitchService service = signInAsFamilyCreator();
        AtomicReference<Map<String, String>> names = new AtomicReference<>();
        service.loadFamilyAccounts(new IAccountSwitchService.FamilyAccountsCallback() {
            @Override
            public void onSuccess(List<FamilyAccountInfo> accounts) {
                // Builds a userId-to-name map so the switch can pass the same name the family list
                // shows.
                Map<String, String> map = new HashMap<>();
                for (FamilyAccountInfo info : accounts) {
                    map.put(info.userId, info.name);
                }
                names.set(map);
            }

            @Override
            public void onError(String message) {
                // An error stores an empty map, so waitFor ends at once and the lookup below fails
                // with the map's text as its message.
                names.set(new HashMap<>());
            }
        });
        waitFor(names);
        String name = names.get().get("100002");
        assertNotNull(names.get().toString(), name);

        // A plain Activity serves as host, so its shadow can show what the switch started and
        // whether the host finished.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String[] answer = switchTo(service, host, "100002", name);
        assertEquals("ok", answer[0]);
        assertEquals("100002", GlobalParams.lastMessage);
        Intent home = shadowOf(host).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra(AccountSwitchManager.EXTRA_SWITCH_TO_ACCOUNT_TAB, false));
        assertTrue(host.isFinishing());

        // Building HomeActivity from the switch intent is what shows the toast; the toast's own
        // view is a TextView holding the text.
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        assertEquals("Switched to " + name, ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    // A user outside the family is refused; the signed-in user stays and no page opens
    @Test
    public void userOutsideTheFamilyIsRefused() throws Exception {
        IAccountSwitchService service = signInAsFamilyCreator();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // 100999 is outside the family and no name is passed. The switch must answer "error",
        // leave lastMessage at "100001" and start nothing.
        String[] answer = switchTo(service, host, "100999", null);
        assertEquals("error", answer[0]);
        assertEquals("100001", GlobalParams.lastMessage);
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
