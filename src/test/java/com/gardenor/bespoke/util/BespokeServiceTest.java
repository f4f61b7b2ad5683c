/*
 * Fetches the booking module's service through PageRouterUtil and checks it is BespokeServiceImpl,
 * then calls signAppointFlag against the stub server after a seeded sign-in. It expects code "1"
 * in the returned ToastBean.
 */
package com.gardenor.bespoke.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.bespoke.IBespokeService;
import com.gardenor.basiclib.bean.ToastBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

/** The booking module's provider /bespoke/BespokeService, as the course pages fetch it. */
@RunWith(RobolectricTestRunner.class)
public class BespokeServiceTest {

    /**
     * The server starts before any request is made, and its address is written to the base URL
     * property.
     */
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

    // the provider marks a lesson's courseware as read, as MupdfUploadActivity calls it
    @Test
    public void providerMarksTheLesson() throws Exception {
        // The sign interceptor is installed before the seeded sign-in, so the marking request that
        // follows goes out signed as that user.
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
        IBespokeService service = PageRouterUtil.getBespokeService();
        assertTrue(service instanceof BespokeServiceImpl);
        ToastBean answer = service.signAppointFlag(RuntimeEnvironment.getApplication(), "c02", GlobalParams.lastMessage, "a001", "1");
        assertEquals("1", answer.code);
    }
}
