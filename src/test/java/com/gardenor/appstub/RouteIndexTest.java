package com.gardenor.appstub;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.core.AutowiredServiceImpl;
import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job S4 (route providers reached through ARouter): ARouter.init finds the route index that the
 * build's register step (tools/arouter-register) injected into LogisticsCenter, with no dex to
 * scan, and a route and a provider then resolve through the router.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteIndexTest {

    @Test
    public void initLoadsTheRegisteredIndexAndResolvesRoutesAndProviders() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);

        // a route by path, from a root index and its group table
        Object byPath = ARouter.getInstance().build("/arouter/service/interceptor").navigation(app);
        assertNotNull("route /arouter/service/interceptor not found", byPath);
        assertTrue(byPath instanceof InterceptorServiceImpl);

        // a provider by the interface it is looked up by, from a providers index
        AutowiredService byType = ARouter.getInstance().navigation(AutowiredService.class);
        assertNotNull("provider AutowiredService not found", byType);
        assertTrue(byType instanceof AutowiredServiceImpl);
    }
}
