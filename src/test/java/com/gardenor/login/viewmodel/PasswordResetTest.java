/*
 * Resets a password with a server-issued code, then signs in with the new password. It goes
 * through MobileViewModel and LoginViewModel against a local AppServer that is started per test.
 * The code is read back from AppServer.lastCodeFor, so nothing depends on predicting it. Setup,
 * teardown and await follow the same pattern as the other login tests.
 */
package com.gardenor.login.viewmodel;

import static org.junit.Assert.assertEquals;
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

import app.api.RemindResult;
import stubserver.AppServer;

/**
 * Password reset (what /login/LookforPasswordActivity and /login/SettingNewPwdActivity send),
 * through the app's view models and repositories against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(app);
    }

    @After
    public void tearDown() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /**
     * Waits up to 15 s for a non-null value, draining the main looper and sleeping 20 ms each
     * round. It returns null on timeout.
     */
    private static <T> T await(LiveData<T> data) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (data.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return data.getValue();
    }

    @Test
    public void resetPasswordWithTheSentCodeThenSignInWithIt() throws Exception {
        MobileViewModel mobile = new MobileViewModel();
        // The number goes without its country code, and "1" is passed as a separate argument. The
        // same bare number is the key for lastCodeFor below.
        mobile.sendVerifyCode("2025550123", "1", "2");
        assertTrue(await(mobile.registerCodeResult).isSuccess);
        String code = AppServer.lastCodeFor("2025550123");
        assertNotNull(code);

        // SetNewPwdActivity: resetPassword(userId, new password, phone, code, country code)
        mobile.resetPassword("100002", "new-pass-2", "2025550123", code, "1");
        // The reset result arrives on its own LiveData, so no earlier value has to be cleared
        // before waiting.
        RemindResult reset = await(mobile.resetPasswordResult);
        // the server's success code passes through; the error path sets -1
        assertEquals(1, reset.code);

        LoginViewModel login = new LoginViewModel();
        // Password sign-in takes the number with the country code in front: "1" + "2025550123"
        // gives "12025550123". The country code is also passed on its own.
        login.loginByPassword("12025550123", "new-pass-2", "1", "2");
        LoginBean signedIn = await(login.passwordLoginResult);
        assertTrue(signedIn.isSuccess);
        // The expected id equals the one given to resetPassword, which ties the signed-in account
        // to the one whose password changed.
        assertEquals("100002", signedIn.userId);
    }
}
