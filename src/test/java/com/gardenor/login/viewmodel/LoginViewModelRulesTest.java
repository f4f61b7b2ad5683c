/*
 * Checks code sign-in through LoginViewModel against the local AppServer, which is started fresh
 * for each test. The test asks for a code for a number and reads back the code the server
 * recorded. It then checks that a code differing from it is refused with the server's exact
 * message, and that the recorded code signs in user "100001". Results arrive on LiveData fields of
 * the model, and await polls them until a background request has posted a value.
 */
package com.gardenor.login.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.login.bean.LoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

/**
 * The sign-in rules that the code-entry page (/login/InputOptActivity) rests on, through the
 * app's LoginViewModel and LoginRepo against the server stand-in: a code is sent to the number, a
 * wrong code is refused with the server's message and the sent code signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginViewModelRulesTest {

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        // Port 0 lets the system pick a free port. baseUrl() reports the port actually chosen, so
        // the property below can only be set after start.
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(app);
    }

    @After
    public void tearDown() {
        AppServer.stop();
        // Clearing the property means no later test class in the same JVM can see this server's
        // stopped address.
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /**
     * Polls for up to 15 s. Each round drains the main looper so that values posted to the
     * LiveData are delivered, then sleeps 20 ms to let network threads progress. It returns null
     * on timeout, and the callers' field reads then fail. Because it stops on any non-null value,
     * a LiveData that still holds an earlier result returns at once.
     */
    private static <T> T await(LiveData<T> data) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (data.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return data.getValue();
    }

    // Wrong code refused, the sent code signs in
    @Test
    public void wrongCodeIsRefusedAndTheSentCodeSignsIn() throws Exception {
        LoginViewModel model = new LoginViewModel();
        model.sendMobileCode("13800000001", "86", "1");
        assertTrue(await(model.mobileCodeResult).isSuccess);
        String sent = AppServer.lastCodeFor("13800000001");
        assertNotNull(sent);

        // This guarantees a code that differs from the sent one: a sent "000000" gives "111111",
        // and any other code gives "000000".
        String wrong = sent.equals("000000") ? "111111" : "000000";
        model.loginByCode("13800000001", wrong, "", "86", "1");
        LoginBean refused = await(model.codeLoginResult);
        assertFalse(refused.isSuccess);
        assertEquals("The verification code is wrong", refused.remindMsg);

        // Without this reset, await would return the earlier refusal at once instead of the second
        // login's result.
        model.codeLoginResult.setValue(null);
        model.loginByCode("13800000001", sent, "", "86", "1");
        LoginBean signedIn = await(model.codeLoginResult);
        assertTrue(signedIn.isSuccess);
        assertEquals("100001", signedIn.userId);
    }
}
