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
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.bean.email.BindEmailBean;
import com.gardenor.login.bean.CountryCodeBean;
import com.gardenor.login.bean.CountryCodeInfo;
import com.gardenor.login.bean.LoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.network.SignInterceptor;
import stubserver.AppServer;

/**
 * Sign-in by password with country codes (L1) and binding an e-mail after it (L4), through the
 * app's LoginViewModel, LoginRepo and CommonRepository against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(app);
        // as MainApplication.onCreate does: the session token and signature go with every call
        if (!signing) {
            HttpClientManager.getInstance().addInterceptor(new SignInterceptor());
            signing = true;
        }
    }

    private static boolean signing;

    @After
    public void tearDown() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    private static <T> T await(LiveData<T> data) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (data.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return data.getValue();
    }

    // L1: the country codes come from the server; the right password signs in, a wrong one is refused
    @Test
    public void countryCodesThenPasswordSignIn() throws Exception {
        LoginViewModel model = new LoginViewModel();
        model.loadCountryCodes();
        CountryCodeBean codes = await(model.countryCodeResult);
        assertNotNull(codes);
        boolean hasChina = false;
        for (CountryCodeInfo info : codes.countryCodes) {
            hasChina |= "86".equals(info.getCountryCode());
        }
        assertTrue(hasChina);

        model.loginByPassword("13800000001", "not-the-password", "86", "1");
        LoginBean refused = await(model.passwordLoginResult);
        assertFalse(refused.isSuccess);
        assertFalse(refused.remindMsg == null || refused.remindMsg.isEmpty());

        model.passwordLoginResult.setValue(null);
        model.loginByPassword("13800000001", "abc12345", "86", "1");
        LoginBean signedIn = await(model.passwordLoginResult);
        assertTrue(signedIn.isSuccess);
        assertEquals("100001", signedIn.userId);
    }

    // L4: after signing in, a valid address is bound and a malformed one is refused
    @Test
    public void bindEmailAfterSignIn() throws Exception {
        LoginViewModel model = new LoginViewModel();
        model.loginByPassword("12025550123", "tom-pass-1", "1", "2");
        LoginBean signedIn = await(model.passwordLoginResult);
        assertTrue(signedIn.isSuccess);
        signedIn.save();
        LoginBean.refreshToken(signedIn.talk_token);

        model.bindEmail("not-an-address");
        BindEmailBean bad = await(model.bindEmailResult);
        assertFalse(bad.isSuccess);

        model.bindEmailResult.setValue(null);
        model.bindEmail("tom@example.com");
        BindEmailBean ok = await(model.bindEmailResult);
        assertTrue(ok.isSuccess);
    }
}
